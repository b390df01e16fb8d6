/*
 * Bare View subclass that adds nothing beyond the single Context constructor.
 */
package com.k12n.customview;

import android.content.Context;
import android.view.View;

/**
 * 占位用的statusbar view
 */
public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }
}

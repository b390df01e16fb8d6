/*
 * A plain ProgressBar subclass that adds no behaviour; both constructors pass straight to the
 * platform ProgressBar.
 */
package com.k12n.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 网络请求时弹出的加载圈
 */
public class ContentLoadingProgressBarView extends ProgressBar {

    public ContentLoadingProgressBarView(Context context) {
        super(context);
    }

    public ContentLoadingProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

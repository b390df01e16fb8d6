/*
 * Plain Dialog subclass that only passes its context to Dialog.
 */
package com.k12n.customview;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}

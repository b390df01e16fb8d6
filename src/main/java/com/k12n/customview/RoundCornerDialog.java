/*
 * Dialog built with the given theme style and content view and centred in its window. Width and
 * height are taken in pixels, and any value of 0 or less becomes wrap-content.
 */
package com.k12n.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 圆角对话框：内容为 layout 的 View，width/height 为 0 时自适应内容大小
 */
public class RoundCornerDialog extends Dialog {

    public RoundCornerDialog(Context context, View layout, int style, int width) {
        // This constructor passes a height of 0, so the height always wraps the content.
        this(context, width, 0, layout, style);
    }

    public RoundCornerDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // When the dialog has no window, the sizing and gravity are skipped and the defaults
        // remain.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}

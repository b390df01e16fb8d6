/*
 * Paints an activity's status bar in a given color from Lollipop on. From Marshmallow on, it also
 * lets the content lay out behind the bar and chooses dark or light text for the bar.
 */
package com.k12n.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUrils {

    /**
     * 设置状态栏颜色，isDark 为 true 时状态栏文字为深色
     */
    public static void settingStatusBar(Activity activity, String color, boolean isDark) {
        // Returns without any change for a null activity or below API 21, where
        // Window.setStatusBarColor does not exist.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.parseColor throws IllegalArgumentException when the string is not a color it
        // recognizes, so a bad value fails here after the flags are already changed.
        window.setStatusBarColor(Color.parseColor(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Without the light-status-bar flag the system draws light icons and text on the bar.
            if (isDark) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
}

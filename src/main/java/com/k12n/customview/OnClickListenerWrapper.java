/*
 * Click listener base that drops a click arriving within 800 ms of the previous one and passes the
 * rest to onSingleClick.
 */
package com.k12n.customview;

import android.view.View;

/**
 * 单击事件监听的包装类
 */
public abstract class OnClickListenerWrapper implements View.OnClickListener {

    /**
     * Static, so every instance shares one window: a click on one button just after another is
     * dropped too.
     */
    private static long lastClickTime;

    /**
     * 连续点击判断
     */
    protected boolean isFastDuplicateClick() {
        long now = System.currentTimeMillis();
        long timeGap = now - lastClickTime;
        // Stored even for dropped clicks, so clicks at 0, 500 and 1000 ms drop both later ones.
        lastClickTime = now;
        if (0 < timeGap && timeGap < 800) {
            return true;
        }
        return false;
    }

    public void onClick(View v) {
        if (isFastDuplicateClick()) {
            return;
        }
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View view);

}

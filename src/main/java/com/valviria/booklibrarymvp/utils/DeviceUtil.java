/*
 * Works out where on screen a popup's content view should be placed beside an anchor view. It
 * measures the content first, then opens the popup above the anchor when the space below is too
 * short.
 */
package com.valviria.booklibrarymvp.utils;

import android.view.View;

public class DeviceUtil {
    /**
     * @param anchorView  锚点View
     * @param contentView 需要显示的popwindow内容 计算popwindow的显示位置
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        //计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        // Example: screen height 1920, anchor top at 1500 and anchor height 100 leave 320 pixels
        // below. A 400-pixel-tall popup does not fit there, so it opens above at y = 1500 - 400 =
        // 1100.
        if (isNeedShowUp) {
            // Both branches line the popup's right edge up with the screen's right edge.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}

/*
 * Draws a scanner overlay: a translucent dark mask around a centered square, and a red line that
 * moves down through the square and starts again at its top. Each onDraw moves the line down and
 * schedules a redraw of just the square 20 ms later. The line therefore keeps moving for as long
 * as the view is drawn.
 */
package com.k12n.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：中间方框外为半透明遮罩，框内一条上下移动的扫描线
 */
public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Top edge of the scan line; -1 forces a reset to the top of the frame on the first draw.
     */
    private int slideTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 取景框：居中，边长为宽高较小者的 5/8
     */
    public Rect getFramingRect() {
        // A 1080 x 1920 view gives size 675, left 202 and top 622.
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        int width = getWidth(), height = getHeight();
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, f.top, paint);
        // The side and bottom strips start one pixel past right and bottom, so the frame's own
        // edge pixels stay unmasked.
        canvas.drawRect(0, f.top, f.left, f.bottom + 1, paint);
        canvas.drawRect(f.right + 1, f.top, width, f.bottom + 1, paint);
        canvas.drawRect(0, f.bottom + 1, width, height, paint);
        paint.setColor(Color.parseColor("#D92D2F"));
        // The line returns to the top once fewer than 4 pixels of frame remain below it, or when a
        // resize has moved the frame away from it.
        if (slideTop < f.top || slideTop > f.bottom - 4) slideTop = f.top;
        canvas.drawRect(f.left + 5, slideTop, f.right - 5, slideTop + 4, paint);
        // 5 px every 20 ms is about 250 px per second.
        slideTop += 5;
        postInvalidateDelayed(20, f.left, f.top, f.right, f.bottom);
    }
}

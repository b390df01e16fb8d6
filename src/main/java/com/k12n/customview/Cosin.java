/*
 * Draws a row of bars whose heights follow a cosine wave, and animates them by advancing the
 * wave's phase on every frame while the view is shown. Geometry is worked out in a design space of
 * layoutWidth × layoutHeight units and scaled to the view's real size at draw time. The setters
 * only store values, which take effect on the next frame drawn.
 */
package com.k12n.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音乐播放时跳动的竖条：条高按余弦曲线随时间变化
 */
public class Cosin extends View {

    /**
     * 取值区间
     */
    public static class Limit<T> {
        public T min;
        public T max;

        public Limit(T min, T max) {
            this.min = min;
            this.max = max;
        }
    }

    /**
     * setSpeed 的取值区间(每帧相位增量)
     */
    public Limit<Double> limSpeed = new Limit<>(0.01, 0.5);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rectWidth = 18;
    private int layoutWidth = 90;
    private int layoutHeight = 50;
    /**
     * The phase span spread across all bars; 2π places them over one full cosine cycle.
     */
    private double period = 2 * Math.PI;
    /**
     * Phase added per frame, so the default 0.05 takes about 126 frames to complete one 2π cycle.
     */
    private double speed = 0.05;
    private double offset = 1.5;
    private double phase = 0;

    public Cosin(Context context) {
        this(context, null);
    }

    public Cosin(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#D92D2F"));
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public void setPeriod(double period) {
        this.period = period;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scaleX = getWidth() / (float) layoutWidth;
        float scaleY = getHeight() / (float) layoutHeight;
        // Each bar takes a slot of twice its width, the bar plus an equal gap; the defaults give
        // 90 / (18 × 2) = 2 bars, and at least one bar is drawn even when the slot is wider than
        // the layout.
        int count = Math.max(1, layoutWidth / (rectWidth * 2));
        for (int i = 0; i < count; i++) {
            double x = period * i / count + phase;
            // Shifting the cosine by offset and dividing by 1 + offset keeps heights between
            // (offset − 1) / (offset + 1) and the full layoutHeight; with offset 1.5 the shortest
            // bar is 0.2 of the height.
            double h = (Math.cos(x) + offset) / (1 + offset) * layoutHeight;
            float left = i * rectWidth * 2 * scaleX;
            canvas.drawRect(left, (float) (layoutHeight - h) * scaleY, left + rectWidth * scaleX, layoutHeight * scaleY, paint);
        }
        phase += speed;
        // The next frame is requested only while the view is shown, so the loop stops for hidden
        // views and resumes when the view is drawn again.
        if (isShown()) postInvalidateOnAnimation();
    }
}

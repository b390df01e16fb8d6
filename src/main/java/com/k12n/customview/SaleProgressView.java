/*
 * Horizontal pill-shaped progress bar: a grey track, a red fill proportional to currentCount /
 * totalCount, and the whole-number percentage centred on top. setTotalAndCurrentCount keeps the
 * total at least 1 and clamps the current count to 0..total, so the divisions in onDraw never
 * divide by zero.
 */
package com.k12n.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条，中间显示百分比(下载新版本时用)
 */
public class SaleProgressView extends View {

    private int totalCount = 100;
    private int currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int totalCount, int currentCount) {
        this.totalCount = totalCount > 0 ? totalCount : 1;
        // For example, (0, 5) becomes a total of 1 and a current count of 1, and (50, −3) becomes
        // 50 and 0.
        this.currentCount = Math.max(0, Math.min(currentCount, this.totalCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(Color.parseColor("#F2F2F2"));
        canvas.drawRoundRect(rect, r, r, paint);
        // The fill shares the track's corner radius h / 2, so both ends of the fill are rounded.
        rect.set(0, 0, w * currentCount / totalCount, h);
        paint.setColor(Color.parseColor("#D92D2F"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(h * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer division truncates the percentage, so 2 of 3 shows 66%. Subtracting half of
        // descent + ascent centres the text vertically on the bar.
        canvas.drawText(currentCount * 100 / totalCount + "%", w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

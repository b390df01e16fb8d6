/*
 * Draws the view as a fixed 54-by-54-pixel badge: a white filled disc, the text centred in red
 * with its own paint, then a thin red ring. onDraw never calls super, so the TextView's usual text
 * rendering is skipped.
 */
package com.k12n.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewTest extends AppCompatTextView {

    private static final String TAG = "TextViewTest";
    private final Paint mPaint;
    private Paint mPaint1;

    public TextViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#D92D2F"));
        // Paint takes this size in raw pixels, so the text does not scale with the font-size
        // setting.
        mPaint.setTextSize(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint1 = new Paint();
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.parseColor("#ffffff"));
        Log.d(TAG, "onDraw: " + getWidth() + "-----------" + getText().toString().length());
        // At 54 pixels wide, width / 2 is integer division, giving a disc of radius 27 centred at
        // (27, 27).
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, mPaint1);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Moves the baseline down from the vertical centre by half the full glyph height minus the
        // descent, so the text sits near the middle.
        float baseLine = getHeight() / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
        float startX = getWidth() / 2 - mPaint.measureText(getText().toString()) / 2;
        canvas.drawText(getText().toString(), startX, baseLine, mPaint);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true); //消除锯齿
        paint.setStyle(Paint.Style.STROKE); //绘制空心圆
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#C91B1D"));
        // 54 / 2.5 gives a ring of radius 21.6, inside the white disc.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (float) ((double) getWidth() / 2.5), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so layout sizes have no effect.
        setMeasuredDimension(54, 54);
    }
}

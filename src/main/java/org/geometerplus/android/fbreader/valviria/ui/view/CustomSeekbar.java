/*
 * Draws a horizontal track with one dot and title per section and keeps track of the selected
 * index. All geometry scales with the view's height, and sectionX spaces the sections. Touches
 * move the selection to the nearest section on every event, but the listener hears only the final
 * index on release. setProgress moves the selection without notifying anyone.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;

/**
 * 分段选择条：每一段下方显示一个标题，松手时停在最近的一段并回调它的序号
 */
public class CustomSeekbar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mSections = new ArrayList<>();
    private int mProgress = 0;
    private FBReader.ResponseOnTouch mResponseOnTouch;

    public CustomSeekbar(Context context) {
        super(context);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initData(List<String> sections) {
        // A null list becomes empty, which turns off drawing and touch handling.
        mSections = sections != null ? sections : new ArrayList<String>();
        invalidate();
    }

    /**
     * 只移动选中位置，不回调
     */
    public void setProgress(int progress) {
        // Clamps the value into range; with no sections the upper bound is -1, and the max turns
        // the result into 0.
        mProgress = Math.max(0, Math.min(progress, mSections.size() - 1));
        invalidate();
    }

    public void setResponseOnTouch(FBReader.ResponseOnTouch responseOnTouch) {
        mResponseOnTouch = responseOnTouch;
    }

    private float padding() {
        // The inset on each side is a quarter of the height, which keeps the end dots and titles
        // inside the view.
        return getHeight() / 4f;
    }

    private float sectionX(int index) {
        float left = padding();
        float width = getWidth() - 2 * left;
        // Spreads sections evenly between the insets. For example, with width 400, height 80 and
        // five sections, the inset is 20 and the span 360, so x = 20, 110, 200, 290, 380. A single
        // section sits in the center.
        return mSections.size() < 2 ? left + width / 2 : left + width * index / (mSections.size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSections.isEmpty()) {
            return;
        }
        float lineY = getHeight() / 3f;
        float textSize = getHeight() / 4f;
        mPaint.setStrokeWidth(textSize / 6);
        mPaint.setColor(Color.LTGRAY);
        // The track runs from the first section to the last.
        canvas.drawLine(sectionX(0), lineY, sectionX(mSections.size() - 1), lineY, mPaint);
        mPaint.setTextSize(textSize);
        for (int i = 0; i < mSections.size(); i++) {
            float x = sectionX(i);
            mPaint.setColor(i == mProgress ? Color.rgb(210, 79, 80) : Color.GRAY);
            // The selected section gets a larger dot (radius half the text size) in the highlight
            // color; the others use a quarter of the text size.
            canvas.drawCircle(x, lineY, i == mProgress ? textSize / 2 : textSize / 4, mPaint);
            String title = mSections.get(i);
            // Titles are centered under their dot, with the baseline half a text size above the
            // bottom edge.
            canvas.drawText(title, x - mPaint.measureText(title) / 2, getHeight() - textSize / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSections.isEmpty()) {
            return false;
        }
        int nearest = 0;
        // Strict less-than keeps the lower index when a touch falls exactly between two sections.
        for (int i = 1; i < mSections.size(); i++) {
            if (Math.abs(sectionX(i) - event.getX()) < Math.abs(sectionX(nearest) - event.getX())) {
                nearest = i;
            }
        }
        mProgress = nearest;
        invalidate();
        // Down and move events only move the highlight; the callback fires only on release.
        if (event.getAction() == MotionEvent.ACTION_UP && mResponseOnTouch != null) {
            mResponseOnTouch.onTouchResponse(nearest);
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }
}

/*
 * ImageView that draws its image clipped to the largest circle centred in its bounds.
 */
package com.k12n.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Resetting on each draw makes the circle follow size changes instead of adding to the old
        // path.
        mPath.reset();
        float r = Math.min(getWidth(), getHeight()) / 2f;
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        // The image is drawn between save and restore, so the clip applies only to it; a 100 × 60
        // view gets a circle of radius 30.
        super.onDraw(canvas);
        canvas.restore();
    }
}

/*
 * Draws its image clipped to the alpha of the bitmap that the subclass's createMask returns.
 */
package com.k12n.customview.AudioPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按子类 createMask() 给出的形状裁剪图片
 */
public abstract class MaskedImage extends AppCompatImageView {

    private static final PorterDuffXfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Bitmap mask;
    private Paint paint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract Bitmap createMask();

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Nothing is drawn without a drawable or before layout, so createMask is never called for
        // a zero-size view.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) return;
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(false);
            paint.setXfermode(MASK_XFERMODE);
        }
        // The mask is rebuilt only when it is missing or when the view's size has changed; a mask
        // of a different size from the view is rebuilt on every draw.
        if (mask == null || mask.getWidth() != getWidth() || mask.getHeight() != getHeight()) {
            mask = createMask();
        }
        // The offscreen layer holds only the image, so DST_IN keeps its pixels where the mask is
        // opaque without erasing what lies beneath the view; restoring the layer composites the
        // result.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, paint);
        canvas.restoreToCount(saved);
    }
}

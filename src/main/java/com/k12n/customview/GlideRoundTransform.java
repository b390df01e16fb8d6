/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners
 * with a radius given in dp and converted to pixels. equals, hashCode and the disk cache key all
 * depend on the pixel radius, so Glide treats two instances with the same radius as the same
 * transformation when caching.
 */
package com.k12n.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角图片，圆角半径单位为 dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.k12n.customview.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Uses the system display density, not the passed context; at density 3, 8 dp gives 24 px,
        // with any fraction truncated.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth × outHeight, so the corners are rounded
        // on the final bounds.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay consistent with equals and hashCode: the same ID and radius produce the same
        // key bytes.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}

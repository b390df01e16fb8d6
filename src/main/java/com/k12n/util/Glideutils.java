/*
 * Wraps Glide loads of a URL into image views or card views. Each request is bound to the
 * application instance rather than to an activity, so a load is not cancelled when a screen
 * closes. The methods differ in placeholder and error images, caching, bitmap config and where the
 * result goes. That is either into the image view itself, or through a custom target as a view
 * background or a CardView foreground.
 */
package com.k12n.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.k12n.R;
import com.k12n.tinker.app.SampleApplicationLike;

public class Glideutils {


    /**
     * The drawable becomes the view's background, so it stretches to the view's bounds and ignores
     * the scale type; only the error drawable reaches the view, because this target does not
     * override onLoadStarted, where the placeholder would be delivered.
     */
    public static void loadAppImgDrawable(String url, ImageView href) {
        Glide.with(SampleApplicationLike.instance).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.bitmap).error(R.mipmap.bitmap))
                .into(new SimpleTarget<Drawable>() {




                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        href.setBackground(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        href.setBackground(resource);

                    }
                });

    }

    /**
     * disallowHardwareConfig makes Glide decode an ordinary bitmap instead of a hardware one; the
     * result is drawn as the CardView's foreground, over its children, and loadDrawableHardware
     * does the same without that restriction.
     */
    public static void loadDrawable(String url, CardView href) {
        Glide.with(SampleApplicationLike.instance).load(url)
                .apply(new RequestOptions().disallowHardwareConfig().placeholder(R.mipmap.bitmap).error(R.mipmap.bitmap))
                .into(new SimpleTarget<Drawable>() {




                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        href.setForeground(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        href.setForeground(resource);

                    }
                });

    }

    public static void loadDrawableHardware(String url, CardView href) {
        Glide.with(SampleApplicationLike.instance).load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.bitmap).error(R.mipmap.bitmap))
                .into(new SimpleTarget<Drawable>() {




                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        href.setForeground(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        href.setForeground(resource);

                    }
                });

    }

    public static void loadImg(String url, ImageView href) {
        Glide.with(SampleApplicationLike.instance).load(url).apply(new RequestOptions().placeholder(R.mipmap.default_square).error(R.mipmap.default_square)).into(href);

    }
    public static void loadImgBig(String url, ImageView href) {
        Glide.with(SampleApplicationLike.instance).load(url).apply(new RequestOptions().placeholder(R.mipmap.bitmap).error(R.mipmap.bitmap)).into(href);

    }
    //禁用磁盘缓存
    public static void loadImgWH(String url, ImageView href) {
        // asBitmap loads a still bitmap, so an animated GIF shows only its first frame; with no
        // disk cache, each load goes back to the URL unless the memory cache holds it.
        Glide.with(SampleApplicationLike.instance).asBitmap().load(url).apply(new RequestOptions()
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.default_square).error(R.mipmap.default_square)).into(href);

    }

    public static void loadImgWindows(String url, ImageView href) {
        // centerCrop fills the view and cuts off the overflow; like loadImgWH, this skips the disk
        // cache.
        Glide.with(SampleApplicationLike.instance).load(url).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.iv_player_background).error(R.mipmap.iv_player_background)).into(href);

    }


    /**
     * resId serves as both placeholder and error image; in the next overload resId is the
     * placeholder and resIds the error image.
     */
    public static void loadImg(String url, int resId, ImageView href) {
        Glide.with(SampleApplicationLike.instance).load(url).apply(new RequestOptions().placeholder(resId).error(resId)).into(href);
    }

    public static void loadImg(String url, int resId, int resIds, ImageView href) {
        Glide.with(SampleApplicationLike.instance).load(url).apply(new RequestOptions().placeholder(resId).error(resIds)).into(href);
    }
}

/*
 * Lets the banner widget load its images through Glide, showing the same placeholder while loading
 * and when loading fails.
 */
package com.k12n.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.tinker.app.SampleApplicationLike;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide 加载图片
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.bitmap)
                .error(R.mipmap.bitmap);
        // Requests are bound to the application instance rather than the passed context, so they
        // are not tied to any one screen's lifecycle.
        Glide.with(SampleApplicationLike.instance)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}

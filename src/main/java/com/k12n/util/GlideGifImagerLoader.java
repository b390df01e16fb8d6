/*
 * Loads a gif URL into the given view through Glide as an animated gif.
 */
package com.k12n.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;

/**
 * 七鱼客服里 gif 图片的 Glide 加载
 */
public class GlideGifImagerLoader implements UnicornGifImageLoader {

    private Context context;

    public GlideGifImagerLoader(Context context) {
        // Keeps the application context, so the loader holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadGifImage(String url, ImageView imageView, String imgName) {
        Glide.with(context).asGif().load(url).into(imageView);
    }
}

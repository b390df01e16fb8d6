// Stand-in for the Qiyu customer-service SDK: the GIF loader kept in YSFOptions. No chat screen is built, so
// nothing asks it for images.
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView imageView, String imgName);
}

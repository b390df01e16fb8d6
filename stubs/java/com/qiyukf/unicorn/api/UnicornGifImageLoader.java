// Stand-in for the Qiyu customer-service SDK: the GIF loader kept in YSFOptions, which the chat screen would use
// (no chat screen is built here).
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView imageView, String imgName);
}

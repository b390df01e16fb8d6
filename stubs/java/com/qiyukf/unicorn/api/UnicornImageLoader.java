// Stand-in for the Qiyu customer-service SDK: the image loader handed to Unicorn.init. No chat screen is built,
// so nothing asks it for images.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}

// Stand-in for the Qiyu customer-service SDK: the image loader handed to Unicorn.init, which the chat screen would
// ask for pictures (no chat screen is built here).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    /** The picture if it is at hand at once, else null. */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}

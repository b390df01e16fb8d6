// Stand-in for the Qiyu customer-service SDK: hears a picture asked of the UnicornImageLoader arrive or fail.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}

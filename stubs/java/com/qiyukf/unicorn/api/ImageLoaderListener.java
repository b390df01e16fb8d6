// Stand-in for the Qiyu customer-service SDK: told by a UnicornImageLoader when an image has loaded or failed.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}

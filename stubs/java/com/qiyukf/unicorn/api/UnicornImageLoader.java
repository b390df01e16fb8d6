// Stand-in for the Qiyu customer-service SDK: the image loader handed to Unicorn.init. No chat screen is built,
// so nothing asks it for images.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}

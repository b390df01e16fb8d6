// Stand-in for the Qiyu customer-service SDK: the GIF loader kept in YSFOptions. No chat screen is built, so
// nothing asks it for images.
package com.qiyukf.unicorn.api;

public interface UnicornGifImageLoader {
}

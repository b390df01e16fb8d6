// Stand-in for the image selector library (com.yuyh.library.imgsel): what ImgSelActivity lets the user pick
// (one or up to maxNum images) and whether it crops them (aspect aspectX:aspectY, output outputX x outputY).
// The colors, title and back icon are accepted for the builder's sake; the system picker has its own look.
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {
    public final boolean multiSelect;
    public final int maxNum;
    public final boolean needCrop;
    public final boolean needCamera;
    public final int aspectX, aspectY, outputX, outputY;
    public final ImageLoader loader;

    private ImgSelConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
        needCrop = builder.needCrop;
        needCamera = builder.needCamera;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        loader = builder.loader;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCrop;
        private boolean needCamera = true;
        private int aspectX = 1, aspectY = 1, outputX = 400, outputY = 400;

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /**
         * rememberSelected is dropped in this stub; in the library it decides whether images
         * picked at an earlier opening start out selected again.
         */
        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}

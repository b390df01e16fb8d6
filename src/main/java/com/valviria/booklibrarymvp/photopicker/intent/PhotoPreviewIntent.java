/*
 * Builds an Intent aimed at PhotoPreviewActivity that carries the list of photo paths and the
 * starting index as extras, under the keys "extra_photos" and "extra_current_item".
 */
package com.valviria.booklibrarymvp.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.valviria.booklibrarymvp.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * 用于进行照片预览页面跳转的相关设置
 *
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    /**
     * 设置预览照片路径列表
     *
     * @param photoPaths
     */
    public void setPhotoPaths(ArrayList<String> photoPaths) {
        putStringArrayListExtra("extra_photos", photoPaths);
    }


    /**
     * 设置初始展示位置
     *
     * @param currentItem
     */
    public void setCurrentItem(int currentItem) {
        putExtra("extra_current_item", currentItem);
    }
}

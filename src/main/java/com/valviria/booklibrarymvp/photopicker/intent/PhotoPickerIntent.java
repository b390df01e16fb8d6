/*
 * Builds an Intent aimed at PhotoPickerActivity and lets callers set the picker's options as
 * extras under fixed string keys, which the picker screen must read back under the same keys. Each
 * setter writes one extra, so the calls can come in any order, and a later call for the same
 * option replaces the earlier value.
 */
package com.valviria.booklibrarymvp.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.valviria.booklibrarymvp.photopicker.ImageConfig;
import com.valviria.booklibrarymvp.photopicker.PhotoPickerActivity;
import com.valviria.booklibrarymvp.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 设置跳转页面参数
     *
     * @param config
     */
    public void setImageConfig(ImageConfig config) {
        putExtra("image_config", config);
    }

    /**
     * 设置最多选择图片的数目
     *
     * @param maxTotal
     */
    public void setMaxTotal(int maxTotal) {
        putExtra("max_select_count", maxTotal);
    }

    /**
     * 设置图片选择模式
     *
     * @param selectModel
     */
    public void setSelectModel(SelectModel selectModel) {
        // The mode is stored as an int parsed from the SelectModel's toString, so that text must
        // be digits or parseInt throws NumberFormatException.
        putExtra("select_count_mode", Integer.parseInt(selectModel.toString()));
    }

    /**
     * 设置默认已选择图片列表
     *
     * @param selectedPaths
     */
    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        putStringArrayListExtra("default_result", selectedPaths);
    }

    /**
     * 是否需要显示拍照按钮
     *
     * @param needCarema
     */
    public void setShowCarema(boolean needCarema) {
        putExtra("show_camera", needCarema);
    }
}

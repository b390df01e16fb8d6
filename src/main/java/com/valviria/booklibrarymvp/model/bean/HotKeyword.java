/*
 * Gson target that reads one hot search word from the Word key.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 热门搜索词
 */
public class HotKeyword {
    @SerializedName("Word")
    public String word;
}

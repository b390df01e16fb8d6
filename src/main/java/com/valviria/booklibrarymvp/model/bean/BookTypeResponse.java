/*
 * Gson target for the category reply: the top-level BookTypes key becomes the list of root
 * categories.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类接口(BookType)的返回数据
 */
public class BookTypeResponse {
    @SerializedName("BookTypes")
    public List<BookType> bookTypes;
}

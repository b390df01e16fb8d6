/*
 * Read-only Gson model for an article, mapping the JSON keys Title and Content; Gson fills the
 * fields directly, since there are no setters.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 文章
 */
public class Article {
    @SerializedName("Title")
    private String title;
    @SerializedName("Content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

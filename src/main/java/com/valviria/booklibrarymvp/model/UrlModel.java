/*
 * Holds one link that Gson reads from the JSON key "Url"; it is Serializable so it can be passed
 * through Java serialization.
 */
package com.valviria.booklibrarymvp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName: UrlModel
 * Function: 轮播图点击出的URL
 */

public class UrlModel implements Serializable {

    static final long serialVersionUID = 1L;

    @SerializedName("Url")
    public String Url;
}

/*
 * Gson target that holds a library name read from the Name key.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 图书馆
 */
public class Library {
    @SerializedName("Name")
    public String name;
}

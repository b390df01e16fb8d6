/*
 * One page of albums from Gson: the JSON key "List" fills List, and "PageCount" gives the page
 * count.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName:AlbumList
 * Function：专辑列表
 */

public class AlbumList{
    @SerializedName("PageCount")
    public int PageCount;
    @SerializedName("List")
    public List<Album> List;
}

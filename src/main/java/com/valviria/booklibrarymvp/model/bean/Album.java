/*
 * Album record read by Gson. The JSON key "ID" fills Id. The view flags and inShelf carry no
 * annotation and start out false, and BookCount is matched by its field name.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName:Album
 * Function：专辑列表
 */

public class Album{
    @SerializedName("ID")
    public long Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("CoverUrl")
    public String CoverUrl;
    @SerializedName("CreateTime")
    public long CreateTime;
    @SerializedName("Reason")
    public String Reason;
    /**
     * 标记是否可以点击进入专辑详情页，默认不可以
     */
    public boolean viewAllAlbum = false;
    /**
     * Like viewAllAlbum, these flags start out false until client code sets them.
     */
    public boolean viewRelateAlbum = false;
    public boolean viewBookRelateAlbum = false;
    public boolean inShelf=false;//书籍是否已放入书架
    public int BookCount;
}

/*
 * Album header fields read by Gson. "ID" fills ID, and BookCount has no annotation, so it binds by
 * its own field name.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName:AlbumDetail
 * Function：专辑详情-专辑信息
 */

public class AlbumDetail {
    @SerializedName("ID")
    public long ID;
    @SerializedName("Name")
    public String Name;
    @SerializedName("CreateTime")
    public long CreateTime;
    @SerializedName("Reason")
    public String Reason;
    public int BookCount;
}

/*
 * Holds one page of related albums parsed by Gson, plus the flag saying whether more follow.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookRelatedAlbums {
    @SerializedName(value = "List")//专辑信息列表
    public List<Album> AlbumList;

    @SerializedName(value = "HasMore")//后面是否还有专辑
    public int HasMore;


}

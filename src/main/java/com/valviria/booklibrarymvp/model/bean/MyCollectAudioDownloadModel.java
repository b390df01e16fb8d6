/*
 * Gson model holding two lists from one reply: voice entries under DetailList and book entries
 * under BookList.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCollectAudioDownloadModel {

    @SerializedName("DetailList")
    public List<MyReadVoiceList.MyReadVoice> DetailList;
    @SerializedName("BookList")
    public List<MyReadVoiceBook> BookList;
}

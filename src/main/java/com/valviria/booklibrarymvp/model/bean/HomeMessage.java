/*
 * Gson model of a reply holding an Expire number and a SuggestList of Book objects; each field is
 * public and also has a getter and setter.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeMessage {

    @SerializedName("Expire")
    public int expire;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    @SerializedName("SuggestList")
    public List<Book> SuggestList ;

    public List<Book> getSuggestList() {
        return SuggestList;
    }

    public void setSuggestList(List<Book> suggestList) {
        SuggestList = suggestList;
    }
}

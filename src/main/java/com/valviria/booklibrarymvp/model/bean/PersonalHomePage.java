/*
 * Models the data for one user's personal page: avatar URL, name, a list of voice items and a list
 * of books. Gson fills the annotated fields from their JSON keys, and the accessors pass the
 * values through unchanged.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalHomePage {
    @SerializedName(value = "HeadUrl")
    public String headerUrl;

    @SerializedName(value = "Name")
    public String userName;

    /**
     * Each element uses the MyReadVoice type nested in MyReadVoiceList, not a type of its own.
     */
    @SerializedName(value = "ProductList")
    public List<MyReadVoiceList.MyReadVoice> homePageVoices;

    @SerializedName(value = "BookList")
    public List<Book> books;  //书籍信息

    public int userId;  //用户ID

    /**
     * An int flag read from "IsManager", with no accessors. Callers compare the raw number
     * themselves.
     */
    @SerializedName(value = "IsManager")
    public int IsManager;

    public List<Book> getBooks() {
        return books;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public List<MyReadVoiceList.MyReadVoice> getHomePageVoices() {
        return homePageVoices;
    }

    public String getUserName() {
        return userName;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setHomePageVoices(List<MyReadVoiceList.MyReadVoice> homePageVoices) {
        this.homePageVoices = homePageVoices;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

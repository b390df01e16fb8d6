/*
 * A page of an album's books: the JSON key "List" is read into BookList, alongside PageCount.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName:AlbumMoreBooks
 * Function：专辑更多图书
 */

public class AlbumMoreBooks {
    @SerializedName("PageCount")
    public int PageCount;
    @SerializedName("List")
    public List<Book> BookList;
}

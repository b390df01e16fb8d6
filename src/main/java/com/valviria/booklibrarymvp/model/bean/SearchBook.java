/*
 * Wraps one search result: a list of HotBook entries and a book count, filled by Gson from the
 * "BookList" and "BookCount" keys.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBook {


    @SerializedName(value = "BookList")
    public List<HotBook> books;

    /**
     * Read on its own from "BookCount" and never computed from the size of the books list.
     */
    @SerializedName(value = "BookCount")
    public int bookCount;

    public int getBookCount() {
        return bookCount;
    }

    public List<HotBook> getBooks() {
        return books;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setBooks(List<HotBook> books) {
        this.books = books;
    }
}

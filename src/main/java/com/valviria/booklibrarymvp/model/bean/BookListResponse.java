/*
 * Gson target for a list reply. "Books" and "List" each fill a separate list of Book, "Folder"
 * fills booksFolders, and "PageCount" fills an int. A key absent from the JSON leaves its field
 * null, or 0 for pageCount, so callers must check which list was filled.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookListResponse {
    public List<Book> getBooks() {
        return books;
    }

    public List<BooksFolder> getBooksFolders() {
        return booksFolders;
    }

    public List<Book> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public void setBooksFolders(List<BooksFolder> booksFolders) {
        this.booksFolders = booksFolders;
    }

    public void setList(List<Book> list) {
        this.list = list;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @SerializedName("Books")
    public List<Book> books;
    @SerializedName("Folder")
    public List<BooksFolder> booksFolders;
    @SerializedName("List")
    public List<Book> list;
    @SerializedName("PageCount")
    public int pageCount;
}

/*
 * Gson model of a book summary, mapped from the keys BookId, Name, Cover, Author, ProductCount and
 * EndRent. Fields are public and mirrored by getters and setters that only read or write them.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class MyReadVoiceBook {
    @SerializedName("BookId")
    public long bookId;
    @SerializedName("Name")
    public String bookName;
    @SerializedName("Cover")
    public String bookCover;
    @SerializedName("Author")
    public String author;
    @SerializedName("ProductCount")
    public int productCount;
    /**
     * Unlike the other fields, this one starts with a capital letter; setEndRent can assign it
     * without this. only because its parameter is spelled endRent.
     */
    @SerializedName("EndRent")
    public int EndRent;

    public String getAuthor() {
        return author;
    }

    public String getBookCover() {
        return bookCover;
    }

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getEndRent() {
        return EndRent;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setEndRent(int endRent) {
        EndRent = endRent;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}

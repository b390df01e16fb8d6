/*
 * Holds one user's reading statistics as whole numbers: reading length, thought count, book count
 * and an exceed percentage. Gson fills each field from the key named in its @SerializedName, and
 * the accessors read and write fields directly.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户阅读详情统计
 */
public class ReadDetail {

    /**
     * Filled from the "ReadLength" key; the field and accessors are named readTime.
     */
    @SerializedName(value = "ReadLength")
    public int readTime;

    @SerializedName(value = "ThoughtCount")
    public int thoughtCount;

    /**
     * An int with no range check, so any value the server sends is kept as it is.
     */
    @SerializedName(value = "ExceedPercent")
    public int exceedPercent;

    @SerializedName(value = "BookCount")
    public int bookCount;

    public int getBookCount() {
        return bookCount;
    }

    public int getExceedPercent() {
        return exceedPercent;
    }

    public int getReadTime() {
        return readTime;
    }

    public int getThoughtCount() {
        return thoughtCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setExceedPercent(int exceedPercent) {
        this.exceedPercent = exceedPercent;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public void setThoughtCount(int thoughtCount) {
        this.thoughtCount = thoughtCount;
    }
}

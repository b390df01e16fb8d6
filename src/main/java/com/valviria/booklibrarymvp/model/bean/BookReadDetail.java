/*
 * Holds reading statistics parsed from JSON by Gson: overall read and recommend totals plus a list
 * of counts for each book. Gson fills the public fields directly through their SerializedName
 * keys, not through the getters and setters, which only read or write those same fields. Keys
 * missing from the JSON leave fields at null or 0.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookReadDetail {

    @SerializedName("AllReadCount")
    public int allReadCount; // 总阅读数

    @SerializedName("AllRecommendCount")
    public int allRecommendCount; //用户推荐数

    /**
     * Stays null when the JSON has no BookList key, so callers that iterate it must check for null
     * first.
     */
    @SerializedName("BookList")
    public List<BookReadCount> bookReadCountList;

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing BookReadDetail
     * and cannot be created with a plain new outside one.
     */
    public class BookReadCount {

        @SerializedName("Name")
        public String bookName; // 书名

        @SerializedName("BookId")
        public long bookId; //Id

        @SerializedName("ReadCount")
        public int readCount; //阅读数

        @SerializedName("BookCover")
        public String bookCover;

        /**
         * The getters and setters below use fields declared after them; declaration order has no
         * effect on Gson's mapping.
         */
        public int getAuditCount() {
            return auditCount;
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

        public int getNoPassCount() {
            return noPassCount;
        }

        public int getPassCount() {
            return passCount;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getRecommendCount() {
            return recommendCount;
        }

        public void setAuditCount(int auditCount) {
            this.auditCount = auditCount;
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

        /**
         * The field keeps its capitalized name, so this setter writes it without a this prefix.
         */
        public void setEndRent(int endRent) {
            EndRent = endRent;
        }

        public void setNoPassCount(int noPassCount) {
            this.noPassCount = noPassCount;
        }

        public void setPassCount(int passCount) {
            this.passCount = passCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public void setRecommendCount(int recommendCount) {
            this.recommendCount = recommendCount;
        }

        @SerializedName("RecommendCount")
        public int recommendCount; //推荐数

        @SerializedName("AuditCount")
        public int auditCount;

        @SerializedName("PassCount")
        public int passCount;

        @SerializedName("NoPassCount")
        public int noPassCount;

        /**
         * The field name is capitalized, unlike its neighbours; the JSON key comes from the
         * annotation, so renaming the field leaves parsing unchanged.
         */
        @SerializedName("EndRent")
        public int EndRent;

    }

    public int getAllReadCount() {
        return allReadCount;
    }

    public int getAllRecommendCount() {
        return allRecommendCount;
    }

    public List<BookReadCount> getBookReadCountList() {
        return bookReadCountList;
    }

    public void setAllReadCount(int allReadCount) {
        this.allReadCount = allReadCount;
    }

    public void setAllRecommendCount(int allRecommendCount) {
        this.allRecommendCount = allRecommendCount;
    }

    public void setBookReadCountList(List<BookReadCount> bookReadCountList) {
        this.bookReadCountList = bookReadCountList;
    }
}

/*
 * Mutable pairing of a book with a month tag; unlike the other models shown, it also exposes
 * getMonthTimeTag, which returns the stored tag unchanged.
 */
package com.valviria.booklibrarymvp.database.model;

public class MonthSuggestBook {
    public int _ID;
    public int BookId;

    /* 阅读月份*/
    public long MonthTimeTag;



    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public void setBookId(int bookId) {
        BookId = bookId;
    }

    public void setMonthTimeTag(long monthTimeTag) {
        MonthTimeTag = monthTimeTag;
    }

    public long getMonthTimeTag() {
        return MonthTimeTag;
    }
}

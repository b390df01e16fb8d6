/*
 * Mutable holder tying a book to a month tag, a day count and an int FinishSubmit value; fields
 * are public, setters only assign, and nothing is validated.
 */
package com.valviria.booklibrarymvp.database.model;

public class FinishReadReport {
    public int _ID;
    public long MonthTimeTag;
    public int Days;
    public int BookId;
    public int FinishSubmit;




    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public void setMonthTimeTag(long monthTimeTag) {
        MonthTimeTag = monthTimeTag;
    }

    public void setDays(int days) {
        Days = days;
    }

    public void setBookId(int bookId) {
        BookId = bookId;
    }

    public void setFinishSubmit(int finishSubmit) {
        FinishSubmit = finishSubmit;
    }
}

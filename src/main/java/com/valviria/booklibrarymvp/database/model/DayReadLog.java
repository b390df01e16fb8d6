/*
 * Plain mutable record of one book's reading for a day: BookId, Progress, the day and month tags
 * and LastReadTime. Every field is public and each setter only assigns its field, so direct writes
 * and setter calls have the same effect.
 */
package com.valviria.booklibrarymvp.database.model;

public class DayReadLog {
    public int _ID;
    /*BookID*/
    public int BookId;
    /* 阅读进度*/
    public int Progress;
    /* 阅读日期*/
    public long DayTimeTag;

    /* 阅读月份*/
    public long MonthTimeTag;

    /* 最后阅读时间*/
    public long LastReadTime;

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public void setBookId(int bookId) {
        BookId = bookId;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public void setDayTimeTag(long dayTimeTag) {
        DayTimeTag = dayTimeTag;
    }

    public void setMonthTimeTag(long monthTimeTag) {
        MonthTimeTag = monthTimeTag;
    }

    public void setLastReadTime(long lastReadTime) {
        LastReadTime = lastReadTime;
    }
}

/*
 * Mutable holder for one report on a book at a given day tag, with read time, progress,
 * FinishSubmit and KeyPointType; fields are public and each setter only assigns its field.
 */
package com.valviria.booklibrarymvp.database.model;

public class KeyPointReport {
    public int _ID;
    public long DayTimeTag;
    public int BookId;
    public long ReadTime;
    public int Progress;
    public int FinishSubmit;
    /**
     * Any int is accepted; no range is checked here.
     */
    public int KeyPointType;

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public void setDayTimeTag(long dayTimeTag) {
        DayTimeTag = dayTimeTag;
    }

    public void setBookId(int bookId) {
        BookId = bookId;
    }

    public void setReadTime(long readTime) {
        ReadTime = readTime;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public void setFinishSubmit(int finishSubmit) {
        FinishSubmit = finishSubmit;
    }

    public void setKeyPointType(int keyPointType) {
        KeyPointType = keyPointType;
    }
}

/*
 * Mutable holder for one report on a book by a user: finish time, progress, month and read tags, a
 * FinishSubmit int and the device model string. Fields are public and each setter only assigns,
 * with no validation.
 */
package com.valviria.booklibrarymvp.database.model;

public class TryReadReport {

    public int _ID;
    public long FinishTime;
    public int Progress;
    public int BookId;
    public int UserId;
    public long MonthTag;
    public long ReadTag;
    public int FinishSubmit;
    /**
     * The only reference field, so it starts null while the numeric fields start at zero.
     */
    public String DeviceModel;


    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public void setFinishTime(long finishTime) {
        FinishTime = finishTime;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public void setBookId(int bookId) {
        BookId = bookId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setMonthTag(long monthTag) {
        MonthTag = monthTag;
    }

    public void setReadTag(long readTag) {
        ReadTag = readTag;
    }

    public void setFinishSubmit(int finishSubmit) {
        FinishSubmit = finishSubmit;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }
}

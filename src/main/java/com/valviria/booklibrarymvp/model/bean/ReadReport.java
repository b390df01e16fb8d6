/*
 * Holds one reading report entry: progress, two time tags, a creation time and a device model
 * string. Gson fills each field from the same key in capitals. The setters take lower-case
 * parameters and assign the capitalised fields, so no this-qualifier is needed.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 阅读报告
 */
public class ReadReport {
    //阅读进度
    @SerializedName(value = "Progress")
    public int Progress;

    /**
     * TimeTag and MonthTimeTag are both long values, read from separate keys and never derived
     * from each other here.
     */
    @SerializedName(value = "TimeTag")
    public long TimeTag;

    @SerializedName(value = "MonthTimeTag")
    public long MonthTimeTag;

    //CreateTime
    @SerializedName(value = "CreateTime")
    public long CreateTime;

    //DeviceModel
    @SerializedName(value = "DeviceModel")
    public String DeviceModel;

    public long getCreateTime() {
        return CreateTime;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public long getMonthTimeTag() {
        return MonthTimeTag;
    }

    public int getProgress() {
        return Progress;
    }

    public long getTimeTag() {
        return TimeTag;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public void setMonthTimeTag(long monthTimeTag) {
        MonthTimeTag = monthTimeTag;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public void setTimeTag(long timeTag) {
        TimeTag = timeTag;
    }
}

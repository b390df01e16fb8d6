/*
 * Holds the pair Gson reads from the keys DownloadId and ExpireEndTime, both longs that stay 0
 * when their key is absent; fields and accessors share the same values.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class BookDownload {
    public long getDownloadId() {
        return downloadId;
    }

    public long getExpireEndTime() {
        return expireEndTime;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setExpireEndTime(long expireEndTime) {
        this.expireEndTime = expireEndTime;
    }

    @SerializedName("DownloadId")
    public long downloadId;

    @SerializedName("ExpireEndTime")
    public long expireEndTime;
}

/*
 * Gson target that reads a QR code image address from the Url key.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 公众号二维码
 */
public class QRCode {
    @SerializedName("Url")
    public String url;
}

/*
 * Carries a token and a URL, read by Gson from the "Token" and "Url" keys.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class Qiniu {

    @SerializedName(value = "Token")
    public String token;

    /**
     * Named headerUrl but filled from the plain "Url" key.
     */
    @SerializedName(value = "Url")
    public String headerUrl;

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getToken() {
        return token;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

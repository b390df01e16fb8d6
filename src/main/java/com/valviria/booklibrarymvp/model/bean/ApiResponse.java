/*
 * Generic response envelope holding a return code, a message, and Data kept as an unparsed
 * JsonElement, so it can be converted later into whatever type a call expects.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * ClassName:ApiResponse
 * Function：JSON返回数据对象
 */

public class ApiResponse {
    @SerializedName("RetCode")
    public int retCode;
    @SerializedName("RetMessage")
    public String retMessage;
    @SerializedName("Data")
    public JsonElement data;
}

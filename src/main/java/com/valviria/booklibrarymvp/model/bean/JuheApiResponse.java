/*
 * Generic Gson envelope: code and message are typed fields, and the result payload stays raw as a
 * JsonElement, so one class serves any result shape.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class JuheApiResponse {
    @SerializedName("reason")
    public String retMessage;          // 返回消息
    @SerializedName("result")
    public JsonElement data;      // 返回数据
    @SerializedName("error_code")
    public int retCode;          // 返回代码
}

/*
 * Same envelope as ApiResponse, except that Data is typed as a JsonArray, so this shape suits
 * responses whose Data is a JSON array.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * ClassName:ApiResponseArray
 * Function：JSONAary返回数据对象
 */

public class ApiResponseArray {
    @SerializedName("RetCode")
    public int retCode;
    @SerializedName("RetMessage")
    public String retMessage;
    @SerializedName("Data")
    public JsonArray array;
}

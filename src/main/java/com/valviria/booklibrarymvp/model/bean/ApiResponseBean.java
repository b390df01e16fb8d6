/*
 * Generic Gson wrapper for API replies: RetCode, RetMessage and a Data payload whose type T comes
 * from the type token used to parse it.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName:ApiResponseBean
 * Function：JSON返回数据对象(Data按类型解析)
 */

public class ApiResponseBean<T> {
    @SerializedName("RetCode")
    private int code;
    @SerializedName("RetMessage")
    private String msg;
    @SerializedName("Data")
    private T data;

    public boolean isSuccess() {
        // A RetCode of 0 means success; when RetCode is missing from the JSON the int stays 0, so
        // that reply counts as a success too.
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

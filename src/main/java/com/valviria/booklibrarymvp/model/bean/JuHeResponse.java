/*
 * Gson model of one lookup entry, with six string fields named after their JSON keys.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class JuHeResponse {

    @SerializedName("zi")
    public String zi;
    @SerializedName("pinyin")
    public String pinyin;
    @SerializedName("py")
    public String py;
    @SerializedName("bihua")
    public String bihua;
    @SerializedName("wubi")
    public String wubi;
    /**
     * Kept as a raw JsonElement so callers decide how to read it; it is null when the key is
     * absent.
     */
    @SerializedName("jijie")
    public JsonElement jijie;//生字的注解，只能是在基本字的情况下，如果是多个字，/jijie/字注解不展示
    @SerializedName("bushou")
    public String bushou;
}

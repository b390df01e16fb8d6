/*
 * Reward record read by Gson. The JSON keys differ from the field names: for example,
 * "AwardDescription" fills award and "Description" fills type.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName:Award
 * Function：书币奖励接口
 */

public class Award {
    /**
     * This is held as a String, so the reward amount arrives as text rather than as a number.
     */
    @SerializedName("AwardDescription")
    public String award;//奖励数量
    @SerializedName("ExchangeCode")
    public String code;//兑换码
    /**
     * This is a long with no conversion, so its unit is whatever the JSON sends.
     */
    @SerializedName("AwardTime")
    public long time;//过期时间
    @SerializedName("Description")
    public String type;//阅读类型


    public String getAward() {
        return award;
    }

    public String getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}

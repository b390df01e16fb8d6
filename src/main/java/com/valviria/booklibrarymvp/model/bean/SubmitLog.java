/*
 * Holds the data for one logged action: activity id, click id, exchange code, length id and a
 * charge result. Gson maps each field to its capitalised JSON key, and the accessors pass values
 * through unchanged.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class SubmitLog {

    @SerializedName(value = "ActivityId")
    public long activityId; //活动ID

    /**
     * An int read from "ClickId", with no range check.
     */
    @SerializedName(value = "ClickId")
    public int clickId;

    @SerializedName(value = "ExchangeCode")
    public String exchangeCode;  //兑换码

    @SerializedName(value = "LengthId")
    public int lengthId; //时长id

    /**
     * Filled from the "ChargeRet" key. The field and its accessors are spelled chageRet, so code
     * must use that spelling.
     */
    @SerializedName(value = "ChargeRet")
    public int chageRet;

    public long getActivityId() {
        return activityId;
    }

    public int getChageRet() {
        return chageRet;
    }

    public int getClickId() {
        return clickId;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public int getLengthId() {
        return lengthId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setChageRet(int chageRet) {
        this.chageRet = chageRet;
    }

    public void setClickId(int clickId) {
        this.clickId = clickId;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setLengthId(int lengthId) {
        this.lengthId = lengthId;
    }
}

/*
 * Carries the Subscribe and SubscribeName values Gson reads from a JSON response, exposed through
 * plain getters and setters.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class WechatResponse {

    /**
     * subscribe is kept as the raw int from the JSON.
     */
    @SerializedName("Subscribe")
    public int subscribe;

    @SerializedName("SubscribeName")
    public String subscribeName;

    public int getSubscribe() {
        return subscribe;
    }

    public String getSubscribeName() {
        return subscribeName;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public void setSubscribeName(String subscribeName) {
        this.subscribeName = subscribeName;
    }
}

/*
 * Holds two strings, appid and appSecret, each stored and returned unchanged through a plain
 * getter and setter.
 */
package com.k12n.presenter.net.bean.datainfobean;

public class AppId {

    private String appSecret;
    private String appid;

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}

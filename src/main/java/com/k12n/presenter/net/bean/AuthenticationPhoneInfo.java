/*
 * Holds an int captcha and a String msg. As an int, the captcha defaults to 0 and drops leading
 * zeros, so "0123" is held as 123.
 */
package com.k12n.presenter.net.bean;

public class AuthenticationPhoneInfo {


    private int captcha;
    private String msg;

    public int getCaptcha() {
        return captcha;
    }

    public String getMsg() {
        return msg;
    }

    public void setCaptcha(int captcha) {
        this.captcha = captcha;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}

/*
 * Pair of strings, a mobile number and a user name, with plain getters and setters and no format
 * checks.
 */
package com.k12n.presenter.net.bean;

public class ForgetPasswordInfo {

    private String mobile;
    private String username;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}

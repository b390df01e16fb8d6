/*
 * Holds the account data returned for a login as plain string fields, each null until set. Nine
 * fields have a getter and a setter; is_haveStu is public with no accessor, so code reads and
 * writes it directly.
 */
package com.k12n.presenter.net.bean;

public class LoginInfo {

    private String username;
    private String user_id;
    private String token;
    private String user_avatar;
    private String store_id;
    /**
     * The expiry value is a string; nothing here parses it or compares it with the current time.
     */
    private String expiraction_time;
    private String strength;
    private String member_user_bind;
    private String mobile;//手机号码
    /**
     * Because this field is public and has no accessor, code that uses only getters and setters
     * will skip it.
     */
    public String is_haveStu;// 是否绑定了学生

    public String getExpiraction_time() {
        return expiraction_time;
    }

    public String getMember_user_bind() {
        return member_user_bind;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStrength() {
        return strength;
    }

    public String getToken() {
        return token;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setExpiraction_time(String expiraction_time) {
        this.expiraction_time = expiraction_time;
    }

    public void setMember_user_bind(String member_user_bind) {
        this.member_user_bind = member_user_bind;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

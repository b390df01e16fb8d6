/*
 * Holds a message, a token and a member id as strings with plain accessors; the token is stored as
 * given and nothing here clears it.
 */
package com.k12n.presenter.net.bean.datainfobean;

public class BaseMsgInfo {

    private String msg;
    private String token;
    private String member_id;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

}

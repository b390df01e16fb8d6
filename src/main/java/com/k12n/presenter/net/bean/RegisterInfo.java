/*
 * Holds isPass and msg as public fields, plus user_id, member_user_bind, member_id and token
 * behind getters and setters.
 */
package com.k12n.presenter.net.bean;

public class RegisterInfo {
    /**
     * Public fields with no accessors; they are read and written directly and stay null until
     * assigned.
     */
    public String isPass;
    public String msg;
    private String user_id;
    private String member_user_bind;
    /**
     * An int, unlike user_id, which is text; it reads 0 until set, so 0 cannot be told apart from
     * an unset value.
     */
    private int member_id;
    private String token;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMember_user_bind() {
        return member_user_bind;
    }

    public void setMember_user_bind(String member_user_bind) {
        this.member_user_bind = member_user_bind;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

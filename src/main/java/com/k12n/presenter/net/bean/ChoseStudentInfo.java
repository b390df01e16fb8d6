/*
 * Holds one student's real name and zm_id, both strings, with plain getters and setters.
 */
package com.k12n.presenter.net.bean;

public class ChoseStudentInfo {

    private String member_truename;
    private String zm_id;

    public String getMember_truename() {
        return member_truename;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public String getZm_id() {
        return zm_id;
    }

    public void setZm_id(String zm_id) {
        this.zm_id = zm_id;
    }

}

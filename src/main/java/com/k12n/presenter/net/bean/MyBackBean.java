/*
 * Holds one feedback entry (its text, id, time, member name, type and a list of image strings) as
 * plain values behind getters and setters. Unlike the order beans it does not implement
 * Serializable, so it cannot go through Java serialization as it stands.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class MyBackBean {

    private String content;
    private String feedback_id;
    /**
     * Null until set; the getter hands back this same list, so callers share it with the bean.
     */
    private List<String> feedback_img;
    private String ftime;
    private String member_name;
    private String type;

    public String getContent() {
        return content;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public List<String> getFeedback_img() {
        return feedback_img;
    }

    public String getFtime() {
        return ftime;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public void setFeedback_img(List<String> feedback_img) {
        this.feedback_img = feedback_img;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Carries one feedback entry's id, title and two counts as strings; getters return the fields as
 * set, with no validation.
 */
package com.k12n.presenter.net.bean;

public class CommonProplemBean {

    /**
     * Has a getter but no setter, so it keeps its default null unless it is written at field
     * level, for example by reflection.
     */
    private String feedback_id;
    private String feedback_title;
    /**
     * Both counts stay strings; callers parse them, and null or non-numeric text is not handled
     * here.
     */
    private String useful_num;
    private String useless_num;

    public String getFeedback_id() {
        return feedback_id;
    }

    public String getFeedback_title() {
        return feedback_title;
    }

    public void setFeedback_title(String feedback_title) {
        this.feedback_title = feedback_title;
    }

    public String getUseful_num() {
        return useful_num;
    }

    public void setUseful_num(String useful_num) {
        this.useful_num = useful_num;
    }

    public String getUseless_num() {
        return useless_num;
    }

    public void setUseless_num(String useless_num) {
        this.useless_num = useless_num;
    }

}

/*
 * Holds the details of one feedback entry (title, content, status, add time and three counters)
 * together with a nested ClickStateBean, as a plain mutable holder. Each accessor only reads or
 * writes its own field, with no checking, parsing or default, so every value stays null until set.
 * The counters are kept as text, so callers that need arithmetic must parse them and handle null
 * or non-numeric values themselves.
 */
package com.k12n.presenter.net.bean;

public class CommonProplemDetailsBean {

    private String feedback_id;
    private String add_time;
    private String feedback_title;
    private String status;
    private String feedback_content;
    /**
     * useful_num, useless_num and check_num are separate strings and nothing here keeps them in
     * step, so turning "4" into "5" means parsing, adding and setting the new text back.
     */
    private String useful_num;
    private String useless_num;
    private String check_num;
    /**
     * click_state is null until set, so readers of getClick_state() must check it before calling
     * its getters.
     */
    private ClickStateBean click_state;

    public String getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getFeedback_title() {
        return feedback_title;
    }

    public void setFeedback_title(String feedback_title) {
        this.feedback_title = feedback_title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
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

    public String getCheck_num() {
        return check_num;
    }

    public void setCheck_num(String check_num) {
        this.check_num = check_num;
    }

    public ClickStateBean getClick_state() {
        return click_state;
    }

    public void setClick_state(ClickStateBean click_state) {
        this.click_state = click_state;
    }

    /**
     * ClickStateBean carries a feedback_id of its own that nothing ties to the outer feedback_id,
     * so the two can differ if they are set separately.
     */
    public static class ClickStateBean {

        private String click_id;
        private String zm_id;
        private String feedback_id;
        private String state;

        public String getClick_id() {
            return click_id;
        }

        public void setClick_id(String click_id) {
            this.click_id = click_id;
        }

        public String getZm_id() {
            return zm_id;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }

        public String getFeedback_id() {
            return feedback_id;
        }

        public void setFeedback_id(String feedback_id) {
            this.feedback_id = feedback_id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}

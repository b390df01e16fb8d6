/*
 * Holds one reason record as six strings with getters and setters; it is Serializable without a
 * declared serialVersionUID.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

public class ReasonBean implements Serializable {
    private String reason_id;
    private String reason_info;
    /**
     * reason_type and type are separate fields, and nothing here relates them to each other.
     */
    private String reason_type;
    /**
     * sort is text, so ordering by it as a string puts "10" before "9"; parse it to order
     * numerically.
     */
    private String sort;
    private String type;
    /**
     * update_time is plain text with no format enforced.
     */
    private String update_time;
    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public String getReason_type() {
        return reason_type;
    }

    public void setReason_type(String reason_type) {
        this.reason_type = reason_type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }


}

/*
 * Carries four strings, msg, order_list_type, order_id and order_sn, with plain getters and
 * setters. It is Serializable without a declared serialVersionUID, so changing its fields changes
 * the computed serialization identity.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

public class PayConfirmInfo implements Serializable {

    private String msg;
    private String order_list_type;
    private String order_id;
    private String order_sn;

    public String getMsg() {
        return msg;
    }

    public String getOrder_list_type() {
        return order_list_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_list_type(String order_list_type) {
        this.order_list_type = order_list_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}

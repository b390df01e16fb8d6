/*
 * Holds five string fields: order_id, order_price, order_sn, create_time and order_type. Each has
 * a getter and setter and stays null until set. order_price and create_time are text, so callers
 * must parse them before arithmetic or comparison. Compared with PayOnlineInfo, it has order_id in
 * place of order_pay and pay_sn, and it is not Serializable.
 */
package com.k12n.presenter.net.bean;

public class PayDisOnlineInfo {

    private String order_id;
    private String order_price;
    private String order_sn;
    private String create_time;
    private String order_type;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}

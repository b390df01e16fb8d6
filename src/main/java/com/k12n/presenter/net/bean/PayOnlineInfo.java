/*
 * Holds order-related string fields with no validation or conversion; all but pay_sn are private
 * with a getter and setter, and each stays null until assigned.
 */
package com.k12n.presenter.net.bean;

public class PayOnlineInfo {

    private String order_pay;

    /**
     * Public with no getter or setter, so it is read and written directly; code that goes only
     * through accessors never sees it.
     */
    public String pay_sn;
    /**
     * The price is text, so parse it before any arithmetic; an unparseable value fails only in the
     * caller.
     */
    private String order_price;
    private String order_sn;
    private String create_time;
    private String order_type;

    public String getOrder_pay() {
        return order_pay;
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

    public void setOrder_pay(String order_pay) {
        this.order_pay = order_pay;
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

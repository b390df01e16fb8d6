/*
 * Pairs two strings, a pay value and an order serial, with plain accessors; neither is parsed or
 * checked, and both are null until set.
 */
package com.k12n.presenter.net.bean;

public class GoodsPayOnlineInfo {

    private String order_pay;
    private String order_sn;

    public String getOrder_pay() {
        return order_pay;
    }

    public void setOrder_pay(String order_pay) {
        this.order_pay = order_pay;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

}

/*
 * Pairs a goods_id with num, both as text; it is Serializable, and the no-argument constructor
 * leaves both fields null while the two-argument one sets them in that order.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

public class OrderBookInfo implements Serializable {

    private String goods_id;
    private String num;

    public OrderBookInfo() {
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getNum() {
        return num;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public OrderBookInfo(String goods_id, String num) {
        this.goods_id = goods_id;
        this.num = num;
    }
}

/*
 * Pairs one order id with a list of ExtendOrderGoodsBean items. Java serialization of an instance
 * succeeds only if the stored list and its elements are serializable too.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

public class MyGoodsOrderInfo implements Serializable {


    private List<ExtendOrderGoodsBean> goods_list;
    private String order_id;

    public List<ExtendOrderGoodsBean> getGoods_list() {
        return goods_list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setGoods_list(List<ExtendOrderGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

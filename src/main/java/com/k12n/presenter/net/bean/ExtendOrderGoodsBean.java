/*
 * Serializable holder for one ordered goods line: quantity, image URL, name and price, all kept as
 * strings.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

public class ExtendOrderGoodsBean implements Serializable {

    private String goods_num;
    private String goods_image_url;
    /**
     * Name and price have getters only, so no method here writes them and they stay null unless
     * set reflectively.
     */
    private String goods_name;
    private String goods_price;

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

}

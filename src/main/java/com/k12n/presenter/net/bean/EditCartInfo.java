/*
 * Carries a cart line's quantity as an int with unit and total prices as strings; nothing here
 * computes or checks total_price, so quantity 3 with goods_price "2.50" keeps whatever total_price
 * was set, not "7.50".
 */
package com.k12n.presenter.net.bean;

public class EditCartInfo {

    private int quantity;
    private String goods_price;
    private String total_price;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}

/*
 * Serializable record of one order goods line offered for after-sales. It holds order id and
 * serial, a record id, goods id, image, name, two prices, a quantity and a refund flag, all
 * strings with plain accessors.
 */
package com.k12n.presenter.net.bean.datainfobean;

public class GoodsOrderApplyAfterSalesInfo implements java.io.Serializable {

    /**
     * The only public field and the only one without accessors; it is read and written directly
     * and is serialized with the rest.
     */
    public String goods_after_type;
    private String goods_id;
    private String order_id;
    private String order_sn;
    /**
     * The record id is kept beside order_id and goods_id, and the three are not cross-checked
     * here.
     */
    private String rec_id;
    private String goods_image;
    private String goods_name;
    private String goods_price;
    /**
     * The paid price is kept apart from goods_price and neither is derived from the other, so code
     * computing a refund amount has to choose one explicitly.
     */
    private String goods_pay_price;
    private String goods_num;
    /**
     * The flag is a string; this class does not define its accepted values.
     */
    private String is_refund;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_pay_price() {
        return goods_pay_price;
    }

    public void setGoods_pay_price(String goods_pay_price) {
        this.goods_pay_price = goods_pay_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

}

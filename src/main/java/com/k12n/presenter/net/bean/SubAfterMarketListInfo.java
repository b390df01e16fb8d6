/*
 * Holds one entry of an after-sale list as fourteen string fields: two public ones that callers
 * read and write directly, and twelve private ones reached only through matching getter and setter
 * pairs. Every accessor just stores or returns the field, with no parsing, checks or defaults, so
 * any field never assigned stays null. Values such as goods_num and refund_state are kept as raw
 * text, and callers must convert them themselves.
 */
package com.k12n.presenter.net.bean;

public class SubAfterMarketListInfo {

    public String refund_sale_type;
    /**
     * Public with no accessor, so it is read and written directly; like every other field here it
     * starts as null.
     */
    public String if_cancel  ;//是否显示取消按钮

    private String add_time;
    /**
     * Held as text, not a number; a caller needing a count must parse it and handle null or
     * non-numeric input itself.
     */
    private String goods_num;
    private String order_id;
    private String order_sn;
    private String order_state;
    private String package_name;
    private String refund_sn;
    private String refund_state;
    private String seller_time;
    private String zsa_banner;
    private String zsa_id;
    private String zsa_name;

    public String getAdd_time() {
        return add_time;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public String getSeller_time() {
        return seller_time;
    }

    public String getZsa_banner() {
        return zsa_banner;
    }

    public String getZsa_id() {
        return zsa_id;
    }

    public String getZsa_name() {
        return zsa_name;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public void setSeller_time(String seller_time) {
        this.seller_time = seller_time;
    }

    public void setZsa_banner(String zsa_banner) {
        this.zsa_banner = zsa_banner;
    }

    public void setZsa_id(String zsa_id) {
        this.zsa_id = zsa_id;
    }

    public void setZsa_name(String zsa_name) {
        this.zsa_name = zsa_name;
    }
}

/*
 * Holds the details of one after-sale request: public string fields, private string fields behind
 * getters and setters, and a list of nested goods entries. It implements Serializable, which works
 * for a filled instance only because the nested goods type is Serializable too. Accessors store
 * and return values unchanged, and every value, amounts and times included, is kept as a string.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

public class SubAfterSaleDetialInfo implements Serializable{

    /**
     * These three public fields start as empty strings rather than null, so reading one before any
     * assignment yields "", whereas the private fields below start as null.
     */
    public String goods_service_phone="";
    public String qiyu_staffId ="";
    public String qiyu_groupId ="";

    private String add_time;
    private String buyer_message;
    private String order_pay_type;
    private String order_sn;
    private String package_name;
    private String reason_info;
    /**
     * Kept as text, so any arithmetic on the amount needs parsing first, and null must be handled
     * when the field was never set.
     */
    private String refund_amount;
    private String refund_sn;
    private String refund_state;
    private String refund_text;
    private String timeout ;//截止时间
    private String zsp_id ;//会员详情id



    private List<GoodsListBean> goods_list;

    public String getAdd_time() {
        return add_time;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by this object; it is null until setGoods_list is called.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getOrder_pay_type() {
        return order_pay_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getReason_info() {
        return reason_info;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public String getRefund_text() {
        return refund_text;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getZsp_id() {
        return zsp_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public void setRefund_text(String refund_text) {
        this.refund_text = refund_text;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public void setZsp_id(String zsp_id) {
        this.zsp_id = zsp_id;
    }

    /**
     * Must stay Serializable: the outer class holds a list of these, and serializing an outer
     * instance whose list holds non-serializable elements fails with NotSerializableException.
     */
    public static class GoodsListBean implements Serializable {

        private String goods_id;
        private String goods_image;
        private String goods_name;
        private String goods_refund_state;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_refund_state() {
            return goods_refund_state;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_refund_state(String goods_refund_state) {
            this.goods_refund_state = goods_refund_state;
        }
    }
}

/*
 * Holds one refund or return record as plain serializable data: a DetailArrayBean with amount
 * fields and a refund_code, and a ReturnInfoBean with the request's messages, states and goods and
 * store references. The outer object just holds one instance of each nested bean and three public
 * string fields. Getters return stored values and setters overwrite them, with no checks.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

/**
 * Uses default Java serialization with no declared serialVersionUID. Changing the fields here or
 * in either nested class stops older serialized copies from reading back.
 */
public class MyStoreOrderRefundsAndReturnsDetailInfo implements Serializable {
    /**
     * These public fields start as empty strings instead of null, so a fresh instance can be read
     * without a null check unless a caller assigns null.
     */
    public String qiyu_staffId = "";
    public String qiyu_groupId = "";
    public String goods_service_phone = "";

    /**
     * Returns the nested object itself, not a copy, so setters called on it change this record. It
     * is null until setDetail_array is called.
     */
    public DetailArrayBean getDetail_array() {
        return detail_array;
    }

    public ReturnInfoBean getReturn_info() {
        return return_info;
    }

    public void setDetail_array(DetailArrayBean detail_array) {
        this.detail_array = detail_array;
    }

    public void setReturn_info(ReturnInfoBean return_info) {
        this.return_info = return_info;
    }
    /**
     * Holds a single DetailArrayBean object, not a collection.
     */
    private DetailArrayBean detail_array;
    private ReturnInfoBean return_info;

    /**
     * All four values are strings. In the sample, pd_amount "13.00" and rcb_amount "13" sum to the
     * pay_amount of 26, though nothing here computes or checks that relationship.
     */
    public static class DetailArrayBean implements Serializable {
        /** pay_amount : 26
         * pd_amount : 13.00
         * rcb_amount : 13
         * refund_code : O1709081640147340701Y
         */
        private String pay_amount;
        private String pd_amount;
        private String rcb_amount;
        /**
         * Stored exactly as received. No format is parsed or checked.
         */
        private String refund_code;

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPd_amount() {
            return pd_amount;
        }

        public String getRcb_amount() {
            return rcb_amount;
        }

        public String getRefund_code() {
            return refund_code;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public void setPd_amount(String pd_amount) {
            this.pd_amount = pd_amount;
        }

        public void setRcb_amount(String rcb_amount) {
            this.rcb_amount = rcb_amount;
        }

        public void setRefund_code(String refund_code) {
            this.refund_code = refund_code;
        }
    }

    public static class ReturnInfoBean implements Serializable {

        /**
         * A public field with no accessor. It is not among the sample keys below and starts as
         * null.
         */
        public String goods_num;

        /** add_time : 1504857374
         * admin_message : 商家处理后填写
         * admin_state : 1
         * buyer_message : 1111
         * goods_id : 2518531
         * goods_image : Uploads/20170718/2017071814162342077.jpg
         * order_id : 365254
         * order_sn : 1708187723427
         * reason_info : 质量问题
         * refund_amount : 13.00
         * refund_id : 330466
         * refund_sn : R1709081640147340701
         * seller_message : 11111
         * seller_state : 2
         * store_id : 1749
         */

        private String add_time;
        private String admin_message;
        /**
         * The state values are strings such as "1" and "2" in the sample, so compare them with
         * equals rather than ==, which compares string references.
         */
        private String admin_state;
        private String buyer_message;
        private String goods_id;
        private String goods_image;
        private String goods_name;
        private String order_id;
        private String order_sn;
        private String reason_info;
        /**
         * Mixed numeric formats are possible across fields, such as "13.00" here and "13" for
         * rcb_amount. Parse before comparing, because "13.00".equals("13") is false.
         */
        private String refund_amount;
        private String refund_id;
        private String refund_sn;
        private String seller_message;
        private String seller_state;
        private String store_id;
        /**
         * store_name and goods_name are not among the sample keys above. Like every field in this
         * class, they are null until set.
         */
        private String store_name;

        public String getAdd_time() {
            return add_time;
        }

        public String getAdmin_message() {
            return admin_message;
        }

        public String getAdmin_state() {
            return admin_state;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getReason_info() {
            return reason_info;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getSeller_message() {
            return seller_message;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAdmin_message(String admin_message) {
            this.admin_message = admin_message;
        }

        public void setAdmin_state(String admin_state) {
            this.admin_state = admin_state;
        }

        public void setBuyer_message(String buyer_message) {
            this.buyer_message = buyer_message;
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

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setReason_info(String reason_info) {
            this.reason_info = reason_info;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public void setRefund_id(String refund_id) {
            this.refund_id = refund_id;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }

        public void setSeller_message(String seller_message) {
            this.seller_message = seller_message;
        }

        public void setSeller_state(String seller_state) {
            this.seller_state = seller_state;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}

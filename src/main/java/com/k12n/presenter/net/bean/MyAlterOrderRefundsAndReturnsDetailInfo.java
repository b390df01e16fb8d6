/*
 * Holds the detail of one refund or return as two nested records plus three loose text fields, all
 * plain values with no logic of their own. DetailArrayBean carries amount strings and a code, and
 * ReturnInfoBean carries the request's states, messages, goods and order references. Values only
 * pass through the setters and getters or the public fields, so any parsing of amounts or states
 * is left to callers. The outer class and both nested classes implement Serializable, so a whole
 * instance, nested records included, can go through Java serialization together.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

/**
 * None of the three classes declares serialVersionUID, so the JVM derives one from each class's
 * shape, and adding, removing or renaming a field makes earlier serialized forms unreadable.
 */
public class MyAlterOrderRefundsAndReturnsDetailInfo implements Serializable{

    /**
     * Starts null and stays null until setDetail_array is called, so callers reading amounts must
     * check it before dereferencing.
     */
    private DetailArrayBean detail_array;
    /**
     * Also null until setReturn_info runs; the two nested records are set independently, so either
     * can be present without the other.
     */
    private ReturnInfoBean return_info;
    /**
     * The three public fields start as empty strings rather than null, so callers can use them as
     * text without a null check unless something assigns null directly; they have no getters or
     * setters.
     */
    public String qiyu_staffId = "";
    public String qiyu_groupId = "";
    public String goods_service_phone = "";

    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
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
     * Static nested, so it can be built and filled without an outer instance and then handed to
     * setDetail_array.
     */
    public static class DetailArrayBean implements Serializable {

        /**
         * All four values are kept as strings; any arithmetic on these amounts needs a parse by
         * the caller, and parsing fails on null or non-numeric text.
         */
        private String pay_amount;
        private String pd_amount;
        private String rcb_amount;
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

    /**
     * Must implement Serializable because it sits in a non-transient field of the outer class;
     * serializing the outer object would throw NotSerializableException otherwise.
     */
    public static class ReturnInfoBean implements Serializable {

        /**
         * Every field here, whether a timestamp, a count or a state, is a String that defaults to
         * null, and nothing checks format or range.
         */
        private String add_time;
        private String admin_message;
        private String admin_state;
        private String buyer_message;
        private String delay_state;
        private String express_name;
        private String goods_id;
        private String goods_img_360;
        private String goods_name;
        /**
         * goods_num is text, so a count such as "2" must be parsed before it is used in
         * arithmetic.
         */
        private String goods_num;
        private String goods_state_v;
        private String invoice_no;
        private String order_id;
        private String order_sn;
        private String reason_info;
        private String refund_amount;
        private String refund_id;
        private String refund_sn;
        private String return_type;
        private String seller_message;
        private String seller_state;
        private String ship_state;
        private String store_id;
        private String store_name;
        /**
         * Public and without accessor methods, unlike the private fields above; it starts null and
         * is read and written directly.
         */
        public String logistics;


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

        public String getDelay_state() {
            return delay_state;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img_360() {
            return goods_img_360;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_state_v() {
            return goods_state_v;
        }

        public String getInvoice_no() {
            return invoice_no;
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

        public String getReturn_type() {
            return return_type;
        }

        public String getSeller_message() {
            return seller_message;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public String getShip_state() {
            return ship_state;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        /**
         * Setters only assign: they accept null and do no trimming or validation, so whatever is
         * passed is exactly what the getters return.
         */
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

        public void setDelay_state(String delay_state) {
            this.delay_state = delay_state;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_img_360(String goods_img_360) {
            this.goods_img_360 = goods_img_360;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_state_v(String goods_state_v) {
            this.goods_state_v = goods_state_v;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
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

        public void setReturn_type(String return_type) {
            this.return_type = return_type;
        }

        public void setSeller_message(String seller_message) {
            this.seller_message = seller_message;
        }

        public void setSeller_state(String seller_state) {
            this.seller_state = seller_state;
        }

        public void setShip_state(String ship_state) {
            this.ship_state = ship_state;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}

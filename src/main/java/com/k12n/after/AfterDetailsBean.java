/*
 * Holds refund or after-sales records in memory: a count, a list of RefundListBean entries and a
 * public order_list_type value. Each RefundListBean is a flat record made almost entirely of
 * String fields, with a few typed as Object, and has one getter and setter pair per field. Both
 * classes implement Serializable, so every field, including those typed as Object, travels with
 * Java serialization. Apart from order_list_type, data goes in and out only through the plain
 * accessors, with no validation or conversion.
 */
package com.k12n.after;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so that instances can be written with Java serialization. This only succeeds if the
 * list and every Object-typed value inside each entry are themselves serializable, or a
 * NotSerializableException is thrown.
 */
public class AfterDetailsBean implements Serializable{


    /**
     * Stored separately from refund_list and never derived from it. The shown code does not keep
     * it in step with refund_list.size(), and it stays 0 until it is set.
     */
    private int refund_count;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it change
     * this bean.
     */
    private List<RefundListBean> refund_list;

    /**
     * Public, with no accessor, and not transient, so it is included when the bean is serialized.
     * The shown code never sets it, so it stays 0 unless a caller assigns it.
     */
    public int order_list_type;

    /**
     * Returns the stored number exactly as set. Callers wanting the actual number of entries need
     * to check refund_list, which may be null.
     */
    public int getRefund_count() {
        return refund_count;
    }


    public List<RefundListBean> getRefund_list() {
        return refund_list;
    }


    public void setRefund_count(int refund_count) {
        this.refund_count = refund_count;
    }


    /**
     * Replaces the list reference without copying it and without updating refund_count.
     */
    public void setRefund_list(List<RefundListBean> refund_list) {
        this.refund_list = refund_list;
    }


    /**
     * A static nested class, so it can be created and serialized without an outer
     * AfterDetailsBean. Every field starts as null until its setter is called.
     */
    public static class RefundListBean implements Serializable {
        private String refund_sn;
        private String order_sn;
        private String store_id;
        private String goods_name;
        private String commis_rate;
        private String buyer_id;
        /**
         * Times here are kept as text and are never parsed in this class, so any ordering or
         * arithmetic on them happens in the caller.
         */
        private String add_time;
        private String goods_image;
        private String goods_id;
        private String refund_id;
        private String buyer_message;
        private String delay_time;
        private String refund_type;
        private String is_force;
        private String buyer_name;
        /**
         * Amounts in this class, such as this one and should_refund_amount, refund_amount and
         * rpt_amount, are Strings. Any calculation must parse them first and handle null or empty
         * values.
         */
        private String exception_refund_amount;
        private String return_type;
        private String order_goods_id;
        private String store_name;
        private String seller_time;
        private String reason_info;
        private String should_refund_amount;
        private String refund_amount;
        /**
         * The goods count is also text, so code summing counts across entries must convert it
         * first.
         */
        private String goods_num;
        /**
         * Typed as Object, so it holds whatever value was assigned, of any type. Readers must
         * check its type before casting.
         */
        private Object seller_message;
        private String express_id;
        /**
         * Object-typed like seller_message, so the same type checks apply before use.
         */
        private Object invoice_no;
        private String send_erp_status;
        private String rpt_amount;
        private String goods_state;
        /**
         * refund_state, seller_state, goods_state and similar state fields are stored as plain
         * strings. No set of allowed values is checked here.
         */
        private String refund_state;
        private String seller_state;
        private String order_lock;
        /**
         * Stored as a single string, with no splitting or decoding done in this class.
         */
        private String pic_info;
        /**
         * Another Object-typed field. Since the class is Serializable, a non-serializable value
         * stored here makes serialization of the whole bean fail.
         */
        private Object rev_sn;
        private String receive_time;
        private String error_state;
        /**
         * Object-typed, so it follows the same casting and serialization rules as the other Object
         * fields.
         */
        private Object admin_message;
        private String api_msg;
        private String refund_sale_type;
        private String reason_id;
        private String ship_time;
        private String admin_time;
        private String batch_refund_type;
        /**
         * Object-typed. A null value serializes without error.
         */
        private Object do_platform;
        private String erp_return_msg;
        /**
         * Object-typed, unlike erp_return_msg, which is a String, so code reading both must handle
         * each type differently.
         */
        private Object error_return_msg;
        private String exception_refund_account;
        private String exception_refund_account_b;
        private String exception_refund_pic;
        /**
         * Unlike the other exception_refund fields, which are Strings, this one is an Object.
         */
        private Object exception_refund_seller_name;
        private String exception_refund_time;
        private String exception_refund_trade;
        private String exception_refund_type;
        private String exception_refund_type_b;
        private String exception_state;
        private String if_operation;
        private String is_pack;
        private String order_goods_type;
        private String order_id;
        /**
         * Object-typed. Any value stored here must be serializable for the bean to serialize.
         */
        private Object receive_message;
        private String trade_no;

        /**
         * The accessor pairs in this class simply store and return their field. Their order does
         * not follow the field declarations, starting here with ship_time.
         */
        public String getShip_time() {
            return ship_time;
        }

        public void setShip_time(String ship_time) {
            this.ship_time = ship_time;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCommis_rate() {
            return commis_rate;
        }

        public void setCommis_rate(String commis_rate) {
            this.commis_rate = commis_rate;
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public void setRefund_id(String refund_id) {
            this.refund_id = refund_id;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public void setBuyer_message(String buyer_message) {
            this.buyer_message = buyer_message;
        }

        public String getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(String refund_type) {
            this.refund_type = refund_type;
        }

        public String getIs_force() {
            return is_force;
        }

        public void setIs_force(String is_force) {
            this.is_force = is_force;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public String getException_refund_amount() {
            return exception_refund_amount;
        }

        public void setException_refund_amount(String exception_refund_amount) {
            this.exception_refund_amount = exception_refund_amount;
        }

        public String getReturn_type() {
            return return_type;
        }

        public void setReturn_type(String return_type) {
            this.return_type = return_type;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getSeller_time() {
            return seller_time;
        }

        public void setSeller_time(String seller_time) {
            this.seller_time = seller_time;
        }

        public String getReason_info() {
            return reason_info;
        }

        public void setReason_info(String reason_info) {
            this.reason_info = reason_info;
        }

        public String getShould_refund_amount() {
            return should_refund_amount;
        }

        public void setShould_refund_amount(String should_refund_amount) {
            this.should_refund_amount = should_refund_amount;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        /**
         * Returns whatever object was stored, possibly null, and performs no conversion to text.
         */
        public Object getSeller_message() {
            return seller_message;
        }

        /**
         * Accepts a value of any type with no check. The value must be serializable if the bean
         * will be serialized.
         */
        public void setSeller_message(Object seller_message) {
            this.seller_message = seller_message;
        }

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public Object getInvoice_no() {
            return invoice_no;
        }

        /**
         * Like the other Object setters, this stores the value as given.
         */
        public void setInvoice_no(Object invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getSend_erp_status() {
            return send_erp_status;
        }

        public void setSend_erp_status(String send_erp_status) {
            this.send_erp_status = send_erp_status;
        }

        public String getRpt_amount() {
            return rpt_amount;
        }

        public void setRpt_amount(String rpt_amount) {
            this.rpt_amount = rpt_amount;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(String goods_state) {
            this.goods_state = goods_state;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public void setSeller_state(String seller_state) {
            this.seller_state = seller_state;
        }

        public String getOrder_lock() {
            return order_lock;
        }

        public void setOrder_lock(String order_lock) {
            this.order_lock = order_lock;
        }

        public String getPic_info() {
            return pic_info;
        }

        public void setPic_info(String pic_info) {
            this.pic_info = pic_info;
        }

        /**
         * Returns the Object-typed field as stored, and the caller chooses how to interpret it.
         */
        public Object getRev_sn() {
            return rev_sn;
        }

        public void setRev_sn(Object rev_sn) {
            this.rev_sn = rev_sn;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getError_state() {
            return error_state;
        }

        public void setError_state(String error_state) {
            this.error_state = error_state;
        }

        /**
         * Returns null unless setAdmin_message was called.
         */
        public Object getAdmin_message() {
            return admin_message;
        }

        public void setAdmin_message(Object admin_message) {
            this.admin_message = admin_message;
        }

        public String getApi_msg() {
            return api_msg;
        }

        public void setApi_msg(String api_msg) {
            this.api_msg = api_msg;
        }

        public String getRefund_sale_type() {
            return refund_sale_type;
        }

        public void setRefund_sale_type(String refund_sale_type) {
            this.refund_sale_type = refund_sale_type;
        }

        public String getReason_id() {
            return reason_id;
        }

        public void setReason_id(String reason_id) {
            this.reason_id = reason_id;
        }

        public String getAdmin_time() {
            return admin_time;
        }

        public void setAdmin_time(String admin_time) {
            this.admin_time = admin_time;
        }

        public String getBatch_refund_type() {
            return batch_refund_type;
        }

        public void setBatch_refund_type(String batch_refund_type) {
            this.batch_refund_type = batch_refund_type;
        }

        /**
         * Returns the stored Object. Callers comparing it with strings must check its type first.
         */
        public Object getDo_platform() {
            return do_platform;
        }

        public void setDo_platform(Object do_platform) {
            this.do_platform = do_platform;
        }

        public String getErp_return_msg() {
            return erp_return_msg;
        }

        public void setErp_return_msg(String erp_return_msg) {
            this.erp_return_msg = erp_return_msg;
        }

        /**
         * Returns an Object, while getErp_return_msg returns a String.
         */
        public Object getError_return_msg() {
            return error_return_msg;
        }

        public void setError_return_msg(Object error_return_msg) {
            this.error_return_msg = error_return_msg;
        }

        public String getException_refund_account() {
            return exception_refund_account;
        }

        public void setException_refund_account(String exception_refund_account) {
            this.exception_refund_account = exception_refund_account;
        }

        public String getException_refund_account_b() {
            return exception_refund_account_b;
        }

        public void setException_refund_account_b(String exception_refund_account_b) {
            this.exception_refund_account_b = exception_refund_account_b;
        }

        public String getException_refund_pic() {
            return exception_refund_pic;
        }

        public void setException_refund_pic(String exception_refund_pic) {
            this.exception_refund_pic = exception_refund_pic;
        }

        /**
         * The only Object-typed accessor among the exception_refund group.
         */
        public Object getException_refund_seller_name() {
            return exception_refund_seller_name;
        }

        public void setException_refund_seller_name(Object exception_refund_seller_name) {
            this.exception_refund_seller_name = exception_refund_seller_name;
        }

        public String getException_refund_time() {
            return exception_refund_time;
        }

        public void setException_refund_time(String exception_refund_time) {
            this.exception_refund_time = exception_refund_time;
        }

        public String getException_refund_trade() {
            return exception_refund_trade;
        }

        public void setException_refund_trade(String exception_refund_trade) {
            this.exception_refund_trade = exception_refund_trade;
        }

        public String getException_refund_type() {
            return exception_refund_type;
        }

        public void setException_refund_type(String exception_refund_type) {
            this.exception_refund_type = exception_refund_type;
        }

        public String getException_refund_type_b() {
            return exception_refund_type_b;
        }

        public void setException_refund_type_b(String exception_refund_type_b) {
            this.exception_refund_type_b = exception_refund_type_b;
        }

        public String getException_state() {
            return exception_state;
        }

        public void setException_state(String exception_state) {
            this.exception_state = exception_state;
        }

        public String getIf_operation() {
            return if_operation;
        }

        public void setIf_operation(String if_operation) {
            this.if_operation = if_operation;
        }

        public String getIs_pack() {
            return is_pack;
        }

        public void setIs_pack(String is_pack) {
            this.is_pack = is_pack;
        }

        public String getOrder_goods_type() {
            return order_goods_type;
        }

        public void setOrder_goods_type(String order_goods_type) {
            this.order_goods_type = order_goods_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * Returns the Object-typed value, null by default.
         */
        public Object getReceive_message() {
            return receive_message;
        }

        public void setReceive_message(Object receive_message) {
            this.receive_message = receive_message;
        }

        public String getTrade_no() {
            return trade_no;
        }

        /**
         * The last accessor stores the text as given. Like every other setter in this class, it
         * performs no validation.
         */
        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }
}

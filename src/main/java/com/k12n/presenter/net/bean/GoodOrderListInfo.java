/*
 * Models one payment batch: a pay serial number, its add time, a goods name, a numeric pay_amount
 * and a list of OrderListBean entries, each describing one order with its store, buyer, money,
 * shipping, refund, evaluation and lock state, allowed operations, goods and reasons. Both classes
 * implement Serializable, so an instance can be written out whole, including the order list,
 * provided every object reachable through the lists is serializable too. The list getters return
 * the stored lists themselves, so changes made through a returned list are seen by the bean.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class GoodOrderListInfo implements Serializable {

    private String add_time;
    /**
     * pay_amount is a double while the per-order amounts are strings; summing parsed order amounts
     * as doubles can differ in the last digits (0.1 + 0.2 gives 0.30000000000000004), so compare
     * with a tolerance or through BigDecimal.
     */
    private double pay_amount;
    /**
     * pay_sn also appears on each OrderListBean; the copies are set separately and nothing checks
     * that they match.
     */
    private String pay_sn;
    private String goods_name;
    /**
     * order_list is null until set, which is a different state from an empty list, so iterate only
     * after a null check.
     */
    private List<OrderListBean> order_list;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * OrderListBean is a static nested class, so it can be created and serialized without an outer
     * instance; it also declares no serialVersionUID, with the same effect on field changes as the
     * outer class.
     */
    public static class OrderListBean implements Serializable {

        private String buyer_id;
        /**
         * goods_amount, order_amount, shipping_fee, pd_amount, rcb_amount and refund_amount are
         * all kept as strings with no parsing here, so any arithmetic must parse them and handle
         * null or malformed text.
         */
        private String goods_amount;
        private String store_name;
        private String buyer_email;
        private String order_amount;
        private String store_id;
        private String chain_code;
        private String add_time;
        private String api_pay_time;
        private String buyer_name;
        private String delay_time;
        private String refund_state;
        private String shipping_code;
        private String buyer_phone;
        /**
         * The boolean fields are primitives and read false when never set, so an unset flag looks
         * the same as an explicit false.
         */
        private boolean if_cancel;
        private boolean if_delete;
        private String order_id;
        private String order_from;
        private String order_sn;
        private String payment_code;
        private String payment_time;
        private String pay_sn;
        /**
         * order_state and state_desc are separate strings and neither is derived from the other,
         * so code that changes the state must set the description as well.
         */
        private String order_state;
        private String chain_id;
        private String state_desc;
        private String shipping_fee;
        private String pd_amount;
        private String rpt_amount;
        private String evaluation_state;
        private boolean ownshop;
        private String evaluation_again_state;
        private String delete_state;
        private String order_type;
        private String finnshed_time;
        private boolean if_evaluation;
        private String rcb_amount;
        private boolean if_deliver;
        private boolean if_receive;
        private boolean if_lock;
        private boolean if_evaluation_again;
        private String refund_amount;
        private String payment_name;
        private boolean zengpin_list;
        /**
         * allowed_operation holds plain strings, and List.contains matches through equals, so a
         * membership check must use the exact text, case included.
         */
        private List<String> allowed_operation;
        /**
         * Serializing an OrderListBean succeeds only if the elements of extend_order_goods and
         * reason are serializable; otherwise writeObject throws NotSerializableException.
         */
        private List<ExtendOrderGoodsBean> extend_order_goods;
        private String lock_state;
        private List<ReasonBean> reason;

        public String getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getBuyer_email() {
            return buyer_email;
        }

        public void setBuyer_email(String buyer_email) {
            this.buyer_email = buyer_email;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public String getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public void setShipping_code(String shipping_code) {
            this.shipping_code = shipping_code;
        }

        public String getBuyer_phone() {
            return buyer_phone;
        }

        public void setBuyer_phone(String buyer_phone) {
            this.buyer_phone = buyer_phone;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_from() {
            return order_from;
        }

        public void setOrder_from(String order_from) {
            this.order_from = order_from;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public void setPayment_code(String payment_code) {
            this.payment_code = payment_code;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getState_desc() {
            return state_desc;
        }

        public void setState_desc(String state_desc) {
            this.state_desc = state_desc;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getPd_amount() {
            return pd_amount;
        }

        public void setPd_amount(String pd_amount) {
            this.pd_amount = pd_amount;
        }

        public String getEvaluation_state() {
            return evaluation_state;
        }

        public void setEvaluation_state(String evaluation_state) {
            this.evaluation_state = evaluation_state;
        }

        public String getEvaluation_again_state() {
            return evaluation_again_state;
        }

        public void setEvaluation_again_state(String evaluation_again_state) {
            this.evaluation_again_state = evaluation_again_state;
        }

        public String getDelete_state() {
            return delete_state;
        }

        public void setDelete_state(String delete_state) {
            this.delete_state = delete_state;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getFinnshed_time() {
            return finnshed_time;
        }

        public void setFinnshed_time(String finnshed_time) {
            this.finnshed_time = finnshed_time;
        }

        public String getRcb_amount() {
            return rcb_amount;
        }

        public void setRcb_amount(String rcb_amount) {
            this.rcb_amount = rcb_amount;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        /**
         * Returns the stored list, not a copy, as do the other list getters, so adding or removing
         * through it changes this bean.
         */
        public List<String> getAllowed_operation() {
            return allowed_operation;
        }

        public void setAllowed_operation(List<String> allowed_operation) {
            this.allowed_operation = allowed_operation;
        }

        public List<ExtendOrderGoodsBean> getExtend_order_goods() {
            return extend_order_goods;
        }

        public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
            this.extend_order_goods = extend_order_goods;
        }

        public String getLock_state() {
            return lock_state;
        }

        public void setLock_state(String lock_state) {
            this.lock_state = lock_state;
        }

        public List<ReasonBean> getReason() {
            return reason;
        }

        public void setReason(List<ReasonBean> reason) {
            this.reason = reason;
        }

    }
}

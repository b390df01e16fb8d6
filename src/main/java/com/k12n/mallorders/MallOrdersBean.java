/*
 * Holds a paged order list response: code, page_total, hasmore and a list of DataBean orders. Each
 * order has its goods as GoodsListBean rows, operation strings and ReasonBean entries. Most fields
 * are plain values reached through getters and setters. A few public fields on DataBean and
 * GoodsListBean have no accessors and are read or written directly. Only ReasonBean implements
 * Serializable, which lets MallOrdersTwoItem, itself Serializable, hold a list of them.
 */
package com.k12n.mallorders;

import java.io.Serializable;
import java.util.List;

public class MallOrdersBean {

    private int code;
    /**
     * page_total and hasmore are stored as given; nothing here derives one from the other, so a
     * caller paging through orders can check either.
     */
    private int page_total;
    private boolean hasmore;
    /**
     * getData and setData pass the list reference itself, so a change made through either side
     * shows in this bean; it stays null until set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getPage_total() {
        return page_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order; unlike ReasonBean it does not implement Serializable, so it is not written out
     * with MallOrdersTwoItem.
     */
    public static class DataBean {

        private String activity_name;
        /**
         * An int here, while GoodsListBean.goods_num and MallOrdersOneItem.goods_num are Strings,
         * so copying it across needs a conversion such as String.valueOf.
         */
        private int goods_num;
        /**
         * if_cancel and if_cnacel are separate fields with their own getters and setters; nothing
         * keeps them in step, so each must be set and read on its own.
         */
        private String if_cancel;
        private String if_cnacel;
        /**
         * All if_ fields are Strings that this class stores without interpreting; their meaning
         * rests with whoever reads them.
         */
        private String if_delete;
        private String if_deliver;
        private String if_evaluation;
        private String if_evaluation_again;
        private String if_lock;
        private String if_pay;
        private String if_receive;
        private String if_refund;
        private String if_return;
        /**
         * Amounts and fees are kept as text; no parsing or arithmetic happens in this class.
         */
        private String order_amount;
        private String order_id;
        /**
         * Copied into MallOrdersOneItem.order_list_type, which is also an int, so no conversion is
         * needed there.
         */
        private int order_list_type;
        private String order_sn;
        private String order_state_txt;
        private String order_type;
        private String pay_sn;
        private String shipping_fee;
        private String state_desc;
        private String store_id;
        private String store_name;
        private List<GoodsListBean> goods_list;
        /**
         * Strings stored as received and returned by reference through getOperation.
         */
        private List<String> operation;
        /**
         * These public fields have no getters or setters and are reached directly, so
         * accessor-based code does not see them.
         */
        public String package_amount;
        public String package_name;
        public String zsa_banner;
        public String zsa_name;
        public String ship_fee;
        public  String is_poor_order;

        /**
         * Same element type that both MallOrdersTwoItem constructors take as mOrderListBeans.
         */
        private List<ReasonBean> reason;

        public String getActivity_name() {
            return activity_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getIf_cancel() {
            return if_cancel;
        }

        public String getIf_cnacel() {
            return if_cnacel;
        }

        public String getIf_delete() {
            return if_delete;
        }

        public String getIf_deliver() {
            return if_deliver;
        }

        public String getIf_evaluation() {
            return if_evaluation;
        }

        public String getIf_evaluation_again() {
            return if_evaluation_again;
        }

        public String getIf_lock() {
            return if_lock;
        }

        public String getIf_pay() {
            return if_pay;
        }

        public String getIf_receive() {
            return if_receive;
        }

        public String getIf_refund() {
            return if_refund;
        }

        public String getIf_return() {
            return if_return;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getOrder_list_type() {
            return order_list_type;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_state_txt() {
            return order_state_txt;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getState_desc() {
            return state_desc;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<String> getOperation() {
            return operation;
        }

        public List<ReasonBean> getReason() {
            return reason;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setIf_cancel(String if_cancel) {
            this.if_cancel = if_cancel;
        }

        public void setIf_cnacel(String if_cnacel) {
            this.if_cnacel = if_cnacel;
        }

        public void setIf_delete(String if_delete) {
            this.if_delete = if_delete;
        }

        public void setIf_deliver(String if_deliver) {
            this.if_deliver = if_deliver;
        }

        public void setIf_evaluation(String if_evaluation) {
            this.if_evaluation = if_evaluation;
        }

        public void setIf_evaluation_again(String if_evaluation_again) {
            this.if_evaluation_again = if_evaluation_again;
        }

        public void setIf_lock(String if_lock) {
            this.if_lock = if_lock;
        }

        public void setIf_pay(String if_pay) {
            this.if_pay = if_pay;
        }

        public void setIf_receive(String if_receive) {
            this.if_receive = if_receive;
        }

        public void setIf_refund(String if_refund) {
            this.if_refund = if_refund;
        }

        public void setIf_return(String if_return) {
            this.if_return = if_return;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_list_type(int order_list_type) {
            this.order_list_type = order_list_type;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_state_txt(String order_state_txt) {
            this.order_state_txt = order_state_txt;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public void setState_desc(String state_desc) {
            this.state_desc = state_desc;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setOperation(List<String> operation) {
            this.operation = operation;
        }

        public void setReason(List<ReasonBean> reason) {
            this.reason = reason;
        }

        /**
         * One goods row of an order; every value, price and count included, is a String.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_image;
            private String goods_name;
            private String goods_num;
            private String goods_price;
            /**
             * Public, with no accessors; MallOrdersTwoItem has fields of the same names, and only
             * its longer constructor fills them.
             */
            public String goods_after_type;
            public String poor_card;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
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

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }

        /**
         * Implements Serializable so it can travel inside MallOrdersTwoItem. It declares no
         * serialVersionUID, so Java derives one from the class shape; adding or renaming fields
         * changes it, and copies serialized earlier will not read back.
         */
        public static class ReasonBean implements Serializable {

            private String reason_id;
            private String reason_info;
            private String reason_type;
            /**
             * A String, so any ordering by it compares text: "10" sorts before "9" unless it is
             * parsed first.
             */
            private String sort;
            private String type;
            /**
             * Stored as given; no date parsing takes place here.
             */
            private String update_time;

            public String getReason_id() {
                return reason_id;
            }

            public String getReason_info() {
                return reason_info;
            }

            public String getReason_type() {
                return reason_type;
            }

            public String getSort() {
                return sort;
            }

            public String getType() {
                return type;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setReason_id(String reason_id) {
                this.reason_id = reason_id;
            }

            public void setReason_info(String reason_info) {
                this.reason_info = reason_info;
            }

            public void setReason_type(String reason_type) {
                this.reason_type = reason_type;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}

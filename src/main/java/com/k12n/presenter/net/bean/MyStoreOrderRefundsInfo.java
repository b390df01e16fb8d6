/*
 * Holds a list of order refund records, each with its own list of goods lines, as plain data with
 * only get and set behaviour. The outer class and both nested classes implement Serializable, so
 * the whole tree can be written with Java serialization as one object graph. Amounts, states,
 * counts and times are kept as strings. Any caller doing arithmetic or comparison must parse them
 * and must handle null for fields that were never set.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

public class MyStoreOrderRefundsInfo implements Serializable {


    /**
     * The outer object's only field. It stays null until setRefund_return_list is called, so
     * callers that iterate it must check for null first.
     */
    private List<RefundReturnListBean> refund_return_list;

    /**
     * Returns the stored list itself, not a copy. Changes made through the result are seen by
     * every holder of this object.
     */
    public List<RefundReturnListBean> getRefund_return_list() {
        return refund_return_list;
    }

    /**
     * Stores the given reference as is. Later changes the caller makes to that list show through
     * the getter.
     */
    public void setRefund_return_list(List<RefundReturnListBean> refund_return_list) {
        this.refund_return_list = refund_return_list;
    }

    /**
     * One refund record: identifiers, store, amount, three state strings with two companion _v
     * strings, and the goods it covers. It is static, so it can be built without an outer
     * instance.
     */
    public static class RefundReturnListBean implements Serializable {

        private String refund_id;
        private String order_id;
        private String order_sn;
        private String refund_sn;
        private String store_id;
        private String store_name;
        /**
         * The amount is text, for example "12.50". Turning it into a number needs parsing and a
         * plan for null or malformed values.
         */
        private String refund_amount;
        /**
         * ship_state, seller_state and admin_state are independent strings. Nothing here links
         * them or checks their values.
         */
        private String ship_state;
        private String seller_state;
        private String admin_state;
        private String add_time;
        /**
         * These are paired with seller_state and admin_state by name only. The class sets and
         * returns each of the four separately, so updating one never updates its partner.
         */
        private String seller_state_v;
        private String admin_state_v;
        private List<GoodsListBean> goods_list;
        /**
         * The fields from here down are public with no accessors and are read and written
         * directly. This goods_num is a different field from GoodsListBean.goods_num.
         */
        public String goods_num;
        public String if_cancel;
        /**
         * As a primitive int, this reads 0 when never assigned, not null, so 0 cannot be told
         * apart from a missing value.
         */
        public int order_list_type;
        public String refund_sale_type;
        public String returns_address;
        public String zsa_banner;
        public String zsa_name;

        public String getRefund_id() {
            return refund_id;
        }

        public void setRefund_id(String refund_id) {
            this.refund_id = refund_id;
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

        public String getRefund_sn() {
            return refund_sn;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getShip_state() {
            return ship_state;
        }

        public void setShip_state(String ship_state) {
            this.ship_state = ship_state;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public void setSeller_state(String seller_state) {
            this.seller_state = seller_state;
        }

        public String getAdmin_state() {
            return admin_state;
        }

        public void setAdmin_state(String admin_state) {
            this.admin_state = admin_state;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSeller_state_v() {
            return seller_state_v;
        }

        public void setSeller_state_v(String seller_state_v) {
            this.seller_state_v = seller_state_v;
        }

        public String getAdmin_state_v() {
            return admin_state_v;
        }

        public void setAdmin_state_v(String admin_state_v) {
            this.admin_state_v = admin_state_v;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One goods line inside a refund record. Like its parent it is Serializable, so it travels
         * with the record.
         */
        public static class GoodsListBean implements Serializable {

            private String goods_id;
            private String goods_name;
            private String goods_num;
            private String goods_price;
            private String goods_image;
            /**
             * Typed as Object, so any value can be stored. For the enclosing record to serialize,
             * whatever is stored here must itself be Serializable at runtime, or Java
             * serialization throws NotSerializableException.
             */
            private Object goods_spec;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            /**
             * No type is enforced on set, so callers must inspect or cast the returned Object
             * themselves.
             */
            public Object getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(Object goods_spec) {
                this.goods_spec = goods_spec;
            }
        }


    }
}

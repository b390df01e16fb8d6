/*
 * Models a list of refund and return requests, each with its own goods list, as three levels of
 * nested records. The outer object holds the list, each RefundReturnListBean holds one request's
 * states, amounts and order references plus its goods, and each GoodsListBean holds one item. The
 * classes only store values handed to setters or public fields and give them back unchanged. All
 * three implement Serializable, so an instance can pass through Java serialization as long as the
 * runtime list objects and goods_spec values are serializable too.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

public class MyAlterOrderReturnsInfo  implements Serializable{

    /**
     * Declared as the List interface, which is not itself Serializable; serializing works only
     * when the list supplied at runtime is, as ArrayList is. It stays null until set.
     */
    private List<RefundReturnListBean> refund_return_list;

    /**
     * Returns the live list, so adding or removing entries through it changes this object's
     * contents.
     */
    public List<RefundReturnListBean> getRefund_return_list() {
        return refund_return_list;
    }

    public void setRefund_return_list(List<RefundReturnListBean> refund_return_list) {
        this.refund_return_list = refund_return_list;
    }

    public static class RefundReturnListBean implements Serializable {

        /**
         * Fields default to null, and amounts, times and states are all kept as text with no
         * parsing here.
         */
        private String add_time;
        private String admin_state;
        /**
         * admin_state and admin_state_v, like seller_state and seller_state_v, are separate fields
         * set independently, and nothing keeps each pair in step.
         */
        private String admin_state_v;
        private String delay_state;
        private List<GoodsListBean> goods_list;
        private String order_id;
        private String order_sn;
        private String refund_amount;
        private String refund_id;
        private String refund_sn;
        private String return_type;
        private String returns_address;
        private String seller_state;
        private String seller_state_v;
        private String ship_state;
        private String store_id;
        private String store_name;
        /**
         * Public int with no accessors; it is 0 when nothing assigns it, so an unset value cannot
         * be told apart from an explicit 0.
         */
        public int order_list_type;

        public String getAdd_time() {
            return add_time;
        }

        public String getAdmin_state() {
            return admin_state;
        }

        public String getAdmin_state_v() {
            return admin_state_v;
        }

        public String getDelay_state() {
            return delay_state;
        }

        /**
         * May return null when no goods were set; null and an empty list are different states for
         * a caller that loops over the result.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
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

        public String getReturns_address() {
            return returns_address;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public String getSeller_state_v() {
            return seller_state_v;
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

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAdmin_state(String admin_state) {
            this.admin_state = admin_state;
        }

        public void setAdmin_state_v(String admin_state_v) {
            this.admin_state_v = admin_state_v;
        }

        public void setDelay_state(String delay_state) {
            this.delay_state = delay_state;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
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

        public void setReturns_address(String returns_address) {
            this.returns_address = returns_address;
        }

        public void setSeller_state(String seller_state) {
            this.seller_state = seller_state;
        }

        public void setSeller_state_v(String seller_state_v) {
            this.seller_state_v = seller_state_v;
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

        /**
         * Static and nested inside RefundReturnListBean, so code outside refers to it as
         * MyAlterOrderReturnsInfo.RefundReturnListBean.GoodsListBean.
         */
        public static class GoodsListBean implements Serializable {

            private String goods_id;
            private String goods_image;
            private String goods_name;
            private String goods_num;
            /**
             * Price is text, so a caller computing a line total, for example "12.50" times
             * goods_num "2" giving 25.00, must parse both values first.
             */
            private String goods_price;
            /**
             * Typed as Object, so any value can be stored; serializing the enclosing objects
             * throws NotSerializableException if the value put here is not Serializable.
             */
            private Object goods_spec;
            private String goods_state_v;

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

            /**
             * Callers must cast the result to the type they expect, and a wrong cast fails at
             * runtime with ClassCastException.
             */
            public Object getGoods_spec() {
                return goods_spec;
            }

            public String getGoods_state_v() {
                return goods_state_v;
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

            public void setGoods_spec(Object goods_spec) {
                this.goods_spec = goods_spec;
            }

            public void setGoods_state_v(String goods_state_v) {
                this.goods_state_v = goods_state_v;
            }
        }
    }
}

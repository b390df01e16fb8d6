/*
 * Models an order confirmation as a tree of serializable string holders. The top level has two
 * hashes and a total, one address record, one pair of offline-payment hashes, and a list of
 * per-store carts, each with its own goods list. Every class in the tree implements Serializable
 * and is static, so each can stand alone; adding a non-serializable field anywhere would make the
 * whole object fail to serialize. Nothing here computes or checks values: totals, freights and
 * prices are kept exactly as given.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The whole tree serializes only while every field type, the nested beans and the List elements,
 * is serializable; any list set here must itself be serializable, as ArrayList is.
 */
public class GoodsOrderConfirmInfo implements Serializable {

    /**
     * Opaque hash strings; this class neither builds nor checks them.
     */
    private String vat_hash;
    private String freight_hash;
    /**
     * The total is text, and nothing keeps it consistent with the store totals and freights, so a
     * total of "25.00" is not checked against stores of "20.00" and "5.00".
     */
    private String order_amount;
    /**
     * There is one address and one hash pair per confirmation, unlike the per-store list below.
     */
    private AddressInfoBean address_info;
    private AddressApiBean address_api;
    /**
     * One entry per store, and each entry holds its own goods list, so visiting every goods line
     * needs two nested loops.
     */
    private List<StoreCartListBean> store_cart_list;

    public String getVat_hash() {
        return vat_hash;
    }

    public void setVat_hash(String vat_hash) {
        this.vat_hash = vat_hash;
    }

    public String getFreight_hash() {
        return freight_hash;
    }

    public void setFreight_hash(String freight_hash) {
        this.freight_hash = freight_hash;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

    public AddressApiBean getAddress_api() {
        return address_api;
    }

    public void setAddress_api(AddressApiBean address_api) {
        this.address_api = address_api;
    }

    public List<StoreCartListBean> getStore_cart_list() {
        return store_cart_list;
    }

    public void setStore_cart_list(List<StoreCartListBean> store_cart_list) {
        this.store_cart_list = store_cart_list;
    }

    /**
     * Delivery address with a recipient name and phone plus a separate contact name and phone.
     * complete_address sits beside the split area_info and address fields and is not derived from
     * them here.
     */
    public static class AddressInfoBean implements Serializable {

        /**
         * The flag is a string; this class does not define its true and false values.
         */
        private String is_default;
        private String address_id;
        private String true_name;
        private String area_info;
        private String address;
        private String mob_phone;
        private String seller_name;
        private String telphone;
        private String complete_address;
        private String contacts_name;
        private String contacts_phone;

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public void setMob_phone(String mob_phone) {
            this.mob_phone = mob_phone;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getComplete_address() {
            return complete_address;
        }

        public void setComplete_address(String complete_address) {
            this.complete_address = complete_address;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

    }

    /**
     * Holds only a pair of hashes; OrderChangeAddressInfo has fields with the same two names, and
     * nothing here copies between them.
     */
    public static class AddressApiBean implements Serializable {

        private String offpay_hash;
        private String offpay_hash_batch;

        public String getOffpay_hash() {
            return offpay_hash;
        }

        public void setOffpay_hash(String offpay_hash) {
            this.offpay_hash = offpay_hash;
        }

        public String getOffpay_hash_batch() {
            return offpay_hash_batch;
        }

        public void setOffpay_hash_batch(String offpay_hash_batch) {
            this.offpay_hash_batch = offpay_hash_batch;
        }

    }

    /**
     * Per-store slice of the cart: a store id, that store's goods total and freight as strings,
     * and its goods lines.
     */
    public static class StoreCartListBean implements Serializable {

        private String store_id;
        private String store_goods_total;
        /**
         * Freight is kept apart from store_goods_total, and nothing here decides whether the total
         * includes it.
         */
        private String store_goods_freight;
        private List<GoodsListBean> goods_list;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_goods_total() {
            return store_goods_total;
        }

        public void setStore_goods_total(String store_goods_total) {
            this.store_goods_total = store_goods_total;
        }

        public String getStore_goods_freight() {
            return store_goods_freight;
        }

        public void setStore_goods_freight(String store_goods_freight) {
            this.store_goods_freight = store_goods_freight;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes lines changes this
         * store's cart.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Nested two levels deep and referenced as
         * GoodsOrderConfirmInfo.StoreCartListBean.GoodsListBean, so it is a different type from
         * the GoodsListBean classes elsewhere in this package.
         */
        public static class GoodsListBean implements Serializable {

            private String goods_id;
            private String goods_name;
            private String goods_image;
            private String goods_price;
            /**
             * Quantity is a string. A line cost is price times quantity after parsing, for example
             * "12.50" and "2" give 25.00, and nothing here computes it.
             */
            private String goods_num;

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

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

        }
    }
}

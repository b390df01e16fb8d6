/*
 * Models a shopping-cart response as plain Serializable beans: a numeric code plus a list of
 * per-store DataBean entries. Each store carries its id and name, an is_all string, a list of
 * current goods and a list of overdue goods. Values are stored as received, mostly as strings,
 * with no parsing or checking here, so prices and counts stay text until the reading code converts
 * them. OverdueAdapter reads the OverdueShopListBean entries directly to draw lapsed goods.
 */
package com.k12n.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class CartDataBean implements Serializable {

    /**
     * Status value of the response; nothing here interprets it.
     */
    private int code;
    /**
     * Null until set; getData returns this same list, so changes made by callers go into the
     * stored data.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One store's part of the cart, grouping its live goods and its lapsed goods under a shared
     * store id.
     */
    public static class DataBean implements Serializable {
        /**
         * The setter assigns this field without "this." because its parameter name differs only in
         * the case of the first letter.
         */
        private List<OverdueShopListBean> Overdue_shopList;

        /**
         * Kept as text; nothing in this class turns it into a boolean.
         */
        private String is_all;
        private String store_id;
        private String store_name;
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getIs_all() {
            return is_all;
        }

        public List<OverdueShopListBean> getOverdue_shopList() {
            return Overdue_shopList;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setIs_all(String is_all) {
            this.is_all = is_all;
        }

        public void setOverdue_shopList(List<OverdueShopListBean> overdue_shopList) {
            Overdue_shopList = overdue_shopList;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        /**
         * One live cart line. All fields are private strings behind accessors except buy_limit, a
         * public int that has no accessor.
         */
        public static class GoodsListBean implements Serializable {

            private String bl_id;
            /**
             * The only numeric field; it stays 0 when never set. Level1CartItem carries a value of
             * the same name, and ShoppingCarAdapter passes that value to the subtract callback.
             */
            public int buy_limit;
            private String cart_id;

            private String detail_url;
            /**
             * Typed as Object, so its shape is not fixed here; if it holds a value that is not
             * Serializable, serializing the bean throws NotSerializableException.
             */
            private Object gift_list;
            private String goods_id;
            private String goods_image;
            private String goods_name;
            private String goods_num;
            private String goods_price;
            private String goods_spec;
            private String goods_type;
            private String status;
            private String store_id;
            /**
             * Stored as received; setting goods_price or goods_num does not recompute it.
             */
            private String total_price;
            private String usable_repertory;

            public String getBl_id() {
                return bl_id;
            }


            public String getCart_id() {
                return cart_id;
            }


            public String getDetail_url() {
                return detail_url;
            }

            public Object getGift_list() {
                return gift_list;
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

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getStatus() {
                return status;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getTotal_price() {
                return total_price;
            }



            public String getUsable_repertory() {
                return usable_repertory;
            }

            public void setBl_id(String bl_id) {
                this.bl_id = bl_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public void setGift_list(Object gift_list) {
                this.gift_list = gift_list;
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

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public void setUsable_repertory(String usable_repertory) {
                this.usable_repertory = usable_repertory;
            }
        }

        /**
         * Has the same fields as GoodsListBean except buy_limit, but as public fields with no
         * accessors; OverdueAdapter reads them directly.
         */
        public static class OverdueShopListBean implements Serializable {//失效商品
            public String bl_id;
            public String cart_id;

            public String detail_url;
            public Object gift_list;
            public String goods_id;
            public String goods_image;
            public String goods_name;
            /**
             * goods_num and goods_price must be decimal text, because OverdueAdapter builds a
             * BigDecimal from each; null or non-numeric text throws while the row is bound.
             */
            public String goods_num;
            public String goods_price;
            public String goods_spec;
            public String goods_type;
            public String status;
            public String store_id;
            public String total_price;
            public String usable_repertory;
        }
    }
}

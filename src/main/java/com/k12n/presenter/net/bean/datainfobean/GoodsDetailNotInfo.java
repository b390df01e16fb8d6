/*
 * Wraps one response as an int code plus a single DataBean, which carries goods and package fields
 * and a nested list of GoodsListBean entries. Data goes in through setters, from the outer object
 * to DataBean to each list entry, and comes out through getters that return stored values
 * unchanged. Prices, stock and sort values are strings while goods_snapshoot_price and status are
 * ints, so callers must parse the strings and treat an unset int as 0. No method validates or
 * links the fields, so keeping goods_id, pack_id and the list consistent is up to whoever fills
 * the object.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class GoodsDetailNotInfo {

    /**
     * A single object, not a list; null until setData is called, so getData().getGoods_id() throws
     * NullPointerException on an unfilled instance.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from a received 0.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Holds flat fields for one goods entry and its package, plus goods_list; it has only the
     * default constructor, so every field starts null or 0.
     */
    public static class DataBean {

        private String accurate_class;
        private String activity_id;
        private String detail_url;
        private String discount;
        private String free_freight;
        private String goods_contens;
        private String goods_id;
        private String goods_image;
        /**
         * Prices are text, for example "12.50"; joining two of them with + concatenates them into
         * "12.5012.50", so parse them before any arithmetic.
         */
        private String goods_marketprice;
        private String goods_name;
        private String goods_price;
        private String goods_show_name;
        /**
         * Unlike the other prices this is an int, so it holds no fraction; a value such as 12.5
         * cannot be stored here.
         */
        private int goods_snapshoot_price;
        private String is_mandatory;
        private String pack_goods_sort;
        /**
         * Stock as text; Integer.parseInt throws NumberFormatException on null, empty or
         * non-numeric input, so handle those cases before using it as a count.
         */
        private String pack_goods_stock;
        private String pack_goods_type;
        private String pack_id;
        private String pack_marketprice;
        private String pack_price;
        private String sapg_id;
        private String show_pack_name;
        /**
         * An int like goods_snapshoot_price, so a missing status reads as 0 rather than null.
         */
        private int status;
        private String store_id;
        private String store_name;
        private String zsa_id;
        /**
         * Null until setGoods_list is called; getGoods_list returns this same reference, so edits
         * through it change this object.
         */
        private List<GoodsListBean> goods_list;

        public String getAccurate_class() {
            return accurate_class;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFree_freight() {
            return free_freight;
        }

        public String getGoods_contens() {
            return goods_contens;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_show_name() {
            return goods_show_name;
        }

        public int getGoods_snapshoot_price() {
            return goods_snapshoot_price;
        }

        public String getIs_mandatory() {
            return is_mandatory;
        }

        public String getPack_goods_sort() {
            return pack_goods_sort;
        }

        public String getPack_goods_stock() {
            return pack_goods_stock;
        }

        public String getPack_goods_type() {
            return pack_goods_type;
        }

        public String getPack_id() {
            return pack_id;
        }

        public String getPack_marketprice() {
            return pack_marketprice;
        }

        public String getPack_price() {
            return pack_price;
        }

        public String getSapg_id() {
            return sapg_id;
        }

        public String getShow_pack_name() {
            return show_pack_name;
        }

        public int getStatus() {
            return status;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getZsa_id() {
            return zsa_id;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setAccurate_class(String accurate_class) {
            this.accurate_class = accurate_class;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setFree_freight(String free_freight) {
            this.free_freight = free_freight;
        }

        public void setGoods_contens(String goods_contens) {
            this.goods_contens = goods_contens;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_show_name(String goods_show_name) {
            this.goods_show_name = goods_show_name;
        }

        public void setGoods_snapshoot_price(int goods_snapshoot_price) {
            this.goods_snapshoot_price = goods_snapshoot_price;
        }

        public void setIs_mandatory(String is_mandatory) {
            this.is_mandatory = is_mandatory;
        }

        public void setPack_goods_sort(String pack_goods_sort) {
            this.pack_goods_sort = pack_goods_sort;
        }

        public void setPack_goods_stock(String pack_goods_stock) {
            this.pack_goods_stock = pack_goods_stock;
        }

        public void setPack_goods_type(String pack_goods_type) {
            this.pack_goods_type = pack_goods_type;
        }

        public void setPack_id(String pack_id) {
            this.pack_id = pack_id;
        }

        public void setPack_marketprice(String pack_marketprice) {
            this.pack_marketprice = pack_marketprice;
        }

        public void setPack_price(String pack_price) {
            this.pack_price = pack_price;
        }

        public void setSapg_id(String sapg_id) {
            this.sapg_id = sapg_id;
        }

        public void setShow_pack_name(String show_pack_name) {
            this.show_pack_name = show_pack_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setZsa_id(String zsa_id) {
            this.zsa_id = zsa_id;
        }

        /**
         * Stores the given list as-is; passing null clears it, and later changes to the passed
         * list show through this object.
         */
        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Nested inside DataBean, so outside code names it
         * GoodsDetailNotInfo.DataBean.GoodsListBean, a type distinct from
         * SubAfterSaleDetialInfo.GoodsListBean despite the same simple name, so the two cannot be
         * assigned to each other. It keeps only an id, an image and a name.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_image;
            private String goods_name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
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
        }
    }
}

/*
 * Holds a two-level catalogue: a list of ListBean groups, each with a name, id and image plus its
 * own list of GoodsListBean products. Every field is a String with plain getters and setters and
 * no validation or conversion, so prices stay as text. In the code shown, the products are read by
 * the nested adapter in RetailBookAdapter, which shows the image, name, price and market price and
 * uses goods_id to open a detail screen.
 */
package com.k12n.home;

import java.util.List;

public class HomeTwoBean {

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Null until setList is called; getList hands back the stored reference itself, so a caller
     * that changes the returned list changes this bean.
     */
    private List<ListBean> list;

    public static class ListBean {

        private String stc_name;
        private String stc_id;
        private String stc_img;
        /**
         * Null until setGoods_list is called, so a group built without it has no product list at
         * all rather than an empty one.
         */
        private List<GoodsListBean> goods_list;

        public String getStc_name() {
            return stc_name;
        }

        public void setStc_name(String stc_name) {
            this.stc_name = stc_name;
        }

        public String getStc_id() {
            return stc_id;
        }

        public void setStc_id(String stc_id) {
            this.stc_id = stc_id;
        }

        public String getStc_img() {
            return stc_img;
        }

        public void setStc_img(String stc_img) {
            this.stc_img = stc_img;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            private String goods_id;
            private String goods_commonid;
            private String goods_name;
            /**
             * Kept as text: RetailBookAdapter prefixes it with "¥" through String.concat, which
             * throws NullPointerException when this is null, so it must be set before a row is
             * bound.
             */
            private String goods_price;
            private String goods_promotion_price;
            private String goods_image;
            private String goods_marketprice;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_commonid() {
                return goods_commonid;
            }

            public void setGoods_commonid(String goods_commonid) {
                this.goods_commonid = goods_commonid;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_promotion_price() {
                return goods_promotion_price;
            }

            public void setGoods_promotion_price(String goods_promotion_price) {
                this.goods_promotion_price = goods_promotion_price;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }
        }
    }
}

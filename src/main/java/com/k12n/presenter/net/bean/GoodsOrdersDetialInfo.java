/*
 * Holds only nested types: an order-info class with no fields of its own and, inside it, a
 * goods-line class with id, name, image URL, quantity and price as strings.
 */
package com.k12n.presenter.net.bean;

/**
 * Has no fields, so an instance of the outer class carries no data; the nested classes are used on
 * their own.
 */
public class GoodsOrdersDetialInfo {

    /**
     * Has no fields and no list of goods lines, so goods lines have to be held outside it.
     */
    public static class OrderInfoBean {

        /**
         * Referenced as GoodsOrdersDetialInfo.OrderInfoBean.GoodsListBean. Its image field is
         * named image_url, not goods_image as in the confirmation bean.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_name;
            private String image_url;
            private String goods_num;
            private String goods_price;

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

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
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

        }
    }
}

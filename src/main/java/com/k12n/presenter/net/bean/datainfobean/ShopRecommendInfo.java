/*
 * Holds a titled recommendation block and its list of goods, each goods entry carrying id, name,
 * image, price and market price as strings. The getters and setters only store and return fields,
 * with no checks or conversion.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class ShopRecommendInfo {

    private String title;
    /**
     * Getter and setter hand over the same list reference without copying, so a caller's changes
     * to it show up here. It stays null until set.
     */
    private List<GoodsListBean> goods_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods entry. All five values are kept as text, so any numeric handling, such as
     * comparing price with market price, must parse them first.
     */
    public static class GoodsListBean {

        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String goods_price;
        private String goods_marketprice;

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

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

    }
}

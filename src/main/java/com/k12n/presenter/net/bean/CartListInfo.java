/*
 * Cart data with a count and a sum as strings, then cart_list, whose entries each hold a goods
 * list. Each goods line carries ids, name, image, price and quantity as strings, plus two separate
 * booleans, ischecked and isSelect. Both are false until set, and neither is derived from the
 * other here.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class CartListInfo {

    /**
     * Count and sum are held as given and not recomputed from cart_list here.
     */
    private String cart_count;
    private String sum;
    private List<CartListBean> cart_list;

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<CartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    /**
     * One cart entry wrapping a list of goods lines.
     */
    public static class CartListBean {

        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {

            private String cart_id;
            private String goods_id;
            private String goods_name;
            private String goods_image;
            private String goods_price;
            private String goods_num;
            /**
             * Read through two getters, ischecked() and getIschecked(), which return the same
             * value.
             */
            private boolean ischecked;
            /**
             * A separate flag with its own getter and setter; changing it leaves ischecked as it
             * was.
             */
            private boolean isSelect;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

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

            public boolean ischecked() {
                return ischecked;
            }

            public boolean getIschecked() {
                return ischecked;
            }

            public void setIschecked(boolean ischecked) {
                this.ischecked = ischecked;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

        }
    }
}

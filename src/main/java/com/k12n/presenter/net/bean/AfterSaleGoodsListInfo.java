/*
 * Holds one order's after-sale data: the order's identifiers, a list of goods items and a list of
 * reasons. Getters hand back the stored lists themselves, so changes made through them change this
 * object. Every goods item keeps its values as Strings except one boolean selection flag. No field
 * has a default, so lists and Strings stay null until set.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class AfterSaleGoodsListInfo {

    private String order_sn;
    private String zsp_id;
    /**
     * Null until setGoods_info runs, so iterating the result of getGoods_info needs a null check
     * first.
     */
    private List<GoodsInfoBean> goods_info;
    /**
     * ReasonBean is declared elsewhere; this class only stores the list reference.
     */
    private List<ReasonBean> reason;
    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public List<ReasonBean> getReason() {
        return reason;
    }

    public String getZsp_id() {
        return zsp_id;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    public void setZsp_id(String zsp_id) {
        this.zsp_id = zsp_id;
    }

    /**
     * Static nested class, so items can be created without an enclosing AfterSaleGoodsListInfo
     * instance.
     */
    public static class GoodsInfoBean {

        private String goods_id;
        private String goods_name;
        private String goods_number;
        private String order_id;
        /**
         * Each item repeats order_sn from the outer object. Nothing here keeps the two values
         * equal.
         */
        private String order_sn;
        private String goods_price;
        private String goods_image;
        private String goods_type;
        private String is_mandatory;
        private String refund_state;
        /**
         * num and goods_number are separate String fields with no link between them; setting one
         * leaves the other unchanged.
         */
        private String num;
        /**
         * The only primitive field in the class. It starts as false and can never be null, unlike
         * the String fields around it.
         */
        private boolean isChecked;
        private String brief;
        private String goods_contens;
        private String goods_erp_id;
        private String isbn;
        /**
         * Prices are text, so comparing goods_price with goods_marketprice or goods_discount_price
         * needs numeric parsing. As Strings, "9.00" compares greater than "10.00".
         */
        private String goods_marketprice;
        private String goods_discount_price;

        public String getBrief() {
            return brief;
        }

        public String getGoods_contens() {
            return goods_contens;
        }

        public String getGoods_discount_price() {
            return goods_discount_price;
        }

        public String getGoods_erp_id() {
            return goods_erp_id;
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

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_type() {
            return goods_type;
        }

        /**
         * Uses the get prefix for a boolean, so code looking for isIsChecked will not find an
         * accessor.
         */
        public boolean getIsChecked() {
            return isChecked;
        }

        public String getIs_mandatory() {
            return is_mandatory;
        }

        public String getIsbn() {
            return isbn;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setGoods_contens(String goods_contens) {
            this.goods_contens = goods_contens;
        }

        public void setGoods_discount_price(String goods_discount_price) {
            this.goods_discount_price = goods_discount_price;
        }

        public void setGoods_erp_id(String goods_erp_id) {
            this.goods_erp_id = goods_erp_id;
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

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setIs_mandatory(String is_mandatory) {
            this.is_mandatory = is_mandatory;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }
    }


}

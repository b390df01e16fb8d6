/*
 * Wraps a response of a numeric code, an error text and a list of item records. The outer class
 * only stores these values. The nested record type is a flat holder of fourteen string fields with
 * a getter and setter each, and no method validates, converts or combines them.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class PackageDetialInfoB {

    /**
     * Stays 0 unless set; the class gives no meaning to any particular value.
     */
    private int code;
    private String error;
    /**
     * Null until setData runs, so a missing list and an empty list are different states and
     * callers check for null before iterating. The setter stores the given reference without
     * copying, so later changes to that list show through getData.
     */
    private List<PackageDetialBDataBean> data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<PackageDetialBDataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(List<PackageDetialBDataBean> data) {
        this.data = data;
    }

    /**
     * Prices, timestamps, ids and is_mandatory are all stored as strings, so any arithmetic or
     * comparison needs parsing by the caller, and a failed parse surfaces there rather than here.
     */
    public static class PackageDetialBDataBean {

        private String goods_id;
        private String goods_name;
        private String erp_id;
        private String goods_type;
        private String store_id;
        private String is_mandatory;
        /**
         * goods_price and goods_marketprice are separate texts; nothing here relates one to the
         * other or checks that either is numeric.
         */
        private String goods_price;
        private String goods_marketprice;
        private String goods_image;
        /**
         * goods_addtime and goods_edittime are plain text with no format enforced, so comparing
         * them as strings only orders them correctly if every value uses the same fixed-width
         * format.
         */
        private String goods_addtime;
        private String goods_edittime;
        private String brief;
        private String store_name;
        /**
         * isbn is text, so leading zeros are kept exactly as set.
         */
        private String isbn;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getErp_id() {
            return erp_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getIs_mandatory() {
            return is_mandatory;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_addtime() {
            return goods_addtime;
        }

        public String getGoods_edittime() {
            return goods_edittime;
        }

        public String getBrief() {
            return brief;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setErp_id(String erp_id) {
            this.erp_id = erp_id;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setIs_mandatory(String is_mandatory) {
            this.is_mandatory = is_mandatory;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_addtime(String goods_addtime) {
            this.goods_addtime = goods_addtime;
        }

        public void setGoods_edittime(String goods_edittime) {
            this.goods_edittime = goods_edittime;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }
    }
}

/*
 * Models a titled list of goods entries, and SmallBReadAdapter renders each GoodsListBean entry as
 * one row. Both classes implement Serializable, so an instance and its nested goods can be written
 * out as one object graph.
 */
package com.k12n.smallb;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing fields changes it, and copies serialized before the change then fail to deserialize.
 */
public class SmallBReadBean implements Serializable {



    /**
     * Declared as List, so serialization only succeeds if the runtime list is itself Serializable,
     * as ArrayList is; the getter returns this same list, not a copy.
     */
    private List<GoodsListBean> goods_list;

    private String title;

    private int has_goods;



    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getTitle() {
        return title;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * One goods entry. Every value except goods_type is text, and nothing here parses or validates
     * it, so prices reach the adapter exactly as stored.
     */
    public static class GoodsListBean implements Serializable {

        private String detail_url;

        private String erp_goods_id;

        private String goods_id;

        private String goods_image;

        /**
         * Passed unchanged, together with the market-price view, to TextViewFlags.setFlags in
         * SmallBReadAdapter.
         */
        private String goods_marketprice;

        private String goods_name;

        private String goods_price;

        /**
         * An int, unlike the String goods_type in SmallBean.GoodsListBean; SmallBReadAdapter
         * compares it with 3, and it reads 0 if it was never set.
         */
        private int goods_type;

        private String grade;

        private String package_goods_market_price;

        private String package_goods_price;

        /**
         * Public and without accessors, so callers read and write it directly, unlike the private
         * fields around it.
         */
        public String status;

        private String store_goods_name;

        private String store_id;

        /**
         * Held as text here, while SmallBean.GoodsListBean holds a field of the same name as
         * Object.
         */
        private String usable_repertory;


        public String getDetail_url() {
            return detail_url;
        }

        public String getErp_goods_id() {
            return erp_goods_id;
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

        public int getGoods_type() {
            return goods_type;
        }

        public String getGrade() {
            return grade;
        }

        public String getPackage_goods_market_price() {
            return package_goods_market_price;
        }

        public String getPackage_goods_price() {
            return package_goods_price;
        }

        public String getStore_goods_name() {
            return store_goods_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getUsable_repertory() {
            return usable_repertory;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public void setErp_goods_id(String erp_goods_id) {
            this.erp_goods_id = erp_goods_id;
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

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setPackage_goods_market_price(String package_goods_market_price) {
            this.package_goods_market_price = package_goods_market_price;
        }

        public void setPackage_goods_price(String package_goods_price) {
            this.package_goods_price = package_goods_price;
        }

        public void setStore_goods_name(String store_goods_name) {
            this.store_goods_name = store_goods_name;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setUsable_repertory(String usable_repertory) {
            this.usable_repertory = usable_repertory;
        }
    }

}

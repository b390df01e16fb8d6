/*
 * Serializable holder for a package order. It has two ids, a list of books with id, count, name
 * and image, a total price, a package name, a pay way and a close value. The outer and nested
 * classes both implement Serializable, so the book entries do not block serializing the whole
 * object.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

public class BookGoodInfo implements Serializable {

    private String zsa_id;
    private String zsp_id;
    private List<BookOrderInfo> goods_info;
    /**
     * The total is held as a string and is not computed from the items here.
     */
    private String totalprice;
    private String close;
    private String packagename;
    private String package_payway;

    public String getZsa_id() {
        return zsa_id;
    }

    public void setZsa_id(String zsa_id) {
        this.zsa_id = zsa_id;
    }

    public String getZsp_id() {
        return zsp_id;
    }

    public void setZsp_id(String zsp_id) {
        this.zsp_id = zsp_id;
    }

    public List<BookOrderInfo> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<BookOrderInfo> goods_info) {
        this.goods_info = goods_info;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getPackage_payway() {
        return package_payway;
    }

    public void setPackage_payway(String package_payway) {
        this.package_payway = package_payway;
    }

    /**
     * One book line in the package.
     */
    public static class BookOrderInfo implements Serializable {

        private String goods_id;
        /**
         * The count is a string as well.
         */
        private String num;
        private String book_name;
        private String book_image;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_image() {
            return book_image;
        }

        public void setBook_image(String book_image) {
            this.book_image = book_image;
        }

    }
}

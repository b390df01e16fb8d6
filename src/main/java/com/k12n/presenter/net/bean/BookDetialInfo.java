/*
 * Holds one book's details as strings: ids, page link, sale and market price, image, name, ISBN
 * and a short description. The prices are strings, so any arithmetic needs parsing first.
 */
package com.k12n.presenter.net.bean;

/**
 * 详情页 H5 传回的图书信息，zsp_id 为套餐 id
 */
public class BookDetialInfo {

    /**
     * Unlike the other fields, this one is public and has no getter or setter, so it is read and
     * written directly.
     */
    public String zsp_id;
    private String goods_id;
    private String detail_url;
    private String goods_price;
    private String goods_marketprice;
    private String goods_image;
    private String goods_name;
    private String isbn;
    private String brief;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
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

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

}

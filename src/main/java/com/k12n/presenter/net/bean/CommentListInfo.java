/*
 * Holds one goods line of an order as a serializable record of strings, with paired getters and
 * setters and no checks, so every field stays null until a setter fills it.
 */
package com.k12n.presenter.net.bean;

/**
 * Implements Serializable, and every field is a String, so instances can be written whole with
 * Java serialization.
 */
public class CommentListInfo implements java.io.Serializable {

    private String order_id;
    private String goods_id;
    private String goods_image;
    private String goods_name;
    /**
     * Status is kept as raw text; this class neither parses nor compares it.
     */
    private String evaliate_status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getEvaliate_status() {
        return evaliate_status;
    }

    public void setEvaliate_status(String evaliate_status) {
        this.evaliate_status = evaliate_status;
    }

}

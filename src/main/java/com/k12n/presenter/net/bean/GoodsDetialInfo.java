/*
 * Holds a goods detail record that mixes public fields with a few private fields behind accessors,
 * plus a nested serializable GoodsInfo carrying price, name and type text.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

public class GoodsDetialInfo implements Serializable {
    public GoodsInfo goods_info;
    public String goods_id;
    public String store_id;

    /**
     * These two start as empty strings rather than null, but being public they can still be set to
     * null directly.
     */
    public String qiyu_staffId = "";
    public String qiyu_groupId = "";

    /**
     * A private boolean that defaults to false; its getter is isIs_favorate, the is prefix
     * followed by the field name.
     */
    private boolean is_favorate;

    private String detail_url;

    public String goods_image;

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public boolean isIs_favorate() {
        return is_favorate;
    }

    public void setIs_favorate(boolean is_favorate) {
        this.is_favorate = is_favorate;
    }

    /**
     * GoodsInfo must stay Serializable, since serializing a GoodsDetialInfo with a non-null
     * goods_info would otherwise throw NotSerializableException.
     */
    public static class GoodsInfo implements Serializable {
        public String goods_price;
        public String goods_marketprice;
        public String goods_name;
        public String goods_jingle;
        public String new_type;
    }
}

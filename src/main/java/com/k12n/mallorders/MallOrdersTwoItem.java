/*
 * Child row of the expandable order list: one goods item with its order amount, shipping fee, type
 * labels and reason list, filled through either of its two constructors.
 */
package com.k12n.mallorders;

import java.io.Serializable;
import java.util.List;

public class MallOrdersTwoItem implements Serializable {
    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String goods_num;
    public String goods_price;
    public String order_amount;
    public String shipping_fee;
    public String position;
    /**
     * goods_num and goods_nums are separate fields; each constructor sets both, each from its own
     * argument.
     */
    public String goods_nums;
    public int size;
    public List<String> goodsType;
    public String goods_after_type;
    public String poor_card;
    /**
     * Holds ReasonBean entries; ReasonBean implements Serializable, so these entries can be
     * written out along with this item.
     */
    public List<MallOrdersBean.DataBean.ReasonBean> mOrderListBeans;

    /**
     * The shorter constructor leaves goods_after_type and poor_card null.
     */
    public MallOrdersTwoItem(String goods_id, String goods_name, String goods_image, String goods_num, String goods_price, String order_amount,String goods_nums, String shipping_fee, String position, int size, List<String> goodsType,List<MallOrdersBean.DataBean.ReasonBean> mOrderListBeans) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_image = goods_image;
        this.goods_num = goods_num;
        this.goods_price = goods_price;
        this.order_amount = order_amount;
        this.goods_nums = goods_nums;
        this.shipping_fee = shipping_fee;
        this.position = position;
        this.size = size;
        this.goodsType = goodsType;
        this.mOrderListBeans = mOrderListBeans;
    }

    /**
     * Takes the same arguments as the shorter constructor, plus goods_after_type and poor_card
     * passed last.
     */
    public MallOrdersTwoItem(String goods_id, String goods_name, String goods_image, String goods_num, String goods_price, String order_amount, String goods_nums, String shipping_fee, String position, int size, List<String> goodsType, List<MallOrdersBean.DataBean.ReasonBean> mOrderListBeans, String goods_after_type,String poor_card) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_image = goods_image;
        this.goods_num = goods_num;
        this.goods_price = goods_price;
        this.order_amount = order_amount;
        this.goods_nums = goods_nums;
        this.shipping_fee = shipping_fee;
        this.position = position;
        this.size = size;
        this.goodsType = goodsType;
        this.goods_after_type = goods_after_type;
        this.mOrderListBeans = mOrderListBeans;
        this.poor_card = poor_card;
    }
}

/*
 * Group row for the expandable order list: one order's summary fields plus its goods rows in
 * mList, given to BaseExpandableRecyclerViewAdapter through getChildCount, isExpandable and
 * getChildAt.
 */
package com.k12n.mallorders;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.io.Serializable;
import java.util.List;

public class MallOrdersOneItem implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<MallOrdersTwoItem>, Serializable {

    public List<MallOrdersTwoItem> mList;
    public String activity_name;
    public String goods_num;
    public String order_amount;
    public String order_id;
    public int order_list_type;
    public String order_sn;
    public String order_type;
    public String pay_sn;
    public String shipping_fee;
    public String state_desc;
    public String store_id;
    public String store_name;
    /**
     * An int here, while MallOrdersTwoItem.position is a String.
     */
    public int position;
    public String is_poor_order;
    @Override
    public int getChildCount() {
        // mList must be set before the adapter asks, because the no-arg constructor leaves it
        // null.
        return mList.size();
    }
    @Override
    public boolean isExpandable() {//是否可以展开
        return getChildCount() > 0;
    }
    @Override
    public MallOrdersTwoItem getChildAt(int childIndex) {
        // An index at or past the end gives null: with 2 children, getChildAt(2) returns null
        // rather than throwing.
        return mList.size()<=childIndex?null:mList.get(childIndex);
    }
    public MallOrdersOneItem(){

    }

    /**
     * Arguments follow this constructor's own order, not the field order, e.g. store_name comes
     * before store_id.
     */
    public MallOrdersOneItem(List<MallOrdersTwoItem> mList, String order_id, int order_list_type, String order_sn, String pay_sn, String order_amount, String store_name, String store_id, String state_desc, String goods_num, String shipping_fee, String activity_name, int position, String order_type, String is_poor_order) {
        this.mList = mList;
        this.order_id = order_id;
        this.order_list_type = order_list_type;
        this.order_sn = order_sn;

        this.pay_sn = pay_sn;
        this.order_amount = order_amount;
        this.store_name = store_name;
        this.store_id = store_id;
        this.state_desc = state_desc;
        this.goods_num = goods_num;
        this.shipping_fee = shipping_fee;
        this.activity_name = activity_name;
        this.position = position;
        this.order_type = order_type;
        this.is_poor_order = is_poor_order;
    }
}

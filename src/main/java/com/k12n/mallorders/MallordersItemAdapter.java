/*
 * Binds a list of mall orders to an expandable list: each group row is one order showing store
 * name, state text and order number, and each child row shows goods details plus action buttons.
 * Orders come from the list given to the constructor, and addData and clearData change that same
 * list. Some buttons start screens directly through the held Activity. The rest go to the
 * GoodsOrderSImpl set through setGoodsOrderS, and do nothing while it is null. An order_list_type
 * of 3 takes its own path for price display, icon, pay, refund and after-sales.
 */
package com.k12n.mallorders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.k12n.R;
import com.k12n.activity.ChosePayActivity;
import com.k12n.activity.GoodsOrdersApplyAfterSalesActivity;
import com.k12n.activity.GoodsOrdersDetailActivity;
import com.k12n.activity.SubscribeOrderDetialActivity;
import com.k12n.activity.SubscribeOrdersAfterMarketActivity;
import com.k12n.kotlin.NewGoodsDetiailActivity;
import com.k12n.util.Glideutils;
import com.k12n.util.GoodsTypeUtils;

import java.util.List;

public class MallordersItemAdapter extends BaseExpandableRecyclerViewAdapter<MallOrdersOneItem, MallOrdersTwoItem, MallordersItemAdapter.GroupVH, MallordersItemAdapter.ChildVH> {
    /**
     * Holds the caller's list object itself, so addData and clearData also change the list the
     * caller passed in.
     */
    private List<MallOrdersOneItem> mMallOrdersOneItemList;
    /**
     * Used both as the Context for new Intents and as the object that starts them.
     */
    private Activity startActivity;

    /**
     * A null list is ignored. Otherwise the items are appended and the whole list is redrawn. This
     * needs the constructor list to be non-null and to support addAll.
     */
    public void addData(List<MallOrdersOneItem> list) {
        if (list == null)
            return;
        mMallOrdersOneItemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Safe when the list is null, and it still triggers a redraw in that case.
     */
    public void clearData() {
        if (mMallOrdersOneItemList != null)
            mMallOrdersOneItemList.clear();
        notifyDataSetChanged();
    }

    public MallordersItemAdapter(List<MallOrdersOneItem> mMallOrdersOneItemList, Activity startActivity) {
        this.mMallOrdersOneItemList = mMallOrdersOneItemList;
        this.startActivity = startActivity;
    }

    /**
     * Stays null until setGoodsOrderS is called. Click handlers read it through the getter when
     * clicked, not when bound, so it can be set after rows are shown.
     */
    private GoodsOrderSImpl mGoodsOrderS;

    public GoodsOrderSImpl getGoodsOrderS() {
        return mGoodsOrderS;
    }

    public void setGoodsOrderS(GoodsOrderSImpl mGoodsOrderS) {
        this.mGoodsOrderS = mGoodsOrderS;
    }

    /**
     * Actions the host screen carries out for a row, each given the order fields it needs, such as
     * order_id, order_sn and order_list_type.
     */
    public interface GoodsOrderSImpl {
        public void setCancel(List<MallOrdersBean.DataBean.ReasonBean> mOrderListBeans, String order_id, int order_list_type);

        public void setAffirm(String order_id, int order_list_type);

        public void setPay(String orderstyle, MallOrdersOneItem mallOrdersOneItem,
                           MallOrdersTwoItem mallOrdersTwoItem);

        public void setRefund(List<MallOrdersBean.DataBean.ReasonBean> mOrderListBeans, String order_id,
                              int order_list_type, String order);

        void sendCancelSolicitOne(List<MallOrdersBean.DataBean.ReasonBean> mOrderListBeans, MallOrdersOneItem mallOrdersOneItem);

        void deleteGoods(String order_sn);
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups instead of failing.
        return mMallOrdersOneItemList == null ? 0 : mMallOrdersOneItemList.size();
    }

    @Override
    public MallOrdersOneItem getGroupItem(int i) {
        // Has no bounds check, so the index must be below getGroupCount().
        return mMallOrdersOneItemList.get(i);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_cart_second_newmollgroup, viewGroup, false);
        return new GroupVH(inflate);
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup viewGroup, int i) {
        inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_cart_second_mollchild, viewGroup, false);
        return new ChildVH(inflate);
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, MallOrdersOneItem groupBean, boolean b) {
        holder.tv_store_name.setText(groupBean.store_name);
        holder.item_tv_group.setText(groupBean.state_desc);
        // The state text is always drawn in the same red, whatever the state.
        holder.item_tv_group.setTextColor(Color.parseColor("#EE1D23"));

        // The order-number line is hidden when order_sn is null, so rows without a number take no
        // space.
        if (groupBean.order_sn != null) {
            holder.actv_title.setVisibility(View.VISIBLE);
            holder.actv_title.setText("订单号:" + (groupBean.order_sn == null ? "" : groupBean.order_sn));
        } else {
            holder.actv_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, MallOrdersOneItem groupBean, MallOrdersTwoItem mallOrdersTwoItem) {
        Glideutils.loadImg(mallOrdersTwoItem.goods_image, holder.iv_photo);
        holder.tv_name.setText(mallOrdersTwoItem.goods_name);


        // For type 3 the price slot becomes a tag. It shows "建档立卡" only when is_poor_order equals
        // "2", using a null-safe string compare, and is hidden otherwise. The quantity is always
        // hidden. Other types show "¥" plus goods_price and the quantity.
        if (groupBean.order_list_type==3){
            if ("2".equals(groupBean.is_poor_order)) {
                holder.tv_price_value.setVisibility(View.VISIBLE);
                holder.tv_price_value.setText("建档立卡");
            } else {
                holder.tv_price_value.setVisibility(View.GONE);
            }
            holder.tv_edit_buy_number.setVisibility(View.GONE);
        }else {
            holder.tv_price_value.setVisibility(View.VISIBLE);
            holder.tv_edit_buy_number.setVisibility(View.VISIBLE);
            holder.tv_price_value.setText("¥" + mallOrdersTwoItem.goods_price);
        }
        // Set for every type, even when the view was hidden above.
        holder.tv_edit_buy_number.setText("x" + mallOrdersTwoItem.goods_num);
        // An empty fee is stored back into the item as "0.00", so later binds see that value. A
        // null fee skips the setText entirely.
        if (mallOrdersTwoItem.shipping_fee != null) {
            if (mallOrdersTwoItem.shipping_fee.isEmpty())
                mallOrdersTwoItem.shipping_fee = "0.00";
            holder.tv_goods_fee.setText("含运费:" + "¥" + mallOrdersTwoItem.shipping_fee);
        }
        holder.tv_goods_price.setText(mallOrdersTwoItem.order_amount);


        holder.tv_goods_goodsnumb.setText("共" + mallOrdersTwoItem.goods_nums + "件商品");//共2件商品


        holder.actv_after_state.setText(mallOrdersTwoItem.goods_after_type);
        // A null position shows both rlgone and ll. Any non-null value hides both, for example a
        // row whose position was filled in.
        if (mallOrdersTwoItem.position == null) {
            holder.rlgone.setVisibility(View.VISIBLE);
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.rlgone.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
        }

        // Picks the row icon: type 3 and type 2 each get their own image, and every other type
        // gets the store image.
        if (groupBean.order_list_type==3){
            holder.itemTag.setImageResource(R.mipmap.order_solcation);
        }else if (groupBean.order_list_type==2) {
            holder.itemTag.setImageResource(R.mipmap.order_shchool_read);
        }else {
            holder.itemTag.setImageResource(R.mipmap.order_store);
        }

        // Runs after the ll visibility above, so any change it makes to these views overrides that
        // step.
        GoodsTypeUtils.setType(mallOrdersTwoItem.goodsType, holder.tv_pay, holder.tv_tocancle, holder.tv_torefund, holder.tv_aftersales, holder.tv_toreceive, holder.ll, holder.tv_details, holder.tv_delete, true);

        // Listeners are created again on every bind and capture this bind's groupBean and item, so
        // a recycled holder acts on the row it now shows. Pay does nothing while the callback is
        // null, even on the type 3 path that does not use it.
        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getGoodsOrderS() != null){
                    if (groupBean.order_list_type==3){
                        // Type 3 opens the payment chooser itself. It passes the amount as a
                        // string under "ordertotalprice", plus order_sn and a fixed goods_type of
                        // "2".
                        Intent intent = new Intent(startActivity, ChosePayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ordertotalprice", groupBean.order_amount + "");
                        intent.putExtras(bundle);
                        intent.putExtra("order_sn",groupBean.order_sn);
                        intent.putExtra("goods_type","2");
                        startActivity.startActivity(intent);
                    }else {
                        // The type is passed as a string, so type 1 becomes "1".
                        getGoodsOrderS().setPay(groupBean.order_list_type + "", groupBean, mallOrdersTwoItem);
                    }
                }

            }
        });

        holder.tv_tocancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getGoodsOrderS() != null)
                    getGoodsOrderS().setCancel(mallOrdersTwoItem.mOrderListBeans, groupBean.order_id, groupBean.order_list_type);
            }
        });

        holder.tv_torefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole if/else is the single statement guarded by the null check. Type 3
                // sends the group item to sendCancelSolicitOne. Other types pass both order_sn and
                // order_id to setRefund.
                if (getGoodsOrderS() != null)
                    if (groupBean.order_list_type==3){
                        getGoodsOrderS().sendCancelSolicitOne(mallOrdersTwoItem.mOrderListBeans,groupBean);
                    }else {
                        getGoodsOrderS().setRefund(mallOrdersTwoItem.mOrderListBeans, groupBean.order_sn, groupBean.order_list_type, groupBean.order_id);
                    }
            }
        });
        holder.tv_aftersales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs no callback: it starts the after-sales screen that matches the type. Type
                // 3 passes only order_sn, and other types also pass order_id and the type as a
                // string.
                if (groupBean.order_list_type==3){
                    SubscribeOrdersAfterMarketActivity.start(startActivity, groupBean.order_sn);
                }else {
                    GoodsOrdersApplyAfterSalesActivity.start(startActivity, groupBean.order_id, groupBean.order_list_type + "", groupBean.order_sn);
                }
            }
        });

        holder.tv_toreceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getGoodsOrderS() != null)
                    getGoodsOrderS().setAffirm(groupBean.order_id, groupBean.order_list_type);
            }
        });
        holder.tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same detail screen for every order type and hands it the whole group
                // item.
                NewGoodsDetiailActivity.Companion.start(startActivity, groupBean);
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getGoodsOrderS() != null)
                    getGoodsOrderS().deleteGoods(groupBean.order_sn);
            }
        });
    }

    /**
     * Chooses the detail screen by type: type 3 starts it with only order_sn as an extra, and
     * other types go through getInstance with order_id, the type as a string, and order_sn.
     */
    public void startGoodsDetails(MallOrdersOneItem groupBean, MallOrdersTwoItem mallOrdersTwoItem) {
        if (groupBean.order_list_type==3){
            Intent intent = new Intent(startActivity, SubscribeOrderDetialActivity.class);
            intent.putExtra("order_sn",groupBean.order_sn);
            startActivity.startActivity(intent);
        }else {
            GoodsOrdersDetailActivity.getInstance(startActivity, groupBean.order_id, groupBean.order_list_type + "", groupBean.order_sn);
        }

    }

    /**
     * The expand callback is empty, so expanding or collapsing a group does not change how the
     * group row looks.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        TextView tv_store_name;
        TextView item_tv_group;
        AppCompatTextView actv_title;

        GroupVH(View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            item_tv_group = itemView.findViewById(R.id.item_tv_group);
            actv_title = itemView.findViewById(R.id.actv_title);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {

        }
    }

    /**
     * Looks up each child view once per holder, so binding only sets values and listeners.
     */
    static class ChildVH extends RecyclerView.ViewHolder {

        ImageView iv_photo;
        TextView tv_name;
        TextView tv_price_value;
        TextView tv_edit_buy_number;
        TextView tv_goods_price;

        TextView tv_goods_fee;//含运费
        TextView tv_goods_goodsnumb;//共二件商品
        AppCompatTextView actv_after_state;

        TextView tv_pay;
        TextView tv_tocancle;
        TextView tv_delete;
        TextView tv_torefund;
        TextView tv_aftersales;
        TextView tv_toreceive;
        TextView tv_details;
        RelativeLayout rlgone;
        LinearLayout ll;
        AppCompatImageView itemTag;

        ChildVH(View itemView) {
            super(itemView);
            // The id comes from com.luck.picture.lib.R rather than the app's R, so it matches only
            // if the child layout uses that id.
            iv_photo = itemView.findViewById(com.luck.picture.lib.R.id.iv_photo);
            itemTag = itemView.findViewById(R.id.itemTag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price_value = itemView.findViewById(R.id.tv_price_value);
            tv_edit_buy_number = itemView.findViewById(R.id.tv_edit_buy_number);
            tv_goods_fee = itemView.findViewById(R.id.tv_goods_fee);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_goodsnumb = itemView.findViewById(R.id.tv_goods_goodsnumb);
            actv_after_state = itemView.findViewById(R.id.actv_after_state);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_tocancle = itemView.findViewById(R.id.tv_tocancle);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_torefund = itemView.findViewById(R.id.tv_torefund);
            tv_aftersales = itemView.findViewById(R.id.tv_aftersales);
            tv_toreceive = itemView.findViewById(R.id.tv_toreceive);
            tv_details = itemView.findViewById(R.id.tv_details);
            rlgone = itemView.findViewById(R.id.rlgone);
            ll = itemView.findViewById(R.id.ll);
        }
    }
    /**
     * Written by onCreateChildViewHolder with the most recently inflated child row.
     */
    private View inflate;
}

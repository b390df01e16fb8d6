/*
 * Shows delivered orders in a RecyclerView, one row per MyDeliveredOrderInfo. setData stores the
 * list and redraws; getItemCount reads its size, onCreateViewHolder inflates the one row layout,
 * and onBindViewHolder hands the row's bean to setCompletedData. setCompletedData fills the image,
 * name, price, item count and order number, picks the after-sales and payment labels from status
 * strings, and wires two taps that open activities with the order's order_sn. getItemViewType
 * returns ITEM_COMPLETED for every position, so all rows share one layout.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.SubscribeOrderDetialActivity;
import com.k12n.activity.SubscribeOrdersAfterMarketActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.MyDeliveredOrderInfo;
import com.k12n.util.LogUtil;

import java.util.List;

public class DeliveredRecyclerViewAdapter extends RecyclerView.Adapter {
    private static final int ITEM_WATTINGPAY = 0;//待支付
    private static final int ITEM_COMPLETED = 1;//已完成
    private static final int ITEM_UNCOMPLETE = 2;//确认收货

    public int currentPosition = 0;
    private SaveLocation location;
    private Context mCtx;
    private LayoutInflater mInflater;
    /**
     * Set only by setData and null until then; getItemCount reports zero rows while it is null.
     */
    private List<MyDeliveredOrderInfo> data;

    /**
     * mCtx is later used to start activities directly, so it must be an Activity context; starting
     * one from another context without FLAG_ACTIVITY_NEW_TASK fails.
     */
    public DeliveredRecyclerViewAdapter(Context context) {
        this.mCtx = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The holder cast holds because onCreateViewHolder creates only DeliveredViewHolder. For
     * example, order_amount "25.00" shows as "¥25.00" and goods_num 3 as "共3件商品". Both click
     * listeners capture this dataBean and are replaced on every bind, so a recycled row opens the
     * order it currently shows.
     */
    private void setCompletedData(RecyclerView.ViewHolder holder, final MyDeliveredOrderInfo dataBean) {
        //图片
        Glide.with(mCtx)
                .load(dataBean.getZsa_banner())
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.default_rectangle)
                        .error(R.mipmap.default_rectangle)
                )

                .into(((DeliveredViewHolder) holder).ivDeliveredImage);
        //商品名
        ((DeliveredViewHolder) holder).tvDeliveredText.setText(dataBean.getPackage_name());
        ((DeliveredViewHolder) holder).tvDeliveredPrice.setText("¥" + dataBean.getOrder_amount());
        ((DeliveredViewHolder) holder).tvDeliveredGoodsnumb.setText("共" + dataBean.getGoods_num() + "件商品");
        ((DeliveredViewHolder) holder).tvOrdersnnumber.setText(dataBean.getOrder_sn());
        //声请售后
        ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order number travels under the extra key "order_sn"; the row-body tap below
                // uses the same key.
                Intent intent = new Intent(mCtx, SubscribeOrdersAfterMarketActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });

        //详情
        ((DeliveredViewHolder) holder).rlDeliveredDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }


        });
        //售后的显示
        String order_sale_status = dataBean.getOrder_sale_status();
        // True only for the three statuses handled below. The payment branch reuses it to set the
        // after-sales visibility for order types "1" and "2".
        boolean saleKnown = "1".equals(order_sale_status) || "2".equals(order_sale_status) || "3".equals(order_sale_status);
        // The listener is attached before this chain because setOnClickListener makes the view
        // clickable; the setClickable(false) calls must come after it to stick. Only status "1"
        // sets visibility here; for "2" and "3" the payment branch decides it for order types "1"
        // and "2".
        if (!TextUtils.isEmpty(order_sale_status) && order_sale_status.equals("1")) {
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setText("申请售后");
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setVisibility(View.VISIBLE);
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setClickable(true);
        } else if (!TextUtils.isEmpty(order_sale_status) && order_sale_status.equals("2")) {
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setText("售后中");
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setClickable(false);
        } else if (!TextUtils.isEmpty(order_sale_status) && order_sale_status.equals("3")) {
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setText("售后完成");
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setClickable(false);
        } else {
            ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setVisibility(View.GONE);
        }
        //支付方式
        String order_type = dataBean.getOrder_type();
        // A null or empty order_type hides the payment label; any non-empty value shows it.
        if (!TextUtils.isEmpty(order_type)) {
            ((DeliveredViewHolder) holder).tvPayway.setVisibility(View.VISIBLE);
            // Example: order_type "1" with status "2" shows the payment text and a visible,
            // non-clickable after-sales label, because saleKnown is true. Type "3" hides the
            // after-sales label whatever the status.
            if (order_type.equals("1")) {
                ((DeliveredViewHolder) holder).tvPayway.setText("线上支付");
                ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setVisibility(saleKnown ? View.VISIBLE : View.GONE);

            } else if (order_type.equals("2")) {
                ((DeliveredViewHolder) holder).tvPayway.setText("货到付款");
                ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setVisibility(saleKnown ? View.VISIBLE : View.GONE);
            } else if (order_type.equals("3")) {
                ((DeliveredViewHolder) holder).tvPayway.setText("免费套餐");
                ((DeliveredViewHolder) holder).tvDeliveredAftermarket.setVisibility(View.GONE);
            }
        } else {
            ((DeliveredViewHolder) holder).tvPayway.setVisibility(View.GONE);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Empties the list instance that setData received, so the caller's list is emptied too;
        // nothing is notified when it was already empty.
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0.
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        LogUtil.e("getItemViewType", "");
        // onCreateViewHolder therefore always receives this one type, and it does not read
        // viewType.
        return ITEM_COMPLETED;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // data is non-null whenever this runs, because getItemCount returns 0 while it is null.
        MyDeliveredOrderInfo dataBean = data.get(position);
        setCompletedData(holder, dataBean);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mCtx, R.layout.item_allorders_list_delivered, null);
        return new DeliveredViewHolder(view);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; null leaves zero rows.
     */
    public void setData(List<MyDeliveredOrderInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class DeliveredViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.iv_delivered_image)
        ImageView ivDeliveredImage;
        @InjectView(R.id.tv_delivered_text)
        TextView tvDeliveredText;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlDeliveredDetial;
        @InjectView(R.id.tv_delivered_price)
        TextView tvDeliveredPrice;
        @InjectView(R.id.tv_delivered_totalprice)
        TextView tvDeliveredTotalprice;
        @InjectView(R.id.tv_delivered_goodsnumb)
        TextView tvDeliveredGoodsnumb;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_delivered_aftermarket)
        TextView tvDeliveredAftermarket;
        @InjectView(R.id.tv_delivered_refund)
        TextView tvDeliveredRefund;
        private int position;

        DeliveredViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}

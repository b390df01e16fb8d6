/*
 * Shows a list of MyUnCompleteOrderInfo orders as rows of a single layout in a RecyclerView.
 * setData replaces the list and refreshes everything, and onCreateViewHolder inflates the row,
 * whose holder has its view fields filled by ButterKnife. onBindViewHolder passes the order at
 * that position to setUnCompleteData. That method sets the image and texts, uses the order type to
 * choose which buttons show, and attaches click handlers. A row tap opens the order detail screen,
 * and the refund and cancel buttons pass the order to the listeners registered through
 * setOnRefundListener and setOnCancelListener.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.SubscribeOrderDetialActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.MyUnCompleteOrderInfo;

import java.util.List;

/**
 * 待配送的recyclerviewAdapter
 */

public class UnDeliveredRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide image loading, for inflating rows and for starting the detail activity, so it
     * must stay valid while the adapter is in use.
     */
    private Context mCtx;
    private LayoutInflater mInflater;


    /**
     * Null until setData is called, and then holds the caller's own list object rather than a
     * copy, so clearData empties that same list.
     */
    private List<MyUnCompleteOrderInfo> data;
    /**
     * Returned by getItemViewType for every position, so all rows share one holder type.
     */
    private static final int ITEM_UNDELIVERE = 0X02;

    public int currentPosition = 0;
    private SaveLocation location;
    private OnCancelListener mCancelListener;
    private OnRefundListener mOnRefundListener;


    public UnDeliveredRecyclerViewAdapter(Context mCtx) {
        this.mCtx = mCtx;
        mInflater = LayoutInflater.from(mCtx);
    }

    /**
     * 填充待配送、售后中的控件
     */
    private void setUnCompleteData(RecyclerView.ViewHolder holder, final MyUnCompleteOrderInfo dataBean) {
        // Loads the order banner into the row image, with the same default drawable shown while
        // loading and on failure. The default drawable also replaces an image left over from a
        // recycled row.
        Glide.with(mCtx)
                .load(dataBean.getZsa_banner())
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.default_rectangle)
                        .error(R.mipmap.default_rectangle))
                .into(((UnDeliveredViewHolder) holder).ivUndeliveredImage);

        ((UnDeliveredViewHolder) holder).tvUndeliveredText.setText(dataBean.getPackage_name());
        ((UnDeliveredViewHolder) holder).tvUndeliveredPrice.setText("¥" + dataBean.getOrder_amount());
        ((UnDeliveredViewHolder) holder).tvUndeliveredGoodsnumb.setText("共" + dataBean.getGoods_num() + "件商品");
        ((UnDeliveredViewHolder) holder).tvOrdersnnumber.setText(dataBean.getOrder_sn());

        // Order type codes "1", "2" and "3" show the labels online payment, cash on delivery and
        // free package.
        String payment = dataBean.getOrder_type();
        String online = dataBean.getPay_online();

        ((UnDeliveredViewHolder) holder).tvPayway.setText("");
        ((UnDeliveredViewHolder) holder).tvUndeliveredRefund.setVisibility(View.VISIBLE);
        ((UnDeliveredViewHolder) holder).tvUndeliveredCancel.setVisibility(View.VISIBLE);
        // A null or empty order type hides the pay-way label and leaves both refund and cancel
        // visible.
        if (!TextUtils.isEmpty(payment)) {
            // a recycled holder may have hidden the pay way before
            ((UnDeliveredViewHolder) holder).tvPayway.setVisibility(View.VISIBLE);
            // Type "1" shows only refund, while types "2" and "3" show only cancel.
            if (payment.equals("1")) {
                ((UnDeliveredViewHolder) holder).tvPayway.setText("线上支付");
                ((UnDeliveredViewHolder) holder).tvUndeliveredRefund.setVisibility(View.VISIBLE);
                ((UnDeliveredViewHolder) holder).tvUndeliveredCancel.setVisibility(View.GONE);
            } else if (payment.equals("2")) {
                ((UnDeliveredViewHolder) holder).tvPayway.setText("货到付款");
                ((UnDeliveredViewHolder) holder).tvUndeliveredRefund.setVisibility(View.GONE);
                ((UnDeliveredViewHolder) holder).tvUndeliveredCancel.setVisibility(View.VISIBLE);
            } else if (payment.equals("3")) {
                ((UnDeliveredViewHolder) holder).tvPayway.setText("免费套餐");
                ((UnDeliveredViewHolder) holder).tvUndeliveredRefund.setVisibility(View.GONE);
                ((UnDeliveredViewHolder) holder).tvUndeliveredCancel.setVisibility(View.VISIBLE);
            }
        } else {
            ((UnDeliveredViewHolder) holder).tvPayway.setVisibility(View.GONE);
        }

        //进入待配送订单详情页面
        ((UnDeliveredViewHolder) holder).rlUndeliveredDetial.setOnClickListener(new View.OnClickListener() {
            // dataBean is final so that each row's click handlers act on the order bound at the
            // time of this call. Rebinding the row attaches new handlers.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                // The detail screen receives only the order number, under the key "order_sn".
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });
        //申请退款

        ((UnDeliveredViewHolder) holder).tvUndeliveredRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnRefundListener must have been called before a refund button is tapped,
                // because the listener is invoked with no null check.
                mOnRefundListener.OnRefund(dataBean);
            }
        });

        ((UnDeliveredViewHolder) holder).tvUndeliveredCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same precondition applies here to setOnCancelListener.
                mCancelListener.OnCancel(dataBean);
            }
        });


    }

    /**
     * Empties the list that was passed to setData, which is shared with the caller, and refreshes
     * the view. It does nothing when the list is null or already empty.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData.
        if (data != null && data.size() > 0)
            return data.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is always below getItemCount, so data is non-null here.
        setUnCompleteData(holder, data.get(position));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is created from the same layout, whatever the viewType.
        View v = View.inflate(mCtx, R.layout.item_allorders_list_undelivered, null);
        return new UnDeliveredViewHolder(v);
    }


    /**
     * 显示待配送、售后中 item
     */
    class UnDeliveredViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.iv_undelivered_image)
        ImageView ivUndeliveredImage;
        @InjectView(R.id.tv_undelivered_text)
        TextView tvUndeliveredText;

        @InjectView(R.id.rl_undelivered_detial)
        RelativeLayout rlUndeliveredDetial;

        @InjectView(R.id.tv_undelivered_price)
        TextView tvUndeliveredPrice;
        @InjectView(R.id.tv_undelivered_total)
        TextView tvUndeliveredTotal;
        @InjectView(R.id.tv_undelivered_goodsnumb)
        TextView tvUndeliveredGoodsnumb;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_undelivered_refund)
        TextView tvUndeliveredRefund;

        @InjectView(R.id.tv_undelivered_cancel)
        TextView tvUndeliveredCancel;

        private int position;


        /**
         * Once the constructor returns, each annotated field references its view, or construction
         * has already failed because a required id is missing.
         */
        UnDeliveredViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


    /**
     * set数据源，并且全部更新
     *
     * @param info
     */

    public void setData(List<MyUnCompleteOrderInfo> info) {
        this.data = info;
        notifyDataSetChanged();
    }

    /*
    取消申请接口
     */
    public interface OnCancelListener {
        void OnCancel(MyUnCompleteOrderInfo dataBean);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mCancelListener = listener;
    }

    /*
    申请退款接口
     */
    public interface OnRefundListener {
        void OnRefund(MyUnCompleteOrderInfo dataBean);
    }

    public void setOnRefundListener(OnRefundListener listener) {
        mOnRefundListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_UNDELIVERE;
    }
}

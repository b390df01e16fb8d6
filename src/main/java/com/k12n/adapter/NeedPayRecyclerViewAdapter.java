/*
 * Shows unpaid orders in a RecyclerView, one row each, and turns the row's buttons into navigation
 * or a cancel callback. setData swaps in the order list and refreshes the view. onBindViewHolder
 * fills each row through setWattingPayData, which loads the banner, sets the name, amount, goods
 * count, order number and payment label, and wires three click handlers. The order area opens the
 * order detail, and the pay button opens the pay-method screen. The cancel button hands the order
 * to the OnCancelListener, which must be set before any cancel tap.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.ChosePayActivity;
import com.k12n.activity.SubscribeOrderDetialActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.MyNeedPayOrderInfo;
import com.k12n.util.LogUtil;

import java.util.List;

/**
 * data starts out null. getItemCount reports 0 until setData is called, so binding never runs on a
 * null list.
 */
public class NeedPayRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * The only view type, so every row uses the same layout.
     */
    private static final int ITEM_WATTINGPAY = 0x00;
    private List<MyNeedPayOrderInfo> data;
    private Context mCtx;
    private LayoutInflater mInflater;
    public int currentPosition = 0;
    private SaveLocation location;
    private OnCancelListener mCancelListener;

    public NeedPayRecyclerViewAdapter(Context mCtx) {
        this.mCtx = mCtx;
        mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public int getItemViewType(int position) {
        // Logs on every call, and the call happens for each position that is laid out.
        LogUtil.e("getItemViewType","");
        // The value is constant, so onCreateViewHolder ignores viewType.
        return ITEM_WATTINGPAY;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        View wattingpayview = View.inflate(mCtx, R.layout.item_allorders_list_wattingpay, null);
        return new NeedPayRecyclerViewAdapter.WattingpayViewHolder(wattingpayview);
    }

    /**
     * Each bind sets fresh listeners that capture this dataBean. A recycled row's buttons
     * therefore act on the order it now shows, not on the previous one.
     */
    private void setWattingPayData(RecyclerView.ViewHolder viewHolder, final MyNeedPayOrderInfo dataBean) {
        // The rectangle placeholder shows while the image loads and when the load fails.
        // dontAnimate turns off Glide's transition.
        Glide.with(mCtx).load(dataBean.getZsa_banner()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_rectangle).error(R.mipmap.default_rectangle)).into(((NeedPayRecyclerViewAdapter.WattingpayViewHolder) viewHolder).ivWattingImage);
        ((WattingpayViewHolder) viewHolder).tvWattingText.setText(dataBean.getPackage_name());
        ((WattingpayViewHolder) viewHolder).tvWattingPrice.setText("¥" +dataBean.getOrder_amount());
        ((WattingpayViewHolder) viewHolder).tvWattingGoodsnumb.setText("共" + dataBean.getGoods_num() + "件商品");
        ((WattingpayViewHolder) viewHolder).tvOrdersnnumber.setText(dataBean.getOrder_sn());

        // order_type "1", "2" and "3" pick the payment label. Other non-empty values leave the
        // label text as it is, and null or empty hides it.
        String order_type = dataBean.getOrder_type();
        if (!TextUtils.isEmpty(order_type)){
            ((WattingpayViewHolder) viewHolder).tvPayway.setVisibility(View.VISIBLE);
            if (order_type.equals("1")){
                ((WattingpayViewHolder) viewHolder).tvPayway.setText("线上支付");
            }else if (order_type.equals("2")){
                ((WattingpayViewHolder) viewHolder).tvPayway.setText("货到付款");
            }else if (order_type.equals("3")){
                ((WattingpayViewHolder) viewHolder).tvPayway.setText("免费套餐");
            }
        }else {
            ((WattingpayViewHolder) viewHolder).tvPayway.setVisibility(View.GONE);
        }

        ((WattingpayViewHolder) viewHolder).rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order number is passed, so the detail screen is keyed by order_sn.
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                intent.putExtra("order_sn",dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });
        ((WattingpayViewHolder) viewHolder).tvTopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, ChosePayActivity.class);
                Bundle bundle = new Bundle();
                // The amount is sent as a String through putSerializable. "" + turns any value
                // into text, including null, which becomes "null".
                bundle.putSerializable("ordertotalprice", "" + dataBean.getOrder_amount());
                intent.putExtras(bundle);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                // Sends the same order type that chose the payment label above, under the key
                // goods_type.
                intent.putExtra("goods_type", dataBean.getOrder_type());
                mCtx.startActivity(intent);
            }
        });

        ((WattingpayViewHolder) viewHolder).tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setOnCancelListener must have been
                // called before this tap.
                mCancelListener.OnCancel(dataBean);
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // position stays within data, because getItemCount bounds it by data.size().
        setWattingPayData(viewHolder, data.get(position));
    }


    /**
     * Keeps the caller's list by reference and redraws all rows. Later changes to that list need
     * another setData or notify call.
     */
    public void setData(List<MyNeedPayOrderInfo> datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's own list in place, so the caller sees it cleared too. If data is null
     * or already empty, nothing is cleared and no notify is sent.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.mCancelListener = onCancelListener;
    }

    /**
     * Receives the whole order bean of the row whose cancel button was tapped.
     */
    public interface OnCancelListener {
        void OnCancel( MyNeedPayOrderInfo dataBean);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter.
     */
    class WattingpayViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.iv_watting_image)
        ImageView ivWattingImage;
        @InjectView(R.id.tv_watting_text)
        TextView tvWattingText;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlOrderdetial;
        @InjectView(R.id.tv_watting_price)
        TextView tvWattingPrice;
        @InjectView(R.id.tv_watting_needpay)
        TextView tvWattingNeedpay;
        @InjectView(R.id.tv_watting_goodsnumb)
        TextView tvWattingGoodsnumb;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_topay)
        TextView tvTopay;
        @InjectView(R.id.tv_cancel)
        TextView tvCancel;
        private int position;


        /**
         * inject fills all 12 annotated fields from the row view, and fails if any one is missing.
         */
        WattingpayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }


        public void setPosition(int position) {
            this.position = position;
        }
    }
}

/*
 * Shows refund and after-sales records, one card per entry, with an image, package name, goods
 * count, order number and refund state. setData(List) stores the list and refreshes.
 * onBindViewHolder hands each entry to the private setData(holder, bean), which fills the card and
 * sets up two click targets. Tapping the card opens SubAfterMarketDetailActivity. The detail
 * button either passes a cancel request to the OnClickAfter callback or opens the same detail
 * screen, depending on the entry's if_cancel and refund_sale_type flags.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.SubAfterMarketDetailActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.SubAfterMarketListInfo;

import java.util.List;

public class SubAfterMarketRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mCtx;
    private LayoutInflater mInflater;

    /**
     * Optional; while it is unset, taps on a cancel button do nothing.
     */
    private OnClickAfter mOnClickAfter;

    public int currentPosition = 0;

    private List<SubAfterMarketListInfo> data;
    private SaveLocation location;




    public SubAfterMarketRecyclerViewAdapter(Context context) {
        mCtx = context;
        mInflater = LayoutInflater.from(mCtx);
    }




    /**
     * Empties the caller's list in place; a missing or already empty list skips the refresh.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Runs on every bind, so both listeners are replaced each time and capture the current entry
     * rather than one left over in a recycled holder.
     */
    private void setData(RecyclerView.ViewHolder holder, final SubAfterMarketListInfo dataBean) {
        RequestOptions options = new RequestOptions().
                dontAnimate().
                placeholder(R.mipmap.default_rectangle).
                error(R.mipmap.default_rectangle);
        Glide.with(mCtx).
                load(dataBean.getZsa_banner()).
                apply(options).
                into(((SubAfterMarketViewHolder) holder).ivOrderImage);
        ((SubAfterMarketViewHolder) holder).tvPackagename.setText(dataBean.getPackage_name());
        ((SubAfterMarketViewHolder) holder).tvGoodsnumb.setText("共" + dataBean.getGoods_num() + "件商品");
        ((SubAfterMarketViewHolder) holder).tvOrdersnnumber.setText(dataBean.getOrder_sn());
        ((SubAfterMarketViewHolder) holder).tvOrderstate.setText(dataBean.getRefund_state());
        // if_cancel "1" marks a cancellable entry: gray outline, dark text, and a cancel label
        // chosen by refund_sale_type ("1" gives the cancel-refund wording, anything else the
        // cancel-after-sales wording). Any other value shows the red view-details button.
        if (dataBean.if_cancel.equals("1")) {
            ((SubAfterMarketViewHolder) holder).tvDetial.setBackgroundResource(R.drawable.shape_circle_corner_stroke_gray);
            ((SubAfterMarketViewHolder) holder).tvDetial.setTextColor(Color.parseColor("#4c4c4c"));
            if (dataBean.refund_sale_type.equals("1")) {
                ((SubAfterMarketViewHolder) holder).tvDetial.setText("取消退款");
            } else {
                ((SubAfterMarketViewHolder) holder).tvDetial.setText("取消售后");
            }
        } else {
            ((SubAfterMarketViewHolder) holder).tvDetial.setText("查看详情");
            ((SubAfterMarketViewHolder) holder).tvDetial.setBackgroundResource(R.drawable.shape_circle_corner_stroke_red);
            ((SubAfterMarketViewHolder) holder).tvDetial.setTextColor(Color.parseColor("#ee1d23"));
        }

        ((SubAfterMarketViewHolder) holder).tvDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click checks the captured entry's flags the same way the styling above does,
                // so the action matches the label: type "1" calls refundGoods with "1", and any
                // other type calls afterGoods with "2".
                if (dataBean.if_cancel.equals("1")) {
                    if (dataBean.refund_sale_type.equals("1")) {
                        if (getOnClickAfter() != null) {
                            getOnClickAfter().refundGoods(dataBean.getRefund_sn(), "1");
                        }
                    } else {
                        if (getOnClickAfter() != null) {
                            getOnClickAfter().afterGoods(dataBean.getRefund_sn(), "2");
                        }
                    }
                } else {
                    // The detail screen receives the order and refund numbers plus the raw type
                    // and if_cancel flags under these four keys.
                    Intent intent = new Intent(mCtx, SubAfterMarketDetailActivity.class);
                    intent.putExtra("order_sn", dataBean.getOrder_sn());
                    intent.putExtra("refund_sn", dataBean.getRefund_sn());
                    intent.putExtra("type", dataBean.refund_sale_type);
                    intent.putExtra("if_cancel", dataBean.if_cancel);
                    mCtx.startActivity(intent);
                }
            }
        });

        ((SubAfterMarketViewHolder) holder).mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole card opens details whatever if_cancel is, so a cancellable entry can
                // still reach its details by a tap outside the button.
                Intent intent = new Intent(mCtx, SubAfterMarketDetailActivity.class);
                intent.putExtra("order_sn", dataBean.getOrder_sn());
                intent.putExtra("refund_sn", dataBean.getRefund_sn());
                intent.putExtra("type", dataBean.refund_sale_type);
                intent.putExtra("if_cancel", dataBean.if_cancel);
                mCtx.startActivity(intent);
            }
        });


    }


    /**
     * Returns the list size, or 0 when no list is set or it is empty.
     */
    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    public OnClickAfter getOnClickAfter() {
        return mOnClickAfter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates SubAfterMarketViewHolder.
        setData(holder, data.get(position));
        ((SubAfterMarketViewHolder) holder).setPosition(position);

    }

    /**
     * There is only one view type, so viewType is ignored and every row uses the after-sales item
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mInflater.inflate(R.layout.item_sub_aftermarket_list, parent, false);
        return new SubAfterMarketViewHolder(v);
    }

    public void setOnClickAfter(OnClickAfter mOnClickAfter) {
        this.mOnClickAfter = mOnClickAfter;
    }

    /**
     * Stores the list by reference; clearData later empties this same list.
     */
    public void setData(List<SubAfterMarketListInfo> arrayList) {
        data = arrayList;
        notifyDataSetChanged();
    }



    class SubAfterMarketViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.iv_order_image)
        ImageView ivOrderImage;
        @InjectView(R.id.tv_package_name)
        TextView tvPackagename;
        @InjectView(R.id.tv_goodsnumb)
        TextView tvGoodsnumb;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.tv_detial)
        TextView tvDetial;
        @InjectView(R.id.aftermarket_cardview)
        CardView mCardView;

        private int position;

        SubAfterMarketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }


        public void setPosition(int position) {
            this.position = position;
        }

    }

    /**
     * Receives cancel requests from the detail button, each keyed by the entry's refund number:
     * refundGoods with type "1" for refund entries, and afterGoods with type "2" otherwise.
     */
    public interface OnClickAfter {
        void refundGoods(String refundSn, String type);

        void afterGoods(String refundSn, String type);

    }

}

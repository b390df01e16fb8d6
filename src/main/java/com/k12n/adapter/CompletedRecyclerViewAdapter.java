/*
 * Feeds a RecyclerView list of completed subscription orders. setData installs the order list and
 * triggers a full refresh. For each row, onCreateViewHolder inflates the completed-order layout
 * into a CompletedViewHolder, and onBindViewHolder passes the order to setCompletedData.
 * setCompletedData fills the texts, loads the cover image and sets the after-sale and payment-way
 * views. Taps on the row body open the order detail screen and taps on the after-sale button open
 * the after-sale screen, each receiving the order's order_sn.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.SubscribeOrderDetialActivity;
import com.k12n.activity.SubscribeOrdersAfterMarketActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.MyCompleteOrderInfo;
import com.k12n.util.LogUtil;

import java.util.List;

public class CompletedRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Null until setData is first called; getItemCount reports 0 while it is null or empty.
     */
    private List<MyCompleteOrderInfo> data;
    private LayoutInflater mInflater;
    private Context mCtx;
    private static final int ITEM_WATTINGPAY =	0;	//待付款
    private static final int ITEM_COMPLETED =	1;	//已完成
    private static final int ITEM_UNCOMPLETE =	2;	//未完成
    public int currentPosition =0;
    private SaveLocation location;

    public CompletedRecyclerViewAdapter(Context mCtx) {

        this.mCtx=mCtx;
        mInflater = LayoutInflater.from(mCtx);
    }
    /**
     * Clears the list passed to setData in place, since that list is held by reference, so the
     * caller's list is emptied too.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        LogUtil.e("getItemViewType","");
        return ITEM_COMPLETED;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Binding runs before setPosition, and the listeners set during binding capture the order
        // itself rather than the position.
        MyCompleteOrderInfo myCompleteOrderInfo = data.get(position);
        setCompletedData(holder,myCompleteOrderInfo);
        CompletedViewHolder viewHolder= (CompletedViewHolder) holder;
        viewHolder.setPosition(position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes of the row's root are not applied
        // against the RecyclerView; viewType is not consulted.
        View view = View.inflate(mCtx, R.layout.item_allorders_list_completed, null);
        return new CompletedViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference and redraws every row; null is accepted and shows an
     * empty list.
     */
    public void setData(List<MyCompleteOrderInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    class CompletedViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.iv_completed_image)
        ImageView ivCompletedImage;
        @InjectView(R.id.tv_completed_text)
        TextView tvCompletedText;
        @InjectView(R.id.rl_orderdetial)
        ConstraintLayout rlConmpletedetial;
        @InjectView(R.id.tv_completed_price)
        TextView tvCompletedPrice;
        @InjectView(R.id.tv_completed_totalprice)
        TextView tvCompletedTotalprice;
        @InjectView(R.id.tv_completed_goodsnumb)
        TextView tvCompletedGoodsnumb;
        @InjectView(R.id.tv_payway)
        TextView tvPayway;
        @InjectView(R.id.tv_complete_aftermarket)
        TextView tvCompleteAftermarket;
        @InjectView(R.id.tv_complete_aftermarketstate)
        TextView tvCompleteAftermarketstate;
        @InjectView(R.id.tv_complete_refund)
        TextView tvCompleteRefund;
        private int position;

        CompletedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    private void setCompletedData(RecyclerView.ViewHolder holder, final MyCompleteOrderInfo dataBean) {
        //设置已完成订单的图片和对应文字

            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.mipmap.default_rectangle)//预加载的图片
                    .error(R.mipmap.default_rectangle);
            // The cover comes from the order's zsa_banner value, with the same default image shown
            // during loading and on failure.
            RequestBuilder<Drawable> builder = Glide.with(mCtx).load(dataBean.getZsa_banner()).apply(options);
            // After the image request starts, the texts are set: the amount gets a ¥ prefix and
            // the item count is wrapped as 共N件商品, so goods_num 3 shows 共3件商品.
            builder.into(((CompletedViewHolder)holder).ivCompletedImage);
            ((CompletedViewHolder)holder).tvCompletedText.setText(dataBean.getPackage_name());
            ((CompletedViewHolder)holder).tvCompletedPrice.setText("¥"+dataBean.getOrder_amount());
            ((CompletedViewHolder)holder).tvCompletedGoodsnumb.setText("共"+dataBean.getGoods_num()+"件商品");
            ((CompletedViewHolder)holder).tvOrdersnnumber.setText(dataBean.getOrder_sn());
            ((CompletedViewHolder)holder). tvCompleteAftermarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener replaces the previous one on every bind and captures
                    // dataBean, so a recycled holder opens the order it currently shows.
                    Intent intent = new Intent(mCtx, SubscribeOrdersAfterMarketActivity.class);
                    intent.putExtra("order_sn",dataBean.getOrder_sn());
                    mCtx.startActivity(intent);

                }
            });
            ((CompletedViewHolder)holder).rlConmpletedetial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                    intent.putExtra("order_sn",dataBean.getOrder_sn());
                    mCtx.startActivity(intent);
                }
            });

            // Only the exact string "1" shows the after-sale button and hides the state label.
            // Null, empty or any other value clears, hides and disables the button and shows the
            // label instead. Both branches set both views, so a recycled row keeps no visibility
            // from its last order.
            String orderSaleAftermarketState = dataBean.getOrder_sale_status();
        //1 可申请售后
            if(!TextUtils.isEmpty(orderSaleAftermarketState) && orderSaleAftermarketState.equals("1")){
                    ((CompletedViewHolder)holder). tvCompleteAftermarketstate.setVisibility(View.GONE);
                    ((CompletedViewHolder)holder). tvCompleteAftermarket.setText("申请售后");
                    ((CompletedViewHolder)holder). tvCompleteAftermarket.setVisibility(View.VISIBLE);
                    ((CompletedViewHolder)holder). tvCompleteAftermarket.setClickable(true);
            }else{
                    ((CompletedViewHolder)holder). tvCompleteAftermarket.setText("");
                    ((CompletedViewHolder)holder). tvCompleteAftermarket.setVisibility(View.GONE);
                    ((CompletedViewHolder)holder). tvCompleteAftermarket.setClickable(false);
                    ((CompletedViewHolder)holder). tvCompleteAftermarketstate .setVisibility(View.VISIBLE);
            }
            // Runs after the after-sale block because type "3" hides both after-sale views,
            // overriding what that block chose; an empty or null type hides the payment label.
            String orderStatus = dataBean.getOrder_type();
            //订单类型 1:线上支付 2:货到付款 3:免费套餐
            if(!TextUtils.isEmpty(orderStatus)) {
                ((CompletedViewHolder)holder).tvPayway.setVisibility(View.VISIBLE);
                // A non-empty type other than 1, 2 or 3 leaves the label visible with whatever
                // text it already had.
                if (orderStatus.equals("1")) {
                    ((CompletedViewHolder)holder).tvPayway.setText("线上支付");

                } else if (orderStatus.equals("2")) {
                    ((CompletedViewHolder)holder).tvPayway.setText("货到付款");

                } else if (orderStatus.equals("3")) {
                    ((CompletedViewHolder)holder).tvPayway.setText("免费套餐");
                    ((CompletedViewHolder)holder). tvCompleteAftermarket.setVisibility(View.GONE);
                    ((CompletedViewHolder)holder). tvCompleteAftermarketstate.setVisibility(View.GONE);
                }
            }else {
                ((CompletedViewHolder)holder). tvPayway.setVisibility(View.GONE);

            }



    }


}

/*
 * Shows MyOrderInfo orders as rows of one layout: banner, name, amount, item count, order number
 * and a footer that depends on the order state. setData stores the list and refreshes.
 * RecyclerView then uses getItemCount, uses onCreateViewHolder to build StudyViewHolder rows that
 * ButterKnife injects, and calls onBindViewHolder, which fills a row via setStudyItemData. Tapping
 * the detail area opens SubscribeOrderDetialActivity with the order number, and tapping the pay
 * text opens ChosePayActivity with the number and total.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.ChosePayActivity;
import com.k12n.activity.SubscribeOrderDetialActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.MyOrderInfo;

import java.util.List;

public class AllOrdersSecondRecyclerViewAdapter extends RecyclerView.Adapter {
    public int currentPosition = 0;

    private static final int ITEM_WATTINGPAY = 1;
    private static final int ITEM_COMPLETED = 2;
    private static final int ITEM_UNCOMPLETE = 3;

    private Context mCtx;
    /**
     * Null until setData is called; getItemCount then reports 0, so data.get is not reached.
     */
    private List<MyOrderInfo> data;
    private LayoutInflater mInflater;
    private SaveLocation location;

    public AllOrdersSecondRecyclerViewAdapter(Context mCtx){
        this.mCtx = mCtx;
        mInflater = LayoutInflater.from(mCtx);
    }

    /**
     * A null list and an empty list both give 0; otherwise the result is the size, e.g. three
     * orders give 3.
     */
    @Override
    public int getItemCount() {
        if(data !=null && data.size()>0){
            return data.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MyOrderInfo dataBean  = data.get(position);
        setStudyItemData(holder,dataBean);
    }

    private void setStudyItemData(RecyclerView.ViewHolder holder, final MyOrderInfo dataBean){
        // The cast holds because onCreateViewHolder builds only StudyViewHolder.
        StudyViewHolder holder1 = (StudyViewHolder) holder;

        // The default rectangle shows while loading and stays if the load fails. dontAnimate makes
        // a reused row swap images without a fade.
        Glide.with(mCtx)
                .load(dataBean.getZsa_banner())
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.default_rectangle)
                        .error(R.mipmap.default_rectangle))
                .into(holder1.ivStudyImage);
        /**
         订单状态：1 待支付 2 未完成 3 已完成
         */
        if(!TextUtils.isEmpty(dataBean.getOrder_start_type())){
           // State 1 shows pay and the bottom bar, 2 hides the bar and all three actions, and 3
           // shows delete and evaluate. A null, empty or other value changes none of these views,
           // so the row keeps what the holder last showed.
           if(dataBean.getOrder_start_type().equals("1")){
               holder1.tvOrderstate.setText("等待付款");
               holder1.tvStudyNeedpay.setText("需付款：");
                holder1.tvDelete.setVisibility(View.GONE);
                holder1.tvEvaluation.setVisibility(View.GONE);
                holder1.tvTopay.setVisibility(View.VISIBLE);
                holder1.rlBottom.setVisibility(View.VISIBLE);

           }else if(dataBean.getOrder_start_type().equals("2")){
               holder1.tvOrderstate.setText("未完成");
               holder1.tvStudyNeedpay.setText("总计：");
               holder1.tvTopay.setVisibility(View.GONE);
               holder1.tvDelete.setVisibility(View.GONE);
               holder1.tvEvaluation.setVisibility(View.GONE);
               holder1.rlBottom.setVisibility(View.GONE);
           }else if(dataBean.getOrder_start_type().equals("3")){
               holder1.tvOrderstate.setText("已完成");
               holder1.tvStudyNeedpay.setText("总计：");
               holder1.tvTopay.setVisibility(View.GONE);
               holder1.tvDelete.setVisibility(View.VISIBLE);
               holder1.tvEvaluation.setVisibility(View.VISIBLE);
               holder1.rlBottom.setVisibility(View.VISIBLE);
           }
        }
        holder1.tvStudyText.setText(dataBean.getZsa_name());
        // Plain concatenation: an order_amount of 30 shows ￥30, and goods_num 2 on the next line
        // yields 共2件商品.
        holder1.tvStudyPrice.setText("￥" + dataBean.getOrder_amount());
        holder1.tvStudyGoodsnumb.setText("共" + dataBean.getGoods_num() + "件商品");
        holder1.tvOrdersnnumber.setText(dataBean.getOrder_sn());

        //进入的订单详情
        holder1.rlOrderdetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on each bind and capture this dataBean, so a reused row
                // opens the order it now shows.
                Intent intent = new Intent(mCtx, SubscribeOrderDetialActivity.class);
                //新启一个订单详情
                intent.putExtra("order_sn",dataBean.getOrder_sn());
                mCtx.startActivity(intent);
            }
        });
        holder1.tvTopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx,ChosePayActivity.class);
                Bundle bundle = new Bundle();
                // The total is turned into a String and carried in a Bundle, while order_sn goes
                // on the intent directly. putExtras merges them, and the keys differ, so nothing
                // is overwritten.
                bundle.putSerializable("ordertotalprice", dataBean.getOrder_amount() + "");
                intent.putExtra("order_sn", dataBean.getOrder_sn());

                intent.putExtras(bundle);
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. attachToRoot is false because RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_allorders_list_study, parent, false);
        return new StudyViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Later changes to that list are
     * not announced unless setData runs again.
     */
    public void setData(List<MyOrderInfo> data){
        this.data = data;
        notifyDataSetChanged();
    }

    class StudyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_ordersn)
        TextView tvOrdersn;
        @InjectView(R.id.tv_ordersnnumber)
        TextView tvOrdersnnumber;
        @InjectView(R.id.tv_orderstate)
        TextView tvOrderstate;
        @InjectView(R.id.iv_study_image)
        ImageView ivStudyImage;
        @InjectView(R.id.tv_study_text)
        TextView tvStudyText;
        @InjectView(R.id.rl_orderdetial)
        RelativeLayout rlOrderdetial;
        @InjectView(R.id.tv_study_price)
        TextView tvStudyPrice;
        @InjectView(R.id.tv_study_needpay)
        TextView tvStudyNeedpay;
        @InjectView(R.id.tv_study_goodsnumb)
        TextView tvStudyGoodsnumb;
        @InjectView(R.id.tv_topay)
        TextView tvTopay;
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        @InjectView(R.id.tv_evaluation)
        TextView tvEvaluation;
        @InjectView(R.id.rl_bottom)
        RelativeLayout rlBottom;

        private int position;

        StudyViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields, failing if the layout lacks one of their ids.
            // setStudyItemData reads them without null checks.
            ButterKnife.inject(this, itemView);
        }

        public void setPosition(int position){
            this.position = position;
        }
    }
}

/*
 * Adapts a list of an order's goods entries to rows of an adapter view. getView reuses a recycled
 * row when one is passed in; otherwise it inflates the item layout and keeps a ViewHolder in the
 * row's tag. It then fills the image, name, count and price from the entry at that position. Each
 * text is blanked when its value is empty, so a reused row never shows another entry's data.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.presenter.net.bean.GoodsOrdersDetialInfo;

import java.util.List;

/**
 * 我的订单二级页面
 */
public class GoodsOrdersDetailAdapter extends BaseAdapter {

    /**
     * Kept by reference. getCount and getView read it on every call, so it must not be null.
     */
    private final List<GoodsOrdersDetialInfo.OrderInfoBean.GoodsListBean> goods_list;
    private final Context context;

    public GoodsOrdersDetailAdapter(Context context, List<GoodsOrdersDetialInfo.OrderInfoBean.GoodsListBean> goods_list) {
        this.goods_list = goods_list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goods_list.size();
    }

    @Override
    public Object getItem(int position) {
        return goods_list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // Only a freshly inflated row gets a new holder. A recycled row already carries one in its
        // tag from an earlier call.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_goods_orders_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final GoodsOrdersDetialInfo.OrderInfoBean.GoodsListBean goodsListBean = goods_list.get(position);
        String image_url = goodsListBean.getImage_url();
        String goods_name = goodsListBean.getGoods_name();
        String goods_num = goodsListBean.getGoods_num();
        String goods_price = goodsListBean.getGoods_price();
        //加载图片
        Glide.with(context)
                .load(image_url)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.default_square)
                        .error(R.mipmap.default_square))
                .into(holder.homeImageleft);


        // TextUtils.isEmpty also treats null as empty. The else branch clears the text so a
        // recycled row drops the previous entry's name.
        if (!TextUtils.isEmpty(goods_name)) {
            holder.homeTextrightTop.setText(goods_name);
        } else {
            holder.homeTextrightTop.setText("");
        }
        if (!TextUtils.isEmpty(goods_num)) {
            // A count of "3" shows as "x3".
            holder.tvCount.setText("x" + goods_num);
        } else {
            holder.tvCount.setText("");
        }

        // The label is blanked together with the value and restored from the holder's saved text,
        // since a recycled row may have had it cleared.
        if (!TextUtils.isEmpty(goods_price)) {
            holder.tvPricekey.setText(holder.priceKeyText);
            holder.tvPricevalue.setText(goods_price);
        } else {
            holder.tvPricekey.setText("");
            holder.tvPricevalue.setText("");
        }

        // Hides the separator only on the last row, for example position 2 of three entries. The
        // else branch is needed because a recycled row may arrive with it already gone.
        if (position == goods_list.size()-1){
            holder.viewLast.setVisibility(View.GONE);
        }else {
            holder.viewLast.setVisibility(View.VISIBLE);
        }

        //item的点击事件,跳转到详情
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on each bind and captures the entry bound now, so a tap
                // opens the goods currently shown in that row.
                Intent intent = new Intent(context, GoodsDetialActivity.class);
                intent.putExtra("goods_id",goodsListBean.getGoods_id());
                context.startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not a value taken from the entry.
        return position;
    }


    static class ViewHolder {
        @InjectView(R.id.home_imageleft)
        ImageView homeImageleft;
        @InjectView(R.id.home_textright_top)
        TextView homeTextrightTop;
        @InjectView(R.id.view_last)
        View viewLast;
        @InjectView(R.id.tv_pricekey)
        TextView tvPricekey;
        @InjectView(R.id.tv_pricevalue)
        TextView tvPricevalue;
        @InjectView(R.id.tv_count)
        TextView tvCount;
        @InjectView(R.id.home_textright)
        RelativeLayout homeTextright;
        @InjectView(R.id.ll_imageleft)
        RelativeLayout llImageleft;
        /**
         * The price label's text from the layout, read once so it can be put back after the label
         * has been blanked.
         */
        final CharSequence priceKeyText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Must follow inject, which is what assigns tvPricekey.
            priceKeyText = tvPricekey.getText();
        }
    }
}

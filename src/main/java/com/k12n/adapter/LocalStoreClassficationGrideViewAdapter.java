/*
 * Feeds a RecyclerView grid of goods cards from a list of goods beans that is never null after
 * construction or setData. onCreateViewHolder inflates item_gv_goods, and each ViewHolder attaches
 * its click listener once. onBindViewHolder fills the image, name and prices and records the bound
 * position in the holder. The listener uses that position to look up the goods id and open the
 * goods detail screen. addData inserts batches and reports exactly the inserted range, while
 * setData and clearData redraw everything.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.presenter.net.bean.datainfobean.LocalStoreClassficationFGoodsListInfo;
import com.k12n.util.Glideutils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalStoreClassficationGrideViewAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<LocalStoreClassficationFGoodsListInfo.GoodsListBean> mDatas;
    protected LayoutInflater mInflater;
    public LocalStoreClassficationGrideViewAdapter(Context context, List<LocalStoreClassficationFGoodsListInfo.GoodsListBean> datas) {
        this.context = context;
        // A null list becomes an empty one, so addData can add to it without a null check.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        this.mInflater = LayoutInflater.from(this.context);
    }
    /**
     * Prepends the batch: with [A, B] held, adding [C, D] gives [C, D, A, B] and reports two items
     * inserted at 0.
     */
    public void addData(List<LocalStoreClassficationFGoodsListInfo.GoodsListBean> datas) {
        addData(0, datas);
    }
    /**
     * Removes items one at a time through the iterator, so the same list object is emptied rather
     * than replaced, and holders of getDatas see it empty. An already empty list triggers no
     * redraw.
     */
    public void clearData() {
        if (mDatas != null && mDatas.size() > 0) {
            for (Iterator<LocalStoreClassficationFGoodsListInfo.GoodsListBean> iterator = mDatas.iterator(); iterator.hasNext(); ) {
                LocalStoreClassficationFGoodsListInfo.GoodsListBean value = iterator.next();
                mDatas.indexOf(value);
                iterator.remove();
            }
            notifyDataSetChanged();
        }
    }

    public List<LocalStoreClassficationFGoodsListInfo.GoodsListBean> getDatas() {
        return mDatas;
    }


    @Override
    public int getItemCount() {
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        }

        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The market price is prefixed with ¥ and drawn struck through. setFlags replaces the
        // paint's other flags. The current price is shown as the bean gives it. The position
        // stored last is the one the click listener reads.
        String goods_image = mDatas.get(position).getGoods_image();
        Glideutils.loadImg(goods_image, ((ViewHolder) holder).image);
        ((ViewHolder) holder).title.setText(mDatas.get(position).getGoods_name());
        ((ViewHolder) holder).newPrice.setText(mDatas.get(position).getGoods_price());
        ((ViewHolder) holder).oldPrice.setText("¥" + mDatas.get(position).getGoods_marketprice());
        ((ViewHolder) holder).oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ViewHolder) holder).setPosition(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_gv_goods, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Keeps the given reference; as in the constructor, a null here is swapped for an empty
     * list.
     */
    public void setData(List<LocalStoreClassficationFGoodsListInfo.GoodsListBean> mDatas) {
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        notifyDataSetChanged();
    }
    /**
     * The index must lie within 0..size, or addAll throws. A null or empty batch changes nothing
     * and sends no notification.
     */
    public void addData(int position, List<LocalStoreClassficationFGoodsListInfo.GoodsListBean> datas) {
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(position, datas);
            notifyItemRangeInserted(position, datas.size());
        }
    }

    /**
     * Inner rather than static, because the click listener reads the adapter's context and mDatas.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.title)
        TextView title;

        @InjectView(R.id.new_price)
        TextView newPrice;

        @InjectView(R.id.old_price)
        TextView oldPrice;

        @InjectView(R.id.ll_price)
        LinearLayout llPrice;

        /**
         * Updated on every bind, so a recycled holder points at its current item instead of the
         * one it was first bound to.
         */
        private int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, GoodsDetialActivity.class);
                    // Fetches the bean at click time, so the id comes from the list held when the
                    // card is tapped.
                    intent.putExtra("goods_id", mDatas.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            });

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

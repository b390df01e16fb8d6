/*
 * Lists favourite goods in a RecyclerView, each row with image, name, price and struck-through
 * market price, and opens GoodsDetialActivity with the row's goods_id on tap. mDatas is shared
 * with the caller and is never null after construction: setData replaces it, addData appends and
 * notifies only the new range, and clearData removes rows one by one. onBindViewHolder stores the
 * bound position in the holder, and the click listener set once in the holder's constructor reads
 * mDatas at that position.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.presenter.net.bean.FavoriteListInfo;
import com.k12n.util.Glideutils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoritiesGrideViewAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start the detail activity, so it must be able to start
     * activities.
     */
    private final Context context;
    private List<FavoriteListInfo.FavoritesListBean> mDatas;
    protected LayoutInflater mInflater;

    public FavoritiesGrideViewAdapter(Context context, List<FavoriteListInfo.FavoritesListBean> datas) {
        this.context = context;
        // A null list is replaced with an empty one so addData can append. setData does the same.
        mDatas = datas == null ? new ArrayList<FavoriteListInfo.FavoritesListBean>() : datas;
        mInflater = LayoutInflater.from(this.context);
    }

    public void addData(List<FavoriteListInfo.FavoritesListBean> datas) {
        // Appends at the end and notifies the inserted range.
        addData(0, datas);
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (mDatas != null && mDatas.size() > 0) {
            // Removal goes through the iterator, so the loop stays valid while the list shrinks;
            // the list must therefore support remove. Each item taken is the first one left, so
            // indexOf returns 0 every time: three items give three notifyItemRemoved(0) calls.
            for (Iterator<FavoriteListInfo.FavoritesListBean> iterator = this.mDatas.iterator();
                 iterator.hasNext(); ) {
                FavoriteListInfo.FavoritesListBean t = iterator.next();
                int position = this.mDatas.indexOf(t);
                iterator.remove();
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the RecyclerView only when
     * the caller notifies.
     */
    public List<FavoriteListInfo.FavoritesListBean> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * Paint flags are set to exactly strike-through plus anti-alias, replacing any others. The
     * position is stored on every bind, so a recycled holder opens the goods it now shows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String image = mDatas.get(position).getGoods_image();
        Glideutils.loadImg(image, ((ViewHolder) holder).image);
        ((ViewHolder) holder).title.setText(mDatas.get(position).getGoods_name());
        ((ViewHolder) holder).newPrice.setText(mDatas.get(position).getGoods_price());
        ((ViewHolder) holder).oldPrice.setText(mDatas.get(position).getGoods_marketprice());
        ((ViewHolder) holder).oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ViewHolder) holder).setPosition(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent but not attached: the root's layout params come from the
        // RecyclerView, which adds the view itself.
        View inflate = mInflater.inflate(R.layout.item_gv_goods, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Keeps the caller's list rather than a copy, so later addData and clearData change that list;
     * every row is redrawn.
     */
    public void setData(List<FavoriteListInfo.FavoritesListBean> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal row positions, so an item's id changes when rows before it are removed.
        return position;
    }

    /**
     * Always appends at the end, whatever position is, and notifies the new items as inserted
     * there: with 10 items, adding 5 notifies (10, 5). A null or empty argument leaves the list as
     * it is.
     */
    public void addData(int position, List<FavoriteListInfo.FavoritesListBean> datas) {
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyItemRangeInserted(mDatas.size() - datas.size(), datas.size());
        }
    }

    /**
     * Non-static, so its listener can read the adapter's mDatas and context.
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
        private int position;

        ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Attached once per holder; the goods is looked up at tap time from the stored
            // position, not when the holder is created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetialActivity.class);
                    // position stays 0 until onBindViewHolder calls setPosition.
                    FavoriteListInfo.FavoritesListBean favoritesListBean = mDatas.get(ViewHolder.this.position);
                    String goods_id = favoritesListBean.getGoods_id();
                    intent.putExtra("goods_id", goods_id);
                    context.startActivity(intent);

                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

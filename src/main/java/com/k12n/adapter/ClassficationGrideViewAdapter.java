/*
 * Feeds a RecyclerView grid of goods, where each cell shows an image, a name, a current price and
 * a struck-through market price, and opens the goods detail screen on tap. onCreateViewHolder
 * inflates a cell and builds its holder, and onBindViewHolder fills the cell and stores the bound
 * position in the holder. The holder's click listener reads that position back against the shared
 * goods list. setData replaces the list, addData appends to it and clearData empties it, and each
 * notifies the RecyclerView when it changes the list.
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
import com.k12n.presenter.net.bean.ClassficationInfo;
import com.k12n.util.Glideutils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassficationGrideViewAdapter extends RecyclerView.Adapter {

    /**
     * Never null after construction or setData, since both swap a null argument for an empty list;
     * a non-null list is kept as passed, not copied.
     */
    private List<ClassficationInfo.GoodsListBean> mDatas;
    protected LayoutInflater mInflater;
    private final Context context;

    public ClassficationGrideViewAdapter(Context context, List<ClassficationInfo.GoodsListBean> datas) {
        this.context=context;
        mDatas= datas == null ? new ArrayList<>() : datas;
        mInflater = LayoutInflater.from(this.context);
    }
    public void addData(List<ClassficationInfo.GoodsListBean> datas) {
        addData(0, datas);
    }

    /**
     * Removes each item through the iterator, which avoids a ConcurrentModificationException, and
     * sends a notice only when the list was non-empty.
     */
    public void clearData() {
        if (mDatas != null && mDatas.size() > 0) {
            for (Iterator<ClassficationInfo.GoodsListBean> iterator = mDatas.iterator(); iterator.hasNext(); ) {
                ClassficationInfo.GoodsListBean data =  iterator.next();
                mDatas.indexOf(data);
                iterator.remove();
            }
            notifyDataSetChanged();
        }
    }
    public List<ClassficationInfo.GoodsListBean> getDatas() {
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
        String  img_url = mDatas.get(position).getGoods_image();
        ViewHolder holder1= (ViewHolder) holder;
        Glideutils.loadImg(img_url,holder1.image);
        holder1.title.setText(mDatas.get(position).getGoods_name());
        holder1.newPrice.setText(mDatas.get(position).getGoods_price());
        holder1.oldPrice.setText("¥"+mDatas.get(position).getGoods_marketprice());
        // setFlags replaces the whole paint flag set, so each bind leaves exactly strike-through
        // plus anti-aliasing on the old price.
        holder1.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
        // Lets the click listener, which is created once per holder, open the goods of the item
        // this holder now shows.
        holder1.setPosition(position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the cell's layout attributes take
        // effect inside the grid, while the RecyclerView adds the view itself.
        View itemView = mInflater.inflate(R.layout.item_gv_goods, parent, false);
        return new ViewHolder(itemView);
    }
    public void setData(List<ClassficationInfo.GoodsListBean> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }
    public void addData(int position, List<ClassficationInfo.GoodsListBean> datas) {

        // The new items are always appended at the end, and position only marks where the change
        // notice starts. The notice's count is the whole new size: for example, 4 items plus 3 new
        // ones with position 0 report 7 items changed from 0.
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyItemRangeChanged(position,mDatas.size());
        }
    }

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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetialActivity.class);
                    intent.putExtra("goods_id",mDatas.get(position).getGoods_id());
                    context.startActivity(intent);

                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

/*
 * Feeds a grid of recommended goods, one cell per GoodsListBean with its name, image, current
 * price and struck-through market price. Data comes in by reference through setData; addData then
 * appends to or clears that list, so it relies on setData having run. getView reuses cells through
 * a ViewHolder kept in each view's tag and loads images through Glideutils. It also binds a click
 * that opens GoodsDetialActivity with the item's goods_id.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.presenter.net.bean.RecommendInfo;
import com.k12n.util.Glideutils;

import java.util.List;

/**
 * <p>
 * 文件描述：商家详情Gride适配器
 * <p>
 */
public class HomeGrideViewAdapter extends BaseAdapter {

    /**
     * Null until setData, then the caller's list itself, so appends and clears here change it too.
     */
    private List<RecommendInfo.GoodsListBean> datas;
    private LayoutInflater inflater;
    private final Context context;

    public HomeGrideViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 添加数据
     *
     * @param position
     */
    public void addData(int position, List<RecommendInfo.GoodsListBean> datas) {
        // Non-empty batches are appended at the end; a null or empty batch empties the list
        // instead.
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        } else {
            this.datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Zero cells for a null or empty list, so the grid can be shown before data arrives.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * 获取数据
     *
     * @return
     */

    public List<RecommendInfo.GoodsListBean> getDatas() {
        return datas;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells are inflated only when no recycled view is offered; the holder rides in the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_goods, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.newprice = (TextView) convertView.findViewById(R.id.new_price);
            holder.oldprice = (TextView) convertView.findViewById(R.id.old_price);
            holder.image = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(datas.get(position).getGoods_name());
        Glideutils.loadImg(datas.get(position).getGoods_image(), holder.image);
        holder.newprice.setText(datas.get(position).getGoods_price());
        // Only the market price gets the ¥ prefix: a market price of 59.00 shows as ¥59.00, while
        // the current price is set as returned.
        holder.oldprice.setText("¥" + datas.get(position).getGoods_marketprice());
        // setFlags replaces all paint flags rather than adding to them, so it leaves exactly
        // strike-through plus anti-aliasing, and repeating it on each bind is harmless.
        holder.oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetialActivity.class);
                intent.putExtra("goods_id", datas.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * 设置数据
     *
     * @param datas
     */
    public void setData(List<RecommendInfo.GoodsListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView title;
        public TextView newprice;
        public TextView oldprice;
        public ImageView image;
    }
}

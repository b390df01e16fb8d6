/*
 * Feeds a grid of recommended goods, each cell showing name, image, current price and a
 * struck-through market price. setData keeps the caller's list and redraws. getView reuses
 * recycled cells through a tag-held holder and, on tap, opens the goods detail screen with that
 * item's goods_id.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.presenter.net.bean.datainfobean.ShopRecommendInfo;

import java.util.List;

/**
 * 类描述：商品首页推荐商品的GrideView的Adapter
 */
public class ShopCommendGrideViewAdapter extends BaseAdapter {
    private final Context context;

    private List<ShopRecommendInfo.GoodsListBean> datas;

    private LayoutInflater inflater;

    public ShopCommendGrideViewAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Appends to the list given to setData, so setData must come first. position is not used. Null
     * or empty input clears the list and notifies.
     */
    public void addData(int position, List<ShopRecommendInfo.GoodsListBean> data) {
        if (data!=null&&data.size()>0){
            datas.addAll(data);
            notifyDataSetChanged();
        }else{
            datas.clear();//清除
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int category_count=0;
        // Returns 0 while no list is set, so no cells are requested before setData.
        if (datas!=null&&datas.size()>0){
            category_count=datas.size();
        }
        return category_count;
    }

    public List<ShopRecommendInfo.GoodsListBean> getDatas() {
        return datas;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Views are looked up once when a cell is inflated and kept in its tag, and recycled cells
        // read them back from the tag.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_gv_goods, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.newprice=convertView.findViewById(R.id.new_price);
            viewHolder.oldprice=convertView.findViewById(R.id.old_price);
            viewHolder.image = convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        //渲染
        viewHolder.title.setText(datas.get(position).getGoods_name());
        // The square default image is shown while loading and when the load fails.
        Glide.with(context)
                .load(datas.get(position).getGoods_image())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square))
                .into(viewHolder.image);
        // The current price is shown as given; only the market price gets the ¥ prefix.
        viewHolder.newprice.setText(datas.get(position).getGoods_price());
        viewHolder.oldprice.setText("¥"+datas.get(position).getGoods_marketprice());
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, and it is
        // reapplied on each bind.
        viewHolder.oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Replaced on each bind, so a recycled cell opens the goods for its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetialActivity.class);
                // The bound position is kept, but goods_id is read from datas at tap time, so it
                // reflects the list as it is when tapped.
                intent.putExtra("goods_id",datas.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    class ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView newprice,oldprice;
    }

    /**
     * Keeps the caller's list itself, so addData appends to and clears that same list.
     */
    public void setData(List<ShopRecommendInfo.GoodsListBean> data) {
        this.datas=data;
        notifyDataSetChanged();
    }
}

/*
 * Feeds a grid of shop category tiles, each showing a name and an image, and turns a tap into
 * navigation. setData stores the caller's list and redraws. getView reuses recycled cells through
 * a tag-held holder, binds the title and image, and sets a click handler that routes through
 * toNext. toNext acts only on type "1": it hands the tile's value and name to toClassActivity,
 * which opens either the all-categories screen or a single category screen.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.GoodsClassficationActivity;
import com.k12n.activity.ShopAllClassficationActivity;
import com.k12n.presenter.net.bean.datainfobean.ShopCenterInfo;
import com.k12n.util.LogUtil;

import java.util.List;

/**
 * 类描述：商品首页商品分类模块的GrideView的Adapter
 */
public class ShopCenterClassModulesGrideViewAdapter extends BaseAdapter {
    private final Context context;

    private List<ShopCenterInfo.FenleiBean> datas;
    private String token;

    private LayoutInflater inflater;

    public ShopCenterClassModulesGrideViewAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Appends to the list given to setData, so setData must come first. position is not used. Null
     * or empty input clears the list and notifies the grid.
     */
    public void addData(int position, List<ShopCenterInfo.FenleiBean> data) {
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
        // Returns 0 while no list is set, so the grid asks for no views before setData.
        if (datas!=null&&datas.size()>0){
            category_count=datas.size();
        }
        return category_count;
    }

    public List<ShopCenterInfo.FenleiBean> getDatas() {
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
        // A new cell is inflated and its holder kept as the view's tag, and a recycled cell reads
        // the holder back from that tag, so view lookups happen once per cell.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_gv_class_modules, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.image = convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.title.setText(datas.get(position).getZmn_name());
        // The square default image shows while loading and also when the load fails.
        Glide.with(context)
                .load(datas.get(position).getZmn_img())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square))
                .into(viewHolder.image);

        // Replaced on every bind, so a recycled cell navigates for its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNext(datas,position);
            }
        });
        return convertView;
    }
    private void toNext(List<ShopCenterInfo.FenleiBean> datas, int position) {
        String zmn_type= datas.get(position).getZmn_type();
        LogUtil.e("zmn_type",zmn_type);
        // zmn_type must not be null, since a switch on a null String throws. Types other than "1"
        // do nothing on tap.
        switch (zmn_type){
            case "1":
                toClassActivity(datas.get(position).getZmn_value(),datas.get(position).getZmn_name());
                break;

        }
    }
    private void toClassActivity(String value,String class_name) {
        // value must not be null. Example: value "0" opens the all-categories screen with only
        // class_name, while value "12" opens the category screen with class_name and class_id
        // "12".
        if (value.equals("0")){//如果专题的class_id为0，则默认跳转到全部分类
            Intent intent = new Intent(context, ShopAllClassficationActivity.class);
            intent.putExtra("class_name", class_name);
            context.startActivity(intent);
        }else {//不为0则跳转到对应的商品分类
            Intent intent = new Intent(context, GoodsClassficationActivity.class);
            intent.putExtra("class_name", class_name);
            intent.putExtra("class_id","" + value);
            context.startActivity(intent);
        }
    }
    class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.root)
        RelativeLayout root;
    }


    /**
     * Stores the given list itself, not a copy, so addData and getDatas work on the caller's list.
     */
    public void setData(List<ShopCenterInfo.FenleiBean> data) {
        this.datas=data;
        notifyDataSetChanged();
    }
}

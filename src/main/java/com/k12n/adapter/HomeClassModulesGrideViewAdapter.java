/*
 * Feeds a grid of sound category modules, one cell per SoundDaohangBean, each showing the module's
 * name and image. The list arrives by reference through setData, and addData then appends to or
 * clears that same list, so setData must run before addData. getView recycles cells through a
 * ViewHolder kept in each view's tag and loads the picture with Glide. It also sets a click
 * listener that opens SoundsClassficationActivity with the module's name and value as class_name
 * and class_id.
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
import com.k12n.activity.SoundsClassficationActivity;
import com.k12n.presenter.net.bean.datainfobean.HomeSoundsInfo;

import java.util.List;

/**
 * <p>
 * 文件描述：声音版块Gride适配器
 * <p>
 */
public class HomeClassModulesGrideViewAdapter extends BaseAdapter {

    /**
     * Null until setData runs, and then the caller's own list, not a copy.
     */
    private List<HomeSoundsInfo.SoundDaohangBean> datas;
    private LayoutInflater inflater;
    private final Context context;

    public HomeClassModulesGrideViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 添加数据
     *
     * @param position
     */
    public void addData(int position, List<HomeSoundsInfo.SoundDaohangBean> datas) {
        // A non-empty batch goes onto the end of the list; a null or empty one clears it, leaving
        // an empty grid.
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
        // Null and empty data both give zero cells, so the grid can be attached before setData.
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

    public List<HomeSoundsInfo.SoundDaohangBean> getDatas() {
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
        // Inflate only when nothing is recycled; the holder kept in the tag saves the findViewById
        // lookups on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_class_modules, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.image = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(datas.get(position).getZmn_name());
        // The same default square is both placeholder and error image, and dontAnimate skips the
        // fade-in.
        Glide.with(context)
                .load(datas.get(position).getZmn_img())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square))
                .into(holder.image);
        // Set anew on every bind, so a recycled cell's listener points at its current position;
        // datas is read when the cell is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SoundsClassficationActivity.class);
                intent.putExtra("class_name", datas.get(position).getZmn_name());
                intent.putExtra("class_id", datas.get(position).getZmn_value());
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
    public void setData(List<HomeSoundsInfo.SoundDaohangBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * getView fills title and image itself through findViewById; the annotations map the same ids
     * for the injector's inject.
     */
    class ViewHolder {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.root)
        RelativeLayout root;
    }
}

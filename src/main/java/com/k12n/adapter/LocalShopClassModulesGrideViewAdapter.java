/*
 * Feeds a grid of a local store's goods categories from a list of ClassListBean items. Each cell
 * shows the category name and image. A tap opens LocalStoreGoodsClassficationActivity carrying
 * that category's name, id and store id. setData replaces the list and refreshes the grid, and
 * until it is called the grid reports no cells. Views are cached in a ViewHolder kept on each
 * row's tag.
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

import com.k12n.R;
import com.k12n.activity.GoodsClassficationActivity;
import com.k12n.activity.LocalStoreGoodsClassficationActivity;
import com.k12n.activity.ShopAllClassficationActivity;
import com.k12n.presenter.net.bean.datainfobean.LocalStoreInfo;
import com.k12n.util.Glideutils;
import com.k12n.util.LogUtil;

import java.util.List;

/**
 * 分类适配器
 **/
public class LocalShopClassModulesGrideViewAdapter extends BaseAdapter {
    private List<LocalStoreInfo.ClassListBean> datas;
    private LayoutInflater inflater;
    private String token;
    private final Context context;

    public LocalShopClassModulesGrideViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero cells, so the grid can render before data
        // arrives.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    public void setData(List<LocalStoreInfo.ClassListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    class ViewHolder {
        @InjectView(R.id.root)
        RelativeLayout root;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a new row is inflated and has its title and image looked up, while a recycled row
        // brings its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_class_modules, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(datas.get(position).getStc_name());
        // Glideutils.loadImg puts the category's stc_img into the cell's image view.
        Glideutils.loadImg(datas.get(position).getStc_img(), viewHolder.image);

        // The listener is set again on every bind, so a recycled row opens the category at the
        // position it now shows instead of its first one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNext(datas, position);
            }
        });
        return convertView;
    }

    /**
     * Reads the tapped item's stc_id, stc_name and store_id and passes each one as an extra under
     * the same key. The id is also logged under stc_id.
     */
    private void toNext(List<LocalStoreInfo.ClassListBean> datas, int position) {
        String class_id = datas.get(position).getStc_id();
        String class_name = datas.get(position).getStc_name();
        String store_id = datas.get(position).getStore_id();
        LogUtil.e("stc_id",class_id);
        Intent intent = new Intent(context, LocalStoreGoodsClassficationActivity.class);
        intent.putExtra("stc_name",class_name);
        intent.putExtra("stc_id",class_id);
        intent.putExtra("store_id",store_id);
        context.startActivity(intent);
    }

    private void toClassActivity(String class_id, String class_name) {
        if (class_id.equals("0")) {
            Intent intent = new Intent(context, ShopAllClassficationActivity.class);
            intent.putExtra("class_name",class_name);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, GoodsClassficationActivity.class);
            intent.putExtra("class_name",class_name);
            intent.putExtra("class_id",class_id);
            context.startActivity(intent);
        }

    }



}

/*
 * Feeds package item rows to a list widget, each row showing an image, a name and a brief text.
 * Tapping a row's checkbox area opens the book-detail screen with that item's goods id. getView
 * reuses rows through a holder kept in the view tag. It also stores each row's position on the
 * tappable area, so the single listener made per holder finds the current item.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.activity.BookDetialActivity;
import com.k12n.presenter.net.bean.PackageDetialInfoB;
import com.k12n.util.Glideutils;

import java.util.List;

public class PackageDetialListViewAdapter extends BaseAdapter {
    /**
     * Set once from the constructor; a null list gives a count of 0.
     */
    private final List<PackageDetialInfoB.PackageDetialBDataBean> data;
    private Context context;

    public PackageDetialListViewAdapter(Context context, List<PackageDetialInfoB.PackageDetialBDataBean> optionalListData) {
        this.context=context;
        this.data=optionalListData;
    }

    @Override
    public int getCount() {
        if(data!=null&&data.size()>0){
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is built, and its click listener attached, only for a newly inflated row.
        // Recycled rows get their holder back from the tag.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_packagedetail_optional, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glideutils.loadImg(data.get(position).getGoods_image(),viewHolder.homeImageleft);
        viewHolder.homeTextrightTop.setText(data.get(position).getGoods_name());
        viewHolder.homeTextrightButtom.setText(data.get(position).getBrief());
        // Refreshed on every bind, since a recycled row may now show another position.
        viewHolder.rlCheckbox.setTag(position);
        return convertView;
    }

    class ViewHolder{
        @InjectView(R.id.cb_checkbox)
        CheckBox cbCheckbox;
        @InjectView(R.id.rl_checkbox)
        RelativeLayout rlCheckbox;
        @InjectView(R.id.home_imageleft)
        ImageView homeImageleft;
        @InjectView(R.id.home_textright_top)
        TextView homeTextrightTop;
        @InjectView(R.id.home_textright_buttom)
        TextView homeTextrightButtom;
        @InjectView(R.id.ll_imageleft)
        RelativeLayout llImageleft;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            rlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(context, BookDetialActivity.class);
                    // Reads the tag set in getView. A row last bound at position 4 sends the goods
                    // id of data.get(4) as the "goodid" extra.
                    intent.putExtra("goodid", data.get((Integer) v.getTag()).getGoods_id());
                    context.startActivity(intent);
                }
            });
        }
    }
}

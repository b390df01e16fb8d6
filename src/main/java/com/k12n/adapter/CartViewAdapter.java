/*
 * Shows a list of package items as rows with an image, a name, a brief text and a clickable area
 * that opens the book detail screen for that row. getView reuses a recycled row when the list
 * passes one, and otherwise inflates a new row and stores its ViewHolder in the view's tag. It
 * then fills the row and records the row position in the clickable area's tag, which the holder's
 * listener reads back to pick the item.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.BookDetialActivity;
import com.k12n.presenter.net.bean.PackageDetialInfoB;

import java.util.List;

public class CartViewAdapter extends BaseAdapter {
    /**
     * Kept by reference and may be null; getCount treats null as an empty list.
     */
    private final List<PackageDetialInfoB.PackageDetialBDataBean> data;
    private final Context context;

    public CartViewAdapter(Context context, List<PackageDetialInfoB.PackageDetialBDataBean> data) {
        this.context=context;

        this.data=data;
    }


    @Override
    public int getCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list and a position below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
       // A null convertView means there is no row to reuse, so a new one is inflated and its
       // holder is built once; a reused row brings its holder back from the tag.
       if(convertView==null){
           convertView = View.inflate(context, R.layout.item_packagedetail_optional, null);
           holder = new ViewHolder(convertView);
           convertView.setTag(holder);
       }else{
           holder = (ViewHolder) convertView.getTag();
       }
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.default_rectangle)//预加载的图片
                .error(R.mipmap.default_rectangle);//加载失败的图片
        // The same default image shows while loading and when loading fails, and dontAnimate turns
        // off the transition so recycled rows switch images at once.
        Glide.with(context).load(data.get(position).getGoods_image()).apply(options).into(holder.homeImageleft);
        holder.homeTextrightTop.setText(data.get(position).getGoods_name());
        holder.homeTextrightButtom.setText(data.get(position).getBrief());
        // Must be refreshed on every call, because a reused row would otherwise keep the position
        // of the item it showed before.
        holder.rlCheckbox.setTag(position);
        return convertView;
    }
    /**
     * Inner rather than static, so the click handler can use the adapter's context and data.
     */
    class ViewHolder {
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

        ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);

            // This listener is set once per holder; it reads the row's position from the tag that
            // getView sets, so each row opens its own book.
            rlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, BookDetialActivity.class);
                    intent.putExtra("goodid", data.get((Integer) v.getTag()).getGoods_id());
                    context.startActivity(intent);
                }
            });

        }


    }
}

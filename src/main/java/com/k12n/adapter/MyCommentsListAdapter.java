/*
 * Shows CommentListInfo items as rows, each with a goods image, a name and either a comment button
 * or a comment-detail button, picked by the item's evaluation status. setData swaps the backing
 * list and refreshes the list view. getView recycles rows through a ViewHolder kept in the view's
 * tag. Tapping a row opens GoodsDetialActivity with the goods id, and the comment button opens
 * MyCommentsActivity with the whole item as a Serializable extra.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.activity.MyCommentsActivity;
import com.k12n.presenter.net.bean.CommentListInfo;
import com.k12n.util.Glideutils;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCommentsListAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<CommentListInfo> mData;

    public MyCommentsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the list can be shown before
        // setData is called.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount this reads mData directly, so it relies on setData having supplied a
        // list.
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its holder is stored in
        // the tag so reused rows skip the id lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_my_comments_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Glideutils.loadImg(mData.get(i).getGoods_image(), holder.ivPhoto);
        holder.tvName.setText(mData.get(i).getGoods_name());
        // Listeners are set again on every bind, replacing those left from the row's previous
        // position, and the captured index i picks the item when clicked.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetialActivity.class);
                intent.putExtra("goods_id", mData.get(i).getGoods_id());
                context.startActivity(intent);
            }
        });

        String evaliate_status = mData.get(i).getEvaliate_status();
        // Only a status of exactly "1" shows the comment button; null, empty or any other value,
        // for example "0", shows the detail button instead.
        if (!TextUtils.isEmpty(evaliate_status) && evaliate_status.equals("1")) {
            holder.btnComment.setVisibility(View.VISIBLE);
            holder.btnCommentDetail.setVisibility(View.GONE);
        } else {
            holder.btnCommentDetail.setVisibility(View.VISIBLE);
            holder.btnComment.setVisibility(View.GONE);

        }

        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去评论
                Intent intent = new Intent(context, MyCommentsActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the item to implement Serializable, otherwise the click throws
                // ClassCastException.
                bundle.putSerializable("goodsInfo", (Serializable) mData.get(i));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return view;
    }


    public void setData(ArrayList<CommentListInfo> list) {
        this.mData = list;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @InjectView(com.luck.picture.lib.R.id.iv_photo)
        ImageView ivPhoto;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.btn_comment)
        Button btnComment;
        @InjectView(R.id.btn_comment_detail)
        Button btnCommentDetail;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

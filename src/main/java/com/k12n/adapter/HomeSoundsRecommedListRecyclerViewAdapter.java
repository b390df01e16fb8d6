/*
 * Feeds a RecyclerView with Resource rows, each showing an image, a name and a content line in the
 * item_gv_sounds_recommed layout. The list is held by reference from the constructor or setData,
 * and addData and clearData change that same list in place before notifying. Every row uses one
 * holder type, whose views ButterKnife fills when it is built, and setItemData binds them from the
 * item at that position.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeSoundsRecommedListRecyclerViewAdapter extends RecyclerView.Adapter{

    private static final int ITEM_WATTINGPAY = 1;
    private static final int ITEM_COMPLETED = 2;
    private static final int ITEM_UNCOMPLETE = 3;


    private Context mCtx;
    /**
     * The caller's list itself, never a copy; appends and clears here change it for the caller
     * too.
     */
    private List<Resource> mDatas;
    private LayoutInflater mInflater;

    private SaveLocation location;
    public int currentPosition = 0;

    /**
     * The list passed in is kept as is; a null one is swapped for an empty list, so addData can
     * append to it.
     */
    public HomeSoundsRecommedListRecyclerViewAdapter(Context ctx, List<Resource> data) {
        mCtx = ctx;
        mDatas = data == null ? new ArrayList<>() : data;
        mInflater = LayoutInflater.from(mCtx);

    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void addData(List<Resource> data) {
        // Delegates with position 0; the items are appended at the end all the same.
        addData(0, data);
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (mDatas != null && mDatas.size() > 0) {
            // Removing through the iterator keeps the loop valid while the list shrinks; the list
            // object stays, only emptied, and the view is notified once at the end.
            for (Iterator<Resource> it = mDatas.iterator(); it.hasNext(); ) {
                Resource entity = it.next();
                int position = mDatas.indexOf(entity);
                it.remove();
            }
            notifyDataSetChanged();
        }
    }

    public List<Resource> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // Null and empty both report zero rows.
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds from mDatas by adapter position, so the list must match what the view was last
        // told.
        setItemData(holder, mDatas.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is not read; every row gets the same layout and holder, which is what makes the
        // cast in setItemData hold.
        View view = mInflater.inflate(R.layout.item_gv_sounds_recommed, parent, false);
        return new SoundsListViewHolder(view);
    }

    private void setItemData(RecyclerView.ViewHolder holder, final Resource data, final int position) {
        // No fade-in, with the default square shown while loading and on failure.
        Glide.with(mCtx)
                    .load(data.getRes_img())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square))
                    .into(((SoundsListViewHolder) holder).ivSoundsImage);
        ((SoundsListViewHolder) holder).tvSoundsTitle.setText(data.getRes_name());
        ((SoundsListViewHolder) holder).tvSoundsContent.setText(data.getRes_content());
    }


    /**
     * 数据更新
     */

    public void setData(List<Resource> data) {
        // Takes the new list as is and redraws every row; with null, getItemCount reports zero.
        this.mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * 数据添加
     */

    public void addData(int position, List<Resource> data) {
        if (data != null && data.size() > 0) {
            this.mDatas.addAll(data);
            // Appended at the end whatever position is, and notified as inserted there: with 10
            // existing items and 5 added, (10, 5).
            notifyItemRangeInserted(mDatas.size() - data.size(), data.size());
        } else {
            // A null or empty batch clears the list instead of appending, and the view is told so.
            this.mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's four views; ButterKnife.inject fills them from the row when the holder is
     * made, and setItemData reads image, title and content.
     */
    class SoundsListViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.iv_sounds_image)
        ImageView ivSoundsImage;
        @InjectView(R.id.tv_sounds_title)
        TextView tvSoundsTitle;
        @InjectView(R.id.tv_sounds_content)
        TextView tvSoundsContent;
        @InjectView(R.id.rl_detial_singlegoods)
        RelativeLayout rlDetialSinglegoods;


        SoundsListViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }
}

/*
 * Feeds a RecyclerView with subscription package entries; each row shows a banner, the package
 * name and its start and stop times as delivered. setData keeps the caller's list and refreshes
 * the view. getItemCount, getItemViewType and onCreateViewHolder split positions into head, body
 * and foot rows by headCount and footCount, which are both zero here, so every row is a body row.
 * onBindViewHolder fills a row and stores its position on the ViewHolder, whose click listener
 * passes the matching entry to the listener given to setOnClickListener.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo;

import java.util.ArrayList;

public class SubscribPackageListRecyclerViewAdapter extends RecyclerView.Adapter {


    private Context mCtx;
    private LayoutInflater mInflater;
    private String token;
    /**
     * Optional; row taps are ignored while it is null.
     */
    private OnClickListener mClickListener;

    public int currentPosition = 0;

    private ArrayList<SubscribePackageListInfo.PackageDataBean> data;
    private SaveLocation location;


    private static final int HEAD_TYPE = 1;
    private static final int BODY_TYPE = 2;
    private static final int FOOT_TYPE = 3;

    /**
     * Both counts are 0, so isHead and isFoot are always false and the row count equals the list
     * size; 5 entries give body rows at positions 0..4.
     */
    private int headCount = 0;
    private int footCount = 0;


    public SubscribPackageListRecyclerViewAdapter(Context context) {
        mCtx = context;
        mInflater = LayoutInflater.from(mCtx);
    }



    private int getBodySize() {
        return data.size();
    }

    /**
     * Only matters if footCount is made non-zero; a footer would then start at headCount + list
     * size.
     */
    private boolean isFoot(int position) {
        return (footCount != 0) && (position >= (headCount + getBodySize()));
    }

    private boolean isHead(int position) {
        return (headCount != 0) && (position < headCount);
    }


    /**
     * Clears in place the same list object passed to setData, so the caller's list empties too;
     * with no list set, it does nothing.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Returns 0 for a missing or empty list, otherwise head + body + foot, which here is just the
     * list size.
     */
    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return headCount + getBodySize() + footCount;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHead(position)) {
            return HEAD_TYPE;
        }
        if (isFoot(position)) {
            return FOOT_TYPE;
        }
        return BODY_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Head and foot rows carry no per-entry data, so they stay as inflated.
        if (holder instanceof HeadViewHolder) {

        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvActivitiesname.setText(data.get(position).getZsp_name());
            // The placeholder also serves as the error image, so a failed or missing banner still
            // shows the default rectangle.
            RequestOptions options = new RequestOptions().
                    dontAnimate().
                    placeholder(R.mipmap.default_rectangle).
                    error(R.mipmap.default_rectangle);

            Glide.with(mCtx).
                    load(data.get(position).getZsa_banner()).
                    apply(options).
                    into(((ViewHolder) holder).tvActivitieslist);

            // The start and stop values are shown unconverted, joined with a double dash into one
            // range label.
            String start = data.get(position).getStart_time();
            String stop = data.get(position).getStop_time();
            String activitie = start + "——" + stop;
            ((ViewHolder) holder).tvActivitiestime.setText(activitie);

            ((ViewHolder) holder).setPosition(position);

        } else if (holder instanceof FootViewHolder) {
        }


    }

    /**
     * Head and foot both inflate the footer layout, and body rows use the activity item layout;
     * attachToRoot is false so RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEAD_TYPE:
                View headView = mInflater.inflate(R.layout.item_subscribe_package_list_footer, parent, false);
                holder = new HeadViewHolder(headView);
                break;
            case BODY_TYPE:
                View v = mInflater.inflate(R.layout.item_type_studyhelp_activities, parent, false);
                holder = new ViewHolder(v);
                break;
            case FOOT_TYPE:
                View footview = mInflater.inflate(R.layout.item_subscribe_package_list_footer, parent, false);
                holder = new FootViewHolder(footview);
                break;
        }
        return holder;
    }

    /**
     * Keeps the given list by reference instead of copying it, then redraws every row.
     */
    public void setData(ArrayList<SubscribePackageListInfo.PackageDataBean> arrayList) {
        data = arrayList;
        notifyDataSetChanged();
    }


    private static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Non-static, so its click listener can reach the adapter's data, currentPosition and
     * mClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_activitieslist)
        ImageView tvActivitieslist;
        @InjectView(R.id.tv_activitiesname)
        TextView tvActivitiesname;
        @InjectView(R.id.tv_activitiestime)
        TextView tvActivitiestime;
        @InjectView(R.id.view_last)
        View viewLast;

        /**
         * Index last bound to this holder; onBindViewHolder must set it before a tap, because the
         * click listener reads the entry at this index.
         */
        private int position;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped row before the listener is told.
                    currentPosition = position;
                    // Looks up the entry at the position stored at bind time.
                    SubscribePackageListInfo.PackageDataBean check = data.get(position);

                    if (mClickListener != null) {
                        mClickListener.onitemClick(check);
                    }

                }
            });
        }


        public void setPosition(int position) {

            this.position = position;
        }


    }

    /**
     * Replaces any earlier listener; passing null stops row taps from being reported.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * One callback that receives the tapped package entry.
     */
    public interface OnClickListener {
        void onitemClick(SubscribePackageListInfo.PackageDataBean packageDataBean);


    }
}

/*
 * Feeds a RecyclerView with study-help activity entries: each body row shows a banner image, a
 * name and a start–stop time range, and tapping a row opens PackageNamesListActivity with that
 * entry attached. setData keeps the caller's list and refreshes the view. getItemCount,
 * getItemViewType and onCreateViewHolder split positions into head, body and foot rows using
 * headCount and footCount. onBindViewHolder fills body rows and records each row's position on its
 * ViewHolder, whose click listener later uses that position to read the entry from the adapter's
 * data.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.k12n.activity.PackageNamesListActivity;
import com.k12n.global.SaveLocation;
import com.k12n.presenter.net.bean.StudentHelpInfo;
import com.k12n.util.DateFormatUtil;

import java.util.ArrayList;

public class StudyHelpRecyclerViewAdapter extends RecyclerView.Adapter {


    private Context mCtx;
    private LayoutInflater mInflater;

    /**
     * Written by the row click listener just before the next screen is started.
     */
    public int currentPosition = 0;

    private ArrayList<StudentHelpInfo.ActivityListBean> data;
    private SaveLocation location;


    private static final int HEAD_TYPE = 1;
    private static final int BODY_TYPE = 2;
    private static final int FOOT_TYPE = 3;

    /**
     * With no head rows and one foot row, body rows sit at positions 0..n-1 and a single footer
     * sits at n; binding relies on headCount being 0 when it calls data.get(position).
     */
    private int headCount = 0;
    private int footCount = 1;


    public StudyHelpRecyclerViewAdapter(Context context) {
        mCtx = context;
        mInflater = LayoutInflater.from(mCtx);
    }



    /**
     * Needs data to be set; it is reached through getItemCount and view-type lookups, which only
     * run once the count is positive.
     */
    private int getBodySize() {
        return data.size();
    }

    /**
     * A position is the footer once it is past the head and body rows; with 3 entries, position 3
     * gives 3 >= 0 + 3, so it is the footer.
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
     * A missing or empty list yields no rows at all, so the footer only shows alongside at least
     * one entry; 3 entries give 0 + 3 + 1 = 4 rows.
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
            ((ViewHolder) holder).tvActivitiesname.setText(data.get(position).getZsa_name());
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

            // Both timestamps are converted by DateFormatUtil.stampToDate, then joined with a
            // double dash into one range label.
            String start = DateFormatUtil.stampToDate(data.get(position).getStart_time());
            String stop = DateFormatUtil.stampToDate(data.get(position).getStop_time());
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
    public void setData(ArrayList<StudentHelpInfo.ActivityListBean> arrayList) {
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
     * Non-static, so its click listener can reach the adapter's data, context and currentPosition.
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
         * Index last bound to this holder; the click listener picks its entry with it, so
         * onBindViewHolder must set it before the row can be tapped.
         */
        private int position;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields before the listener or binding touches them.
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition = position;
                    StudentHelpInfo.ActivityListBean check = data.get(position);
                    Intent intent = new Intent(mCtx, PackageNamesListActivity.class);
                    // The entry goes into the extras as a Serializable under the key activityitem.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityitem",check);
                    intent.putExtras(bundle);
                    mCtx.startActivity(intent);

                }
            });
        }


        public void setPosition(int position) {
            this.position = position;
        }


    }


}

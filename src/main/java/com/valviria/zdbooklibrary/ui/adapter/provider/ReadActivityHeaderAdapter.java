/*
 * Renders the header row of a reading-activity screen inside a multi-type RecyclerView list.
 * onCreateViewHolder inflates item_read_activity_header, and each bind hands the LibraryActivity
 * to ViewHolder.setData. setData loads the topic image, shows or hides the description,
 * reward-list, method and location sections depending on whether their data is present, and
 * attaches click listeners. Clicks do nothing locally; they post ReadActivityPicScanEvent or
 * ReadActivityRewardListEvent on the default EventBus, so whichever screen subscribes to those
 * events handles them.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.ReadActivityPicScanEvent;
import com.valviria.zdbooklibrary.ui.event.ReadActivityRewardListEvent;

import org.greenrobot.eventbus.EventBus;

public class ReadActivityHeaderAdapter extends ItemViewProvider<LibraryActivity,ReadActivityHeaderAdapter.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LibraryActivity libraryActivity, int position) {
        holder.setData(libraryActivity,position);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.item_read_activity_header,parent,false);
        return new ViewHolder(root);
    }


    /**
     * Every child view is looked up once, at construction, so setData only has to assign content
     * and visibility each time a recycled holder is rebound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView activityPicIV;
        private TextView activityDesTV;

        private LinearLayout activityMethodLL;
        private LinearLayout rewardMethodLL;
        private LinearLayout rewardListLL;
        private LinearLayout rewardSearchLL;

        private TextView activityMethodTV;
        private TextView rewardMethodTV;
        private TextView rewardListTV;
        private TextView rewardSearchTV;


        private Context context;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            context=itemView.getContext();
            activityMethodLL=itemView.findViewById(R.id.activity_method_ll);
            rewardMethodLL=itemView.findViewById(R.id.reward_method_ll);
            rewardListLL=itemView.findViewById(R.id.reward_list_ll);
            rewardSearchLL=itemView.findViewById(R.id.reward_search_ll);

            activityPicIV=itemView.findViewById(R.id.activity_pic_iv);
            activityDesTV=itemView.findViewById(R.id.activity_desc_tv);

            activityMethodTV=itemView.findViewById(R.id.activity_method_tv);
            rewardMethodTV=itemView.findViewById(R.id.reward_method_tv);
            rewardListTV=itemView.findViewById(R.id.reward_list_tv);
            rewardSearchTV=itemView.findViewById(R.id.reward_search_tv);
            // Underlining is a paint property that survives rebinding, so it is applied once here
            // rather than in setData.
            rewardListTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        }

        /**
         * Each section is set both ways, visible with data or GONE without it, because a recycled
         * holder keeps the visibility the previous item left. For example, a null or empty detail
         * hides the description instead of leaving an older text on screen.
         */
        public void setData(LibraryActivity libraryActivity,int pos){

            ImageLoaderUtil.ImageLoader(activityPicIV,libraryActivity.topicLogo);
            if(libraryActivity.detail!=null&&!libraryActivity.detail.isEmpty()){
                activityDesTV.setVisibility(View.VISIBLE);
                activityDesTV.setText(libraryActivity.detail);
            }else {
                activityDesTV.setVisibility(View.GONE);
            }
            // The reward-list row appears only for a positive awardCount; a count of zero or less
            // hides it.
            if(libraryActivity.awardCount>0){
                rewardListLL.setVisibility(View.VISIBLE);
            }else {
                rewardListLL.setVisibility(View.GONE);
            }

            if (libraryActivity.getMethod!=null&&!libraryActivity.getMethod.isEmpty()){
                activityMethodLL.setVisibility(View.VISIBLE);
                activityMethodTV.setText(libraryActivity.getMethod);
            }else {
                activityMethodLL.setVisibility(View.GONE);
            }
            if (libraryActivity.location!=null&&!libraryActivity.location.isEmpty()){
                rewardMethodLL.setVisibility(View.VISIBLE);
                rewardMethodTV.setText(libraryActivity.location);
            }else {
                rewardMethodLL.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so they capture the item now shown, not one
            // bound to this holder earlier. With a null or empty topicLogo, a tap posts nothing.
            activityPicIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(libraryActivity.topicLogo!=null&&!libraryActivity.topicLogo.isEmpty()){
                        EventBus.getDefault().post(new ReadActivityPicScanEvent(libraryActivity.topicLogo));
                    }
                }
            });

            rewardListTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event carries the activity id and its desc field, not the detail text
                    // shown in the description view.
                    EventBus.getDefault().post(new ReadActivityRewardListEvent(libraryActivity.id,libraryActivity.desc));
                }
            });
        }
    }



}

/*
 * Binds recommended package beans to rows that show the name, banner, ordering window, a
 * status-driven buy button and a live countdown to each row's end timestamp. onBindViewHolder
 * cancels the holder's previous timer, reads the end timestamp as seconds and starts a one-second
 * CountDownTimer that writes the remaining time into itemTimeRace. When a timer finishes it writes
 * a marker into the bean and redraws the whole list. Every started timer is also kept in
 * countDownMap so that cancelAllTimers and start can act on all of them at once. Tapping a row
 * opens PackageDetialActivity with that row's fields and the zmID given at construction.
 */
package com.k12n.solicit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12n.R;
import com.k12n.activity.PackageDetialActivity;
import com.k12n.presenter.net.bean.RecommendBean;
import com.k12n.util.Glideutils;
import com.k12n.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolicitRecommendAdapter extends RecyclerView.Adapter<SolicitRecommendAdapter.Holder> {

    private List<RecommendBean.SgroupRecommend> mList;
    private Activity mActivity;
    private Map<Integer, AppCompatTextView> mIntegerAppCompatTextViewMap = new HashMap<>();
    private OnClickItem mOnClickItem;
    private long tempTime;

    private CountDownTimer myCountDownTimer;
    /**
     * Collects every timer started in onBindViewHolder, keyed by the timer's own hashCode, so the
     * bulk methods can reach timers whose holders have since been rebound.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Not read by the list itself; it is only forwarded to the detail screen as the "zmId" extra.
     */
    private String zmID;



    public SolicitRecommendAdapter( List<RecommendBean.SgroupRecommend> mList, Activity activity,String zmId) {
        this.mList = mList;
        this.mActivity = activity;
        this.zmID= zmId;
        this.countDownMap = new SparseArray<>();
    }

    /**
     * Walks countDownMap by index and cancels each non-null timer, but keeps the entries so
     * start() can run the same timers again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }

    }




    @Override
    public int getItemCount() {
        return mList.size();
    }

    public OnClickItem getOnClickItem() {
        return mOnClickItem;
    }

    public void setGetTime(long time) {
        this.tempTime = time;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }


    /**
     * CountDownTimer.start() counts from the full duration the timer was built with, so a timer
     * started here after cancelAllTimers runs again from its original length, not from where it
     * stopped.
     */
    public void start() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.start();
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.cv_.setVisibility(View.VISIBLE);
        holder.itemTitleName.setText(mList.get(position).getZsp_name());
        Glideutils.loadDrawable(mList.get(position).getZsa_banner(),holder.item_cv_bg_img);
        holder.itemTime.setText("有效订购时间:".concat(mList.get(position).getStart_time()).concat("~").concat(mList.get(position).getStop_time()));
        // Statuses other than "0", "1" and "2" change no button property, so the button keeps
        // whatever an earlier bind set on this recycled holder.
        if (mList.get(position).getZsp_status().equals("0")) {
            holder.itemBtn.setText("未开始");
            holder.itemBtn.setEnabled(false);
            holder.itemBtn.setTextColor(Color.parseColor("#434242"));
            holder.itemBtn.setBackgroundResource(R.drawable.card_test);

        } else if (mList.get(position).getZsp_status().equals("1")) {
            holder.itemBtn.setText("立即购买");
            holder.itemBtn.setEnabled(true);
            holder.itemBtn.setTextColor(Color.parseColor("#FFFFFF"));
            holder.itemBtn.setBackgroundResource(R.drawable.card);
        } else if (mList.get(position).getZsp_status().equals("2")) {
            holder.itemBtn.setText("已结束");
            holder.itemBtn.setEnabled(false);
            holder.itemBtn.setTextColor(Color.parseColor("#434242"));
            holder.itemBtn.setBackgroundResource(R.drawable.card_test);
        }

        // Holders are recycled, so the timer from an earlier row must be stopped first, or it
        // would keep writing another row's countdown into itemTimeRace.
        if(holder.countDownTimer!=null){
            holder.countDownTimer.cancel();
        }

        Long timeStamp;
        try {
            // A null or empty end timestamp becomes 0, which fails the check below and starts no
            // timer.
            timeStamp = mList.get(position).getEndTimeStamp() == null ? 0 : (mList.get(position).getEndTimeStamp().isEmpty() ? 0 : Long.parseLong(mList.get(position).getEndTimeStamp()));
        } catch (NumberFormatException e) {
            // a finished countdown leaves a non-numeric marker instead of the timestamp
            timeStamp = 0L;
        }

        // Example: if timeStamp * 1000 is 5,000 ms after now, the timer runs 5 s and ticks about
        // once a second. A zero or past end time starts no timer and leaves itemTimeRace
        // empty.
        holder.itemTimeRace.setText("");
        if ((timeStamp * 1000 - System.currentTimeMillis()) > 0L) {
            // The duration is read from the clock a second time, so it can be a few milliseconds
            // shorter than the value that passed the check.
            holder.countDownTimer = new CountDownTimer(timeStamp * 1000 - System.currentTimeMillis(), 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    holder.itemTimeRace.setText(TimeUtils.longToString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // The marker replaces the timestamp, and notifyDataSetChanged rebinds every
                    // row. On that rebind the marker fails the parse above, so this row gets
                    // timeStamp 0 and no new timer.
                    mList.get(position).setEndTimeStamp("已完成");
                    notifyDataSetChanged();
                }
            }.start();
            // A new timer object is made on each bind, so each bind that starts a timer adds an
            // entry under a fresh key.
            countDownMap.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
        }
        // The listener reads mList at click time, so the extras carry the bean's current values,
        // including a finished marker in place of the timestamp.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mActivity,PackageDetialActivity.class);
                in.putExtra("packagename",mList.get(position).getZsp_name());
                in.putExtra("packageid",mList.get(position).getZsp_id());
                in.putExtra("activitiesid",mList.get(position).getZsa_id());
                in.putExtra("packageintroduce",mList.get(position).getZsp_content());
                // Carries the raw end timestamp string, which is the finish marker once the
                // countdown has ended.
                in.putExtra("time",mList.get(position).getEndTimeStamp());
                in.putExtra("zmId",zmID);
                in.putExtra("imgurl",mList.get(position).getZsa_banner());
                mActivity.startActivity(in);
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_solicit, parent, false);
        return new Holder(inflate);
    }

    public interface OnClickItem {

        void OnItemClick(int position);
    }

    /**
     * Looks up the row views once for each inflated layout. countDownTimer holds the last timer
     * started for this holder so that the next bind can cancel it.
     */
    class Holder extends RecyclerView.ViewHolder {

        private AppCompatTextView itemTitleName;
        private AppCompatTextView itemBtn;
        private CardView cv_;
        private CardView card;
        private RelativeLayout rl;
        private AppCompatTextView itemTime;
        private AppCompatTextView itemTimeRace;
        private CardView item_cv_bg_img;
        private CountDownTimer countDownTimer;

        Holder(@NonNull View itemView) {
            super(itemView);
            cv_ = itemView.findViewById(R.id.cv_);
            itemTitleName = (AppCompatTextView) itemView.findViewById(R.id.item_title_name);
            itemTime = itemView.findViewById(R.id.item_time);
            card = (CardView) itemView.findViewById(R.id.card);
            itemBtn = (AppCompatTextView) itemView.findViewById(R.id.item_btn);
            itemTimeRace = (AppCompatTextView) itemView.findViewById(R.id.item_time_race);
            rl = itemView.findViewById(R.id.rl);
            item_cv_bg_img= itemView.findViewById(R.id.item_cv_bg_img);

        }
    }
}

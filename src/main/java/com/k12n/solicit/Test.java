/*
 * Draws the same row layout for subscribed package beans. A row whose end timestamp holds the
 * finish marker is drawn as finished, gets no countdown and is not clickable. Any other row gets
 * its status button, a fresh countdown, and a tap handler that passes the row position to the
 * OnClickItem listener instead of opening a screen. Started timers are kept in countDownMap, keyed
 * by holder, so cancelAllTimers can stop them together.
 */
package com.k12n.solicit;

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
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo;
import com.k12n.util.Glideutils;
import com.k12n.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Test extends RecyclerView.Adapter<Test.Holder> {

    private List<SubscribePackageListInfo.PackageDataBean> mList;
    private Map<Integer, AppCompatTextView> mIntegerAppCompatTextViewMap = new HashMap<>();
    private OnClickItem mOnClickItem;
    private long tempTime;

    /**
     * Keyed by holder.hashCode, so binding the same holder again makes SparseArray.put replace
     * that holder's entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap;



    public Test( List<SubscribePackageListInfo.PackageDataBean> mList) {
        this.mList = mList;
        this.countDownMap = new SparseArray<>();
    }


    /**
     * Cancels each stored timer but keeps the entries. This only reaches the latest timer of each
     * holder, because older ones were replaced in the map.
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


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.cv_.setVisibility(View.VISIBLE);
        holder.itemTitleName.setText(mList.get(position).getZsp_name());
        Glideutils.loadDrawable(mList.get(position).getZsa_banner(),holder.item_cv_bg_img);
        holder.itemTime.setText("有效订购时间:".concat(mList.get(position).getStart_time()).concat("~").concat(mList.get(position).getStop_time()));

        // The marker is set by onFinish below. Matching it here keeps finished rows out of the
        // timestamp parse and the countdown. A null end timestamp does not match the marker.
        if ("已完成".equals(mList.get(position).getEndTimeStamp())) {
            // A recycled holder may still run a countdown from another row. Stopping it keeps it
            // from ticking into this finished row or finishing again.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            // Clearing the listener drops the tap handler that an earlier bind set on this
            // recycled row, so a finished row does nothing when tapped.
            holder.rl.setOnClickListener(null);
            holder.itemBtn.setEnabled(false);
            holder.itemBtn.setText("已完成");
            holder.itemBtn.setTextColor(Color.parseColor("#434242"));
            // A plain color replaces the drawable background that the status branches below set.
            holder.itemBtn.setBackgroundColor(Color.parseColor("#DCDCDC"));
        } else {
            // Statuses other than "0", "1" and "2" leave the button as a previous bind left it.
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

            if(holder.countDownTimer!=null){
                holder.countDownTimer.cancel();
            }

            // Null or empty becomes 0, which starts no timer. Unlike the other adapter, this parse
            // is not guarded: any non-numeric value other than the marker throws
            // NumberFormatException.
            Long timeStamp = mList.get(position).getEndTimeStamp() == null ? 0 : (mList.get(position).getEndTimeStamp().isEmpty() ? 0 : Long.parseLong(mList.get(position).getEndTimeStamp()));

            if ((timeStamp * 1000 - System.currentTimeMillis()) > 0L) {
                holder.countDownTimer = new CountDownTimer(timeStamp * 1000 - System.currentTimeMillis(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.itemTimeRace.setText(TimeUtils.longToString(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // On the rebind that notifyDataSetChanged triggers, the marker sends this
                        // row into the finished branch above.
                        mList.get(position).setEndTimeStamp("已完成");
                        notifyDataSetChanged();
                    }
                }.start();
                // Stores the timer under the holder's key, replacing any timer stored for this
                // holder before.
                countDownMap.put(holder.hashCode(), holder.countDownTimer);
            }

            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens on tap if no listener was set through setOnClickItem. The
                    // position is the one captured when the row was bound.
                    if (getOnClickItem() != null) {
                        getOnClickItem().OnItemClick(position);
                    }
                }
            });

        }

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
     * Holds the row views once per inflated layout, plus the holder's current timer so the next
     * bind can cancel it.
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

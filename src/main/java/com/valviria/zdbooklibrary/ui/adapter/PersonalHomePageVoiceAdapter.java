/*
 * Inflates rows for a list of voice recordings given through setHomePageVoices, with the row count
 * following the list size. ViewHolder.setData fills a row's play or stop icon, recommend badge,
 * book name, read percent and time from one recording.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;

import java.util.List;

public class PersonalHomePageVoiceAdapter extends RecyclerView.Adapter<PersonalHomePageVoiceAdapter.ViewHolder> {

    /**
     * Null until setHomePageVoices is called; getItemCount reports zero rows for null.
     */
    private List<MyReadVoiceList.MyReadVoice> homePageVoices;

    public void setHomePageVoices(List<MyReadVoiceList.MyReadVoice> homePageVoices) {
        // Keeps the caller's list reference without copying it.
        this.homePageVoices = homePageVoices;
    }

    @Override
    public int getItemCount() {
        if (null != homePageVoices) {
            return homePageVoices.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalHomePageVoiceAdapter.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public PersonalHomePageVoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates a fresh row for each new holder; RecyclerView reuses holders after that.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_personal_homepage_voice, parent, false);
        return new PersonalHomePageVoiceAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView playIV;
        private ImageView recommendIV;
        private TextView bookNameTV;
        private TextView readPercentTV;
        private TextView timeTV;

        public ViewHolder(View itemView) {
            super(itemView);
            playIV = itemView.findViewById(R.id.play_iv);
            recommendIV = itemView.findViewById(R.id.recommend_iv);
            bookNameTV = itemView.findViewById(R.id.book_name_tv);
            readPercentTV = itemView.findViewById(R.id.read_percent_tv);
            timeTV = itemView.findViewById(R.id.time_tv);
        }

        /**
         * The check here is on playState 1: a value of 1 shows stop_726, and any other value,
         * including 0, shows play_726.
         */
        public void setData(MyReadVoiceList.MyReadVoice audio, int position) {
            if (audio.playState == 1) {
                playIV.setImageResource(R.drawable.stop_726);
            } else {
                playIV.setImageResource(R.drawable.play_726);
            }
            // The badge is visible only when hasRecommend equals 1.
            if (audio.hasRecommend == 1) {
                recommendIV.setVisibility(View.VISIBLE);
            } else {
                recommendIV.setVisibility(View.GONE);
            }
            bookNameTV.setText(audio.bookName);
            // For example, a readPercent of 40 shows "40%".
            readPercentTV.setText(audio.readPercent + "%");
            timeTV.setText(TimeUtil.DateToString5(audio.productTime));
        }
    }

    /**
     * Set by the int constructor; stays 0 with the no-argument one.
     */
    private int fragmentPageIndex = 0;

    public PersonalHomePageVoiceAdapter(int fragmentPageIndex) {
        super();
        this.fragmentPageIndex = fragmentPageIndex;
    }

    public PersonalHomePageVoiceAdapter() {
        super();
    }
}

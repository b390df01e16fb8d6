/*
 * Renders one row of the user's award list from an Award: time, activity type, prize and redeem
 * code, each with a fixed Chinese label in front. The holder caches the four TextViews, and
 * setData writes all of them in one pass. It sets no listeners and changes no visibility.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Award;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;

/**
 * 我的奖品
 */
public class MyAwardProvider extends ItemViewProvider<Award,MyAwardProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Award award, int position) {
        holder.setData(award);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_my_award, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView timeTV;
        private TextView typeTV;
        private TextView awardTV;
        private TextView codeTV;


        public Holder(View itemView) {
            super(itemView);
            timeTV=(TextView)itemView.findViewById(R.id.time_tv);
            typeTV=(TextView)itemView.findViewById(R.id.type_tv);
            awardTV=(TextView)itemView.findViewById(R.id.award_tv);
            codeTV=(TextView)itemView.findViewById(R.id.award_code_tv);

        }

        public void setData(@NonNull final Award award){
            // The time text comes entirely from TimeUtil.DateToString3.
            timeTV.setText(TimeUtil.DateToString3(award.time));
            // Values are concatenated directly after their labels, so a null field appears as the
            // text "null".
            typeTV.setText("活  动："+award.type);
            awardTV.setText("奖 品："+award.award);
            codeTV.setText("兑换码："+award.code);
        }
    }
}

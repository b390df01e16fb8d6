/*
 * Renders one user row of a reading leaderboard from a User. setData shows a rank badge whose
 * style depends on the rank, and loads the avatar through ImageLoaderUtil with a
 * GlideCircleTransform. It fills in the nickname, card number and read count with fixed Chinese
 * labels. Reading time is held in minutes: it is shown in minutes below an hour, and otherwise as
 * hours rounded to one decimal.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;

import java.math.BigDecimal;

public class UserRankProvider extends ItemViewProvider<User,UserRankProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull User user, int position) {
        holder.setData(user);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.item_user_rank,parent,false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder{
        private TextView rankCountTv;
        private ImageView headerIv;
        private TextView userNameTv;
        private TextView libraryCardTv;
        private TextView readCountTv;
        private TextView readTimeTv;


        public Holder(@NonNull View itemView) {
            super(itemView);
            rankCountTv=itemView.findViewById(R.id.rank_tv);
            headerIv=itemView.findViewById(R.id.user_header_iv);
            userNameTv=itemView.findViewById(R.id.user_name_tv);
            libraryCardTv=itemView.findViewById(R.id.library_card_tv);
            readCountTv=itemView.findViewById(R.id.read_count_tv);
            readTimeTv=itemView.findViewById(R.id.read_time_tv);

        }

        public void setData(@NonNull User user){

            // A rankIndex of zero or less hides the badge. Ranks 1 to 3 get the rank_1_bg
            // background with white text, and from 4 on the badge is a white circle with black
            // text. Both branches set background and colour because a recycled holder keeps the
            // previous style.
            if(user.rankIndex>0){
                rankCountTv.setVisibility(View.VISIBLE);
                rankCountTv.setText(""+user.rankIndex);
                if(user.rankIndex>3) {
                    rankCountTv.setBackgroundResource(R.drawable.circle_white_bg);
                    rankCountTv.setTextColor(rankCountTv.getContext().getResources().getColor(R.color.black));
                }else {
                    rankCountTv.setBackgroundResource(R.drawable.rank_1_bg);
                    rankCountTv.setTextColor(rankCountTv.getContext().getResources().getColor(R.color.white));
                }
            }else {
                rankCountTv.setVisibility(View.GONE);
            }

            ImageLoaderUtil.ImageLoader(headerIv,user.getHeaderUrl(),new GlideCircleTransform(headerIv.getContext()));
            userNameTv.setText(user.nickName);
            libraryCardTv.setText("卡号："+user.cardNo);
            readCountTv.setText(user.readCount+"本");

            int readTimeMin=user.readTime;
            if(readTimeMin<60){
                readTimeTv.setText(readTimeMin+"分钟");
            }else {
                // Building the BigDecimal from the float's printed string keeps the digits as
                // printed. 63 minutes gives 1.05f, printed as 1.05, which rounds half up to 1.1;
                // the exact binary value of 1.05f lies just below 1.05 and would round to 1.0. 95
                // minutes gives 1.5833334, shown as 1.6, and exactly 60 gives 1.0.
                float readTimeHour=readTimeMin/60f;
                BigDecimal bigDecimal=new BigDecimal((""+readTimeHour)).setScale(1,BigDecimal.ROUND_HALF_UP);
                readTimeTv.setText(bigDecimal+"小时");
            }



        }


    }
}

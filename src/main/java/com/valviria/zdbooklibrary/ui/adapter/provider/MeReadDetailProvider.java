/*
 * Shows the user's reading statistics card: book count, percentile exceeded, reading time and note
 * count from a ReadDetail, plus a share button. Each bind first checks connectivity through
 * AppInfoUtil. When pressed, the share handler reads the stored library id through BLUtils and
 * takes the first user from the local user table. It passes both, together with the stats and the
 * current time, to ShareUtil's share dialog.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.ReadDetail;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.zdbooklibrary.R;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的阅读统计
 */
public class MeReadDetailProvider extends ItemViewProvider<ReadDetail,MeReadDetailProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ReadDetail detail, int position) {
        holder.setData(detail);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_me_read_detail, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView readCountTV;
        private TextView exceedPercentTV;
        private TextView readTimeTV;
        private TextView thoughtCountTV;
        private LinearLayout llShare;
        /**
         * Taken from the item view at creation and used for the connectivity check, the preference
         * and database reads, and the Activity cast for the share dialog.
         */
        private Context context;

        public Holder(View itemView) {
            super(itemView);
            context=itemView.getContext();

           readCountTV=(TextView)itemView.findViewById(R.id.read_count_tv);
           exceedPercentTV=(TextView)itemView.findViewById(R.id.exceed_percent_tv);
           readTimeTV=(TextView)itemView.findViewById(R.id.read_time_tv);
           thoughtCountTV=(TextView)itemView.findViewById(R.id.thought_count_tv);
           llShare=(LinearLayout)itemView.findViewById(R.id.share_ll);

        }

        /**
         * Real figures appear only with a network connection. Offline, each field shows a dash
         * placeholder and any share listener from an earlier bind is cleared.
         */
        public void setData(@NonNull final ReadDetail readDetail){
            if(AppInfoUtil.isThereInternetConnection(context)){
                     readCountTV.setText(readDetail.bookCount+"");
                     exceedPercentTV.setText(readDetail.exceedPercent+"%");
                // readTime is displayed as minutes up to 60 and as hours above that. For example,
                // 90 becomes 90/60f = 1.5 and shows "1.5小时", while exactly 60 stays "60分钟".
                if(readDetail.readTime>60){
                    // The pattern "####.0" always prints one decimal digit, so 61 minutes (about
                    // 1.0167 hours) shows "1.0小时".
                    DecimalFormat df = new DecimalFormat("####.0");
                    readTimeTV.setText((df.format(readDetail.readTime/60f)) + "小时");
                }else {
                    readTimeTV.setText(readDetail.readTime + "分钟");
                }

                     thoughtCountTV.setText(readDetail.thoughtCount+"");

                    llShare.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v) {
                            // Read at click time rather than bind time, so the share uses whatever
                            // is stored when the user taps. A missing value falls back to 0L
                            // before the cast to int.
                            int libraryID=(int)BLUtils.getLongValue(context,"library_id",0L);
                            List<User> userlistALL= DBUserUtil.getInstance(context).getUserInfoAll();
                            // With no stored users the id passed on stays 0. Otherwise only the
                            // first user in the list is used.
                            int userID=0;//读取设备用户id
                            if(userlistALL!=null && userlistALL.size()>0)
                            {
                                userID=userlistALL.get(0).id;
                            }
                            java.util.Date date = new Date();
                            // The moment of the click, in milliseconds since the epoch, is passed
                            // to the dialog as startTime.
                            long startTime = date.getTime();
                            ShareUtil.showShareReaderDialog((Activity) context,libraryID,userID,startTime,readDetail.bookCount,readDetail.exceedPercent,readDetail.readTime,readDetail.thoughtCount);
                        }
                    });

            }else {
                readCountTV.setText("-");
                exceedPercentTV.setText("-%");
                readTimeTV.setText("-小时");
                thoughtCountTV.setText("-");
                llShare.setOnClickListener(null);
            }
        }
    }
}

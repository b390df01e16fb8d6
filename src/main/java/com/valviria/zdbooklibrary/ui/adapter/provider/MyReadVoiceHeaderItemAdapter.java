/*
 * Shows a summary row with the total read count and an underlined count of recordings chosen as
 * recommended. A tap on the recommended count posts ClickMyReadVoiceRecommendEvent, and its
 * subscriber decides what to show. The constructor caches both views and sets the underline once.
 * setData then only fills in the two texts and the click listener.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookReadDetail;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.ClickMyReadVoiceRecommendEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceHeaderItemAdapter extends ItemViewProvider<BookReadDetail, MyReadVoiceHeaderItemAdapter.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BookReadDetail bookReadDetail, int i) {
        holder.setData(bookReadDetail);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View root2 = inflater.inflate(R.layout.item_my_read_voice_header, root, false);
        return new ViewHolder(root2);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView allReadCountTV;
        private TextView allRecommendCountTV;

        public ViewHolder(View itemView) {
            super(itemView);
            allReadCountTV = (TextView) itemView.findViewById(R.id.total_tv);
            allRecommendCountTV = (TextView) itemView.findViewById(R.id.recommend_voice_tv);
            // Set once here because the underline does not depend on the bound data.
            allRecommendCountTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        public void setData(BookReadDetail bookReadDetail) {
            allReadCountTV.setText(""+bookReadDetail.allReadCount);
            // With allRecommendCount 4 the text reads "4个被选为推荐朗读".
            allRecommendCountTV.setText(bookReadDetail.allRecommendCount+"个被选为推荐朗读");
            allRecommendCountTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries no data, so the subscriber must already know which list of
                    // recommended recordings to open.
                    EventBus.getDefault().post(new ClickMyReadVoiceRecommendEvent());
                }
            });
        }
    }
}

/*
 * Binds one read-voice recording to a recommend-style row in a multi-type list, through the
 * ItemViewProvider base, which hands each item and its position to onBindViewHolder. The row shows
 * the play state, recommend badge, book name and cover, chapter, read percent, time and counters.
 * Taps are posted on the default EventBus: the cover posts a play event and the row area posts a
 * detail event. Each event carries the item position and the page index given at construction, so
 * the subscriber can work out which page's list it refers to.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceDetailEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoicePlayEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceRecommendItemProvider extends ItemViewProvider<MyReadVoiceList.MyReadVoice, MyReadVoiceRecommendItemProvider.ViewHolder> {

    /**
     * Set by the only constructor and copied into every event posted from this provider's rows.
     */
    private int fragmentPageIndex = 0;

    public MyReadVoiceRecommendItemProvider(int fragmentPageIndex) {
        super();
        this.fragmentPageIndex = fragmentPageIndex;
    }

    @Override
    protected void onBindViewHolder(@NonNull MyReadVoiceRecommendItemProvider.ViewHolder holder, @NonNull MyReadVoiceList.MyReadVoice item, int position) {
        // The item and its position are passed on together with the page index; the holder keeps
        // no reference to the item after binding.
        holder.setData(item, position, fragmentPageIndex);
    }

    @NonNull
    @Override
    protected MyReadVoiceRecommendItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_read_voice_recommend, parent, false);
        return new MyReadVoiceRecommendItemProvider.ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout voiceDetailRL;
        private ImageView playIV;
        private ImageView recommendIV;
        private TextView chapterTV;
        private TextView readPercentTV;
        private TextView timeTV;
        private TextView listenerCountTV;
        private TextView likeCountTV;
        private TextView collectCountTV;
        private TextView commentCountTV;
        private ImageView bookCoverIV;
        private TextView bookNameTV;

        public ViewHolder(View itemView) {
            super(itemView);
            voiceDetailRL = itemView.findViewById(R.id.read_voice_list_rl);
            playIV = itemView.findViewById(R.id.play_iv);
            recommendIV = itemView.findViewById(R.id.recommend_iv);
            chapterTV = itemView.findViewById(R.id.chapter_name_tv);
            readPercentTV = itemView.findViewById(R.id.read_percent_tv);
            timeTV = itemView.findViewById(R.id.time_tv);
            listenerCountTV = itemView.findViewById(R.id.listener_count_tv);
            likeCountTV = itemView.findViewById(R.id.like_count_tv);
            collectCountTV = itemView.findViewById(R.id.collect_count_tv);
            commentCountTV = itemView.findViewById(R.id.comment_count_tv);
            bookCoverIV = itemView.findViewById(R.id.book_cover_iv);
            bookNameTV = itemView.findViewById(R.id.book_name_tv);
        }

        /**
         * The parameters are final because the anonymous listeners below capture them. Each bind
         * replaces both listeners, so a recycled row posts the position it currently shows.
         */
        public void setData(MyReadVoiceList.MyReadVoice myReadVoice, final int position, final int fragmentPageIndex) {
            // A playState of 0 shows the play icon; any other value shows stop.
            if (myReadVoice.playState == 0) {
                playIV.setImageResource(R.drawable.play_725);
            } else {
                playIV.setImageResource(R.drawable.stop_725);
            }
            // The badge is visible only when hasRecommend is exactly 1; GONE also removes its
            // space from the layout.
            if (myReadVoice.hasRecommend == 1) {
                recommendIV.setVisibility(View.VISIBLE);
            } else {
                recommendIV.setVisibility(View.GONE);
            }
            bookNameTV.setText(myReadVoice.bookName);
            ImageLoaderUtil.ImageLoader(bookCoverIV, myReadVoice.bookCover);
            // For example, a chapterNum of 3 shows "第3章".
            chapterTV.setText("第" + myReadVoice.chapterNum + "章");
            readPercentTV.setText(myReadVoice.readPercent + "%");
            timeTV.setText(TimeUtil.DateToString5(myReadVoice.productTime));
            // Appending "" turns each numeric counter into a string; an int passed straight to
            // setText would be read as a resource id.
            listenerCountTV.setText(myReadVoice.browseCount + "");
            likeCountTV.setText(myReadVoice.likeCount + "");
            collectCountTV.setText(myReadVoice.shareCount + "");
            commentCountTV.setText(myReadVoice.commentCount + "");
            // A tap on the cover means play; the rest of the row is a separate target that posts
            // the detail event.
            bookCoverIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MyReadVoicePlayEvent(position, fragmentPageIndex));
                }
            });
            voiceDetailRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MyReadVoiceDetailEvent(position, fragmentPageIndex));
                }
            });
        }
    }

}

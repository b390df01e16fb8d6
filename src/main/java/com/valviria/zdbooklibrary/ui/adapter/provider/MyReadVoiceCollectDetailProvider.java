/*
 * Binds one read-voice record to a list row inflated from item_my_read_voice_collect_detail and
 * turns taps into EventBus posts. onCreateViewHolder inflates the row, and the ViewHolder looks up
 * its child views once. onBindViewHolder then hands the record and the int passed with it to
 * setData, which fills the texts, toggles the two badges and replaces the click listeners. The row
 * never changes data itself. Delete, avatar and row taps post DeleteReadVoiceEvent,
 * EnterUserHomePageEvent and MyReadVoiceDetailEvent, and whatever subscribes to them acts on the
 * request.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.event.EnterUserHomePageEvent;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.DeleteReadVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceDetailEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceCollectDetailProvider extends ItemViewProvider<MyReadVoiceList.MyReadVoice,
        MyReadVoiceCollectDetailProvider.ViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyReadVoiceList.MyReadVoice myReadVoice, int i) {
        // The int i reaches the listeners only through setData's captured index, so each event
        // carries the value from this holder's most recent bind.
        holder.setData(myReadVoice,i);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing root
        // still lets the layout's XML layout params be resolved against the parent.
        View root2 = inflater.inflate(R.layout.item_my_read_voice_collect_detail, root, false);
        return new ViewHolder(root2);
    }

    /**
     * Caches the child views of one row so that binding does no repeated findViewById lookups. The
     * class is static, so it keeps no reference to the provider.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout voiceDetailRL;
        private ImageView collectIV;
        private ImageView recommendIV;
        private TextView chapterTV;
        private TextView readPercentTV;
        private TextView timeTV;
        private TextView listenerCountTV;
        private TextView likeCountTV;
        private TextView collectCountTV;
        private TextView commentCountTV;
        private ImageView deleteIV;
        private TextView userNameTV;
        private ImageView userHeaderIV;

        /**
         * Taken from the item view and reused on each bind to build the GlideCircleTransform for
         * the avatar.
         */
        private Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context=itemView.getContext();
            voiceDetailRL = (RelativeLayout) itemView.findViewById(R.id.read_voice_list_rl);
            collectIV = (ImageView) itemView.findViewById(R.id.collect_iv);
            recommendIV = (ImageView) itemView.findViewById(R.id.recommend_iv);
            chapterTV = (TextView) itemView.findViewById(R.id.chapter_name_tv);
            readPercentTV = (TextView) itemView.findViewById(R.id.read_percent_tv);
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            listenerCountTV = (TextView) itemView.findViewById(R.id.listener_count_tv);
            likeCountTV = (TextView) itemView.findViewById(R.id.like_count_tv);
            collectCountTV = (TextView) itemView.findViewById(R.id.collect_count_tv);
            commentCountTV = (TextView) itemView.findViewById(R.id.comment_count_tv);
            deleteIV = (ImageView) itemView.findViewById(R.id.delete_iv);
            userNameTV = (TextView) itemView.findViewById(R.id.user_name_tv);
            userHeaderIV = (ImageView) itemView.findViewById(R.id.user_header_iv);
        }

        /**
         * Holders are recycled, so every visibility and listener is set on both branches each
         * time. Otherwise a row could keep a badge or a click target from a record it showed
         * earlier.
         */
        public void setData(MyReadVoiceList.MyReadVoice myReadVoice, int index) {
            // Only the exact value 1 shows the icon. Any other value, including 0, hides it with
            // GONE, so it takes no space.
            if (myReadVoice.hasTop == 1) {
                collectIV.setVisibility(View.VISIBLE);
            } else {
                collectIV.setVisibility(View.GONE);
            }
            if (myReadVoice.hasRecommend == 1) {
                recommendIV.setVisibility(View.VISIBLE);
            } else {
                recommendIV.setVisibility(View.GONE);
            }
            ImageLoaderUtil.HeaderImageLoader(userHeaderIV,myReadVoice.userHeaderUrl,new GlideCircleTransform(context));
            userNameTV.setText(myReadVoice.userName);
            // With chapterNum 12 the text is "第12章". With readPercent 45 the next line shows
            // "45%".
            chapterTV.setText("第" + myReadVoice.chapterNum + "章");
            readPercentTV.setText(myReadVoice.readPercent + "%");
            timeTV.setText(TimeUtil.DateToString5(myReadVoice.productTime));
            // Concatenating with "" turns the count into text. If the field is an int, passing it
            // straight to setText would make TextView treat it as a string resource ID.
            listenerCountTV.setText(""+myReadVoice.browseCount);
            likeCountTV.setText(""+myReadVoice.likeCount);
            collectCountTV.setText(""+myReadVoice.collectCount);
            commentCountTV.setText(""+myReadVoice.commentCount);

            // Each bind installs a new listener that replaces the previous one, so the captured
            // index always matches the current bind.
            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new DeleteReadVoiceEvent(index, 0));
                }
            });

            userHeaderIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Carries the user's id and name, so a subscriber can open that user's page
                    // without looking the record up again.
                    EventBus.getDefault().post(new EnterUserHomePageEvent(myReadVoice.userId,myReadVoice.userName,0));
                }
            });

            // A tap anywhere on the row container posts the detail event with the same index as
            // the delete event.
            voiceDetailRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MyReadVoiceDetailEvent(index, 0));
                }
            });
        }
    }
}

/*
 * Binds a list of voice comments into RecyclerView rows, each showing the commenter, time, like
 * and dislike counts, text and a nested list of replies. Clicks never change data here: each one
 * posts an EventBus event carrying the row position, and the avatar event also carries the user
 * and the page index given to the constructor. A subscriber elsewhere then performs the like,
 * dislike, delete, report, reply or navigation. The list reference comes from setVoiceComments and
 * is read again on every bind.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.VoiceComment;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.ClickUserHeaderEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentLikeEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentUnlikeEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceComplainEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentDeleteEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentReplyEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoiceDetailCommentAdapter extends RecyclerView.Adapter<VoiceDetailCommentAdapter.ViewHolder> {

    private List<VoiceComment> voiceComments;
    /**
     * Forwarded unchanged in every ClickUserHeaderEvent posted from these rows.
     */
    private int fragmentPageIndex=0;

    public VoiceDetailCommentAdapter(int fragmentPageIndex){
        this.fragmentPageIndex=fragmentPageIndex;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return voiceComments == null ? 0 : voiceComments.size();
    }

    /**
     * Replaces the reference only, so callers must notify the adapter afterwards, and later edits
     * to the same list appear on the next bind.
     */
    public void setVoiceComments(List<VoiceComment> voiceComments) {
        this.voiceComments = voiceComments;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every click listener captures this bind-time position, so rows must be rebound after the
        // list changes for their events to point at the right comment.
        holder.setData(voiceComments.get(position),position,fragmentPageIndex);
    }

    @Override
    public VoiceDetailCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_detail_comment,parent,false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Taken from the row view and used for image loading, the reply list's layout manager and
         * the emoji text.
         */
        private Context context;

        private ImageView userHeaderIV;
        private TextView userNameTV;
        private TextView timeTV;
        private TextView likeCountTV;
        private ImageView likeIV;
        private TextView unlikeCountTV;
        private ImageView unlikeIV;
        private TextView contentTV;
        private LinearLayout deleteLL;
        private LinearLayout reportLL;
        private LinearLayout replyLL;
        private RecyclerView replyRV;
        /**
         * Rebuilt on each bind that has replies, so it matches the comment currently shown.
         */
        private ReplyAdapter adapter;

        public ViewHolder(View view){
            super(view);
            context=view.getContext();
            userHeaderIV=view.findViewById(R.id.header_iv);
            userNameTV=view.findViewById(R.id.user_name_tv);
            timeTV=view.findViewById(R.id.time_tv);
            likeCountTV=view.findViewById(R.id.like_count_tv);
            likeIV=view.findViewById(R.id.like_iv);
            unlikeCountTV=view.findViewById(R.id.unlike_count_tv);
            unlikeIV=view.findViewById(R.id.unlike_iv);
            contentTV=view.findViewById(R.id.content_tv);
            deleteLL=view.findViewById(R.id.delete_ll);
            reportLL=view.findViewById(R.id.report_ll);
            replyLL=view.findViewById(R.id.reply_ll);
            replyRV=view.findViewById(R.id.reply_rv);
            // With nested scrolling off, the reply list does not scroll by itself and moves with
            // the outer list as part of the row.
            replyRV.setNestedScrollingEnabled(false);
        }

        public void setData(final VoiceComment voiceComment, final int position, final int fragmentPageIndex){
            // A null or empty reply list hides the nested view; otherwise a fresh ReplyAdapter,
            // given the parent comment's position, is attached.
            if(voiceComment.getReplies()==null||voiceComment.getReplies().size()==0){
                replyRV.setVisibility(View.GONE);
            }else {
                replyRV.setVisibility(View.VISIBLE);
                adapter = new ReplyAdapter(voiceComment.getReplies(),context,position);
                replyRV.setLayoutManager(new LinearLayoutManager(context));
                replyRV.setAdapter(adapter);
            }
            // A myselef value of 1 shows delete and hides report, and any other value does the
            // reverse, so a row never offers both.
            if(voiceComment.myselef==1){
                deleteLL.setVisibility(View.VISIBLE);
                reportLL.setVisibility(View.GONE);
            }else {
                deleteLL.setVisibility(View.GONE);
                reportLL.setVisibility(View.VISIBLE);
            }
            ImageLoaderUtil.HeaderImageLoader(userHeaderIV,voiceComment.userHeaderUrl,new GlideCircleTransform(context));
            userNameTV.setText(voiceComment.userName);
            timeTV.setText(TimeUtil.DateToString2(voiceComment.commentTime));
            // Appending an empty string turns the count into text; passing the int directly would
            // make setText treat it as a string resource id.
            likeCountTV.setText(voiceComment.likeCount+"");
            unlikeCountTV.setText(voiceComment.unLikeCount+"");
            // The liked and unliked flags only switch icons: value 1 draws the active icon and any
            // other value the inactive one.
            if (voiceComment.liked==1){
                likeIV.setImageResource(R.drawable.icon_zan_s);
            }else {
                likeIV.setImageResource(R.drawable.icon_zan_gray);
            }
            if (voiceComment.unliked==1){
                unlikeIV.setImageResource(R.drawable.icon_cai_red);
            }else {
                unlikeIV.setImageResource(R.drawable.icon_cai_s);
            }
            TextUtil.emojiText(contentTV,voiceComment.description,context);

            //跳转到评论者信息页面
            userHeaderIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Listeners are assigned again on every bind, so a recycled holder posts the
                    // comment it now shows, not the one it held before.
                    EventBus.getDefault().post(new ClickUserHeaderEvent(voiceComment.userId,voiceComment.userName,fragmentPageIndex));
                }
            });

            //点赞
            likeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new VoiceCommentLikeEvent(position));
                }
            });

            //点踩
            unlikeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new VoiceCommentUnlikeEvent(position));
                }
            });

            //删除
            deleteLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new VoiceDetailCommentDeleteEvent(position));
                }
            });

            //举报
            reportLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the like, dislike and delete events, this one carries the comment's
                    // own id as well as its position.
                    EventBus.getDefault().post(new VoiceComplainEvent(position,voiceComment.commentId,5));
                }
            });

            //回复
            replyLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reply event carries only the position and a fixed 0L, nothing read from
                    // the comment itself.
                    EventBus.getDefault().post(new VoiceDetailCommentReplyEvent(position,0L));
                }
            });

        }

    }
}

/*
 * Shows the replies under one comment or message: the sender's avatar cropped to a circle, the
 * sender name, time, receiver name, and content rendered with emoji. The reply list and the
 * parent's position in the outer list are fixed at construction. Tapping a reply posts a
 * ReplyOnClickEvent on the default EventBus with the reply's ids, text and sender and with both
 * the parent and child positions, so a subscriber can find the reply inside the nested lists.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.VoiceComment;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.ReplyOnClickEvent;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.HolderView> {
    /**
     * Held by reference; null gives zero rows.
     */
    private List<VoiceComment.Reply> replies;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Sent with every click event so the receiver knows which outer row holds this reply list.
     */
    private int mParentPostion;    //留言或评论在列表中的位置

    public ReplyAdapter(List<VoiceComment.Reply> replies, Context context, int parentPostion) {
        this.replies = replies;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mParentPostion = parentPostion;
    }

    @Override
    public int getItemCount() {
        return null == replies ? 0 : replies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyAdapter.HolderView holder, final int childPosition) {
        // The position is final so the click listener below can capture it. The circle transform
        // for the avatar is created anew on each bind.
        final VoiceComment.Reply reply = replies.get(childPosition);

        //设置发送人头像
        ImageLoaderUtil.ImageLoader(holder.ivHeader, reply.sendHeaderUrl, new GlideCircleTransform(mContext));
        holder.tvName.setText(reply.sendName); //设置发送人姓名
        holder.tvTime.setText(TimeUtil.DateToString2(reply.getTime()));    //设置时间
        holder.tvReplyName.setText(reply.receiverName); //设置接收人姓名

        //设置内容
        TextUtil.emojiText(holder.tvReplyContent, reply.replyContent, mContext);

        // A new listener is set on each bind and captures the current reply and childPosition, so
        // a recycled row reports the item it now shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the tapped view, then the reply id, content, comment id, sender name and
                // sender id, then the parent and child positions; the last two arguments are
                // always 0.
                EventBus.getDefault().post(new ReplyOnClickEvent(view,reply.replyId,reply.replyContent,reply.commentId,reply.sendName,reply.senderId,mParentPostion,childPosition,0,0));
            }
        });
    }

    @NonNull
    @Override
    public ReplyAdapter.HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.item_reply, parent, false);
        return new HolderView(view);
    }

    static class HolderView extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivHeader;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvReplyName;
        private TextView tvReplyContent;

        public HolderView(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.item_ll);
            ivHeader = itemView.findViewById(R.id.header_iv);
            tvName = itemView.findViewById(R.id.sender_name_tv);
            tvTime = itemView.findViewById(R.id.time_tv);
            tvReplyName = itemView.findViewById(R.id.reply_name_tv);
            tvReplyContent = itemView.findViewById(R.id.reply_content_tv);
        }
    }
}

/*
 * Displays a list of replies in a RecyclerView, each row showing the sender's round avatar, name,
 * formatted time, the receiver's name and the reply text rendered with emoji support. HolderView
 * looks up a row's views once when the row is inflated, and onBindViewHolder fills them from the
 * ThoughtReply at that position. Tapping a row does nothing locally: it posts a ReplyOnClickEvent
 * on the default EventBus, and a subscriber decides what happens. The event carries the reply's
 * ids, text and indexes, plus the parent position given at construction and the row's own
 * position.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.ThoughtReply;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.ReplyOnClickEvent;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.HolderView> {

    private List<ThoughtReply> replies;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Position of the item this reply list belongs to. It is fixed at construction and sent with
     * every click event, so subscribers can tell which parent a reply came from.
     */
    private int mParentPostion;

    public ReplyAdapter(List<ThoughtReply> replies, Context context, int position) {
        this.replies = replies;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        mParentPostion = position;
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_reply, parent, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(HolderView holder, int position) {
        final ThoughtReply reply = replies.get(position);
        ImageLoaderUtil.ImageLoader(holder.ivHeader, reply.sendHeaderUrl,
                new GlideCircleTransform(mContext));
        holder.tvName.setText(reply.sendName);
        holder.tvTime.setText(TimeUtil.DateToString2(reply.getTime()));
        holder.tvReplyName.setText(reply.receiverName);
        TextUtil.emojiText(holder.tvReplyContent, reply.replyContent, mContext);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position in the event is the one captured when this row was bound. It is
                // not read again at click time.
                EventBus.getDefault().post(new ReplyOnClickEvent(v, reply.replyId, reply.replyContent,
                        reply.bookThoughtId, reply.sendName, reply.senderId, mParentPostion, position
                ,reply.paragraphIndex, reply.chapterIndex));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and onBindViewHolder never reads
        // from it.
        return replies == null ? 0 : replies.size();
    }

    static class HolderView extends RecyclerView.ViewHolder {

        private TextView tvReplyContent;
        private TextView tvTime;
        private ImageView ivHeader;
        private TextView tvName;
        private TextView tvReplyName;
        private LinearLayout llItem;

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

/*
 * Binds one VoiceCommentList item into a card with a comment count, a nested comment list or an
 * empty label, a write icon and an underlined more link. The provider keeps its page index and
 * noMore flag and passes both to ViewHolder.setData on every bind. setData switches visibility
 * between the nested list and the empty label and builds a fresh VoiceDetailCommentAdapter. Both
 * clicks post EventBus events carrying the list's productId.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.VoiceCommentList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.VoiceDetailCommentAdapter;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailMoreCommentEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailWriteCommentEvent;

import org.greenrobot.eventbus.EventBus;

public class VoiceDetailCommentListProvider
        extends ItemViewProvider<VoiceCommentList, VoiceDetailCommentListProvider.ViewHolder> {

    /**
     * Page index given to every VoiceDetailCommentAdapter this provider creates; no setter exists,
     * so it is fixed for the provider's lifetime.
     */
    private int fragmentPageIndex = 0;
    /**
     * When true, the more link is hidden on every bind, whatever the size of the list.
     */
    private boolean noMore = false;


    public VoiceDetailCommentListProvider(int fragmentPageIndex, boolean noMore) {
        this.fragmentPageIndex = fragmentPageIndex;
        this.noMore = noMore;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder ViewHolder, @NonNull VoiceCommentList dataList, int i) {
        ViewHolder.setData(dataList, fragmentPageIndex, noMore);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = layoutInflater.inflate(R.layout.item_voice_detail_commends, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private VoiceDetailCommentAdapter adapter;

        private TextView voiceCommentCountTV;
        private ImageView writeCommentIV;

        private RecyclerView commentRV;

        private TextView noCommentTV;
        private TextView moreCommentTV;


        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            voiceCommentCountTV = itemView.findViewById(R.id.comment_count_tv);
            writeCommentIV = itemView.findViewById(R.id.write_comment_iv);
            commentRV = itemView.findViewById(R.id.comment_rv);
            noCommentTV = itemView.findViewById(R.id.no_comment_tv);
            moreCommentTV = itemView.findViewById(R.id.more_voice_comment_tv);
            moreCommentTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        public void setData(final VoiceCommentList voiceCommentList, final int fragmentPageIndex, boolean noMore) {
            int vcCount = 0;
            // A null list, a null comment list and an empty one all take the else branch and leave
            // the count at 0.
            if (voiceCommentList != null && voiceCommentList.getVoiceComments() != null
                    && voiceCommentList.getVoiceComments().size() != 0) {
                vcCount = voiceCommentList.getVoiceComments().size();
                commentRV.setVisibility(View.VISIBLE);
                moreCommentTV.setVisibility(View.VISIBLE);
                noCommentTV.setVisibility(View.GONE);

                // With nested scrolling off, the inner list does not scroll on its own inside the
                // outer list.
                commentRV.setNestedScrollingEnabled(false);
                // A new adapter and layout manager are made on every bind, so a recycled holder
                // shows only the current item's comments.
                adapter = new VoiceDetailCommentAdapter(fragmentPageIndex);
                adapter.setVoiceComments(voiceCommentList.getVoiceComments());
                commentRV.setLayoutManager(new LinearLayoutManager(context));
                commentRV.setAdapter(adapter);
            } else {
                noCommentTV.setVisibility(View.VISIBLE);
                commentRV.setVisibility(View.GONE);
                moreCommentTV.setVisibility(View.GONE);
            }
            // Shows the size of the list just bound; for example, three comments give "3".
            voiceCommentCountTV.setText(vcCount + "");
            // Runs after the branch above, so noMore alone sets the more link's final visibility:
            // an empty list with noMore false still shows the link.
            if (noMore) {
                moreCommentTV.setVisibility(View.GONE);
            } else {
                moreCommentTV.setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on each bind, so a click uses the list captured by the most
            // recent setData call.
            writeCommentIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new VoiceDetailWriteCommentEvent(voiceCommentList.productId, false));
                }
            });
            moreCommentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new VoiceDetailMoreCommentEvent(voiceCommentList.productId));
                }
            });
        }
    }
}

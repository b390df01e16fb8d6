/*
 * Binds reading-thought items to rows that show time, chapter, description, text, public/private
 * status, and like, dislike and reply counts. Each bind rebuilds every click listener on the
 * recycled holder, capturing the thought object and row position. Like and dislike taps change the
 * thought object in place, keep the two states exclusive, redraw the counts and post a
 * BookThoughtsLikeEvent keyed by the server thought id. Delete posts the position, and share opens
 * a dialog only when a positive library id is stored. Unlike comment rows, there is no user-id
 * check, so only ownership affects the delete button.
 */
package org.geometerplus.android.fbreader.valviria.ui.provider;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import org.geometerplus.android.fbreader.valviria.ui.event.BookCommentsDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述：读书感悟
 */
public class BookThoughtProvider extends ItemViewProvider<BookThought, BookThoughtProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookThought bookThought, int position) {
        holder.setData(bookThought, position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching; the RecyclerView adds the row.
        View root = inflater.inflate(R.layout.item_book_thought, parent, false);
        return new Holder(root);
    }

    /**
     * Caches the child views; the three image views are public, while the rest are private to the
     * holder.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView timeTV;
        private LinearLayout likeLL;
        private LinearLayout unlikeLL;
        private LinearLayout replyLL;
        private LinearLayout publishLL;
        private LinearLayout delleteLL;
        private LinearLayout shareLL;
        private TextView likeCountTV;
        private TextView unlikeCountTV;
        private TextView replyCountTV;
        private TextView contentTV;
        private TextView publisStatusTV;
        private TextView descripitionTV;
        private TextView chapterTV;
        public ImageView publishIV;
        public ImageView likeIV;
        public ImageView unlikeIV;

        public Holder(View itemView) {
            super(itemView);
            // Needed to read stored ids and for the Activity cast in the share handler.
            context = itemView.getContext();
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            likeLL = (LinearLayout) itemView.findViewById(R.id.like_ll);
            unlikeLL = (LinearLayout) itemView.findViewById(R.id.unlike_ll);
            replyLL = (LinearLayout) itemView.findViewById(R.id.reply_ll);
            publishLL = (LinearLayout) itemView.findViewById(R.id.publish_ll);
            delleteLL = (LinearLayout) itemView.findViewById(R.id.delete_ll);
            shareLL = (LinearLayout) itemView.findViewById(R.id.share_ll);
            likeCountTV = (TextView) itemView.findViewById(R.id.like_count_tv);
            unlikeCountTV = (TextView) itemView.findViewById(R.id.unlike_count_tv);
            replyCountTV = (TextView) itemView.findViewById(R.id.reply_count_tv);
            contentTV = (TextView) itemView.findViewById(R.id.content_tv);
            publisStatusTV = (TextView) itemView.findViewById(R.id.publish_status_tv);
            descripitionTV = (TextView) itemView.findViewById(R.id.description_tv);
            chapterTV = (TextView) itemView.findViewById(R.id.chapter_tv);
            publishIV = (ImageView) itemView.findViewById(R.id.publish_iv);
            likeIV = (ImageView) itemView.findViewById(R.id.like_iv);
            unlikeIV = (ImageView) itemView.findViewById(R.id.unlike_iv);
        }

        /**
         * Every call resets all text, icons, visibility and listeners, so a recycled row keeps
         * nothing from the thought it showed before.
         */
        public void setData(@NonNull BookThought bookThought, int position) {
            timeTV.setText(TimeUtil.DateToString(bookThought.time));
            // Counts are concatenated into strings so that setText does not treat the ints as
            // resource ids.
            likeCountTV.setText("" + bookThought.likeCount);
            unlikeCountTV.setText("" + bookThought.unlikeCount);
            replyCountTV.setText("" + bookThought.replyCount);
            contentTV.setText(bookThought.content);
            // isPublic == 1 gives the "公开" label, and any other value gives "私密".
            if (bookThought.isPublic == 1) {
                publisStatusTV.setText("公开");
                publishIV.setImageResource(R.drawable.icon_gk);
            } else {
                publisStatusTV.setText("私密");
                publishIV.setImageResource(R.drawable.icon_gk);
            }
            descripitionTV.setText(bookThought.description);
            chapterTV.setText(bookThought.chapter);

            // Delete shows only for ownThought == 1; otherwise it is GONE and takes no space.
            if (bookThought.ownThought != 1) {
                delleteLL.setVisibility(View.GONE);
            } else {
                delleteLL.setVisibility(View.VISIBLE);
            }

            // 0 shows the grey thumb and any other value shows the active icon; the same rule
            // drives the dislike icon below.
            if (bookThought.liked == 0) {
                likeIV.setImageResource(R.drawable.icon_zan_gray);
            } else {
                likeIV.setImageResource(R.drawable.icon_zan_s);
            }

            if (bookThought.unliked == 0) {
                unlikeIV.setImageResource(R.drawable.icon_cai_s);
            } else {
                unlikeIV.setImageResource(R.drawable.icon_cai_red);
            }


            delleteLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Posts only the position, through a different constructor than comment rows
                    // use, so no page tag or server id is sent.
                    EventBus.getDefault().post(new BookCommentsDeleteEvent(position));
                }
            });

            shareLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored library id is narrowed to int; it is 0 when absent, which skips
                    // the share.
                    int bookId = (int) BLUtils.getLongValue(context,"library_id",0);
                    if (bookId>0) {
                        // The server-side thought id is what goes to the share dialog.
                        long thoughId =bookThought.serverThoughtId;
                        String bookName = bookThought.bookName;
                        int userId= BLUtils.getIntValue(context,"user_id",0);
                        // This cast needs the row's context to be an Activity.
                        ShareUtil.showShareThoughDialog((Activity) context,userId,bookId,thoughId,bookName);
                    }
                }
            });

            likeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like toggles: an existing like is removed, or one is added and any dislike
                    // is cleared. Example: liked 0, unliked 1, counts 4 and 2 become liked 1,
                    // unliked 0, counts 5 and 1.
                    if (bookThought.liked == 1) {
                        bookThought.liked = 0;
                        bookThought.likeCount-=1;
                        likeIV.setImageResource(R.drawable.icon_zan_gray);
                    } else {
                        bookThought.liked = 1;
                        bookThought.likeCount+=1;
                        if (bookThought.unliked == 1) {
                            bookThought.unliked = 0;
                            bookThought.unlikeCount-=1;
                            unlikeIV.setImageResource(R.drawable.icon_cai_s);
                        }
                        likeIV.setImageResource(R.drawable.icon_zan_s);
                    }

                    // Both counts are redrawn because the add branch may also have lowered the
                    // dislike count.
                    likeCountTV.setText(""+ bookThought.likeCount);
                    unlikeCountTV.setText(""+ bookThought.unlikeCount);
                    // The first argument is fixed at 1 here, where comment rows pass their page
                    // value; the third argument is 1 for the like button.
                    EventBus.getDefault().post(new BookThoughtsLikeEvent(1,bookThought.serverThoughtId,1,1,position));

                }
            });

            unlikeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dislike mirrors like: an existing dislike is removed, or one is added and
                    // any like is cleared. Example: liked 1, unliked 0, counts 5 and 1 become
                    // liked 0, unliked 1, counts 4 and 2.
                    if (bookThought.unliked == 1) {
                        bookThought.unliked = 0;
                        bookThought.unlikeCount-=1;
                        unlikeIV.setImageResource(R.drawable.icon_cai_s);
                    } else {

                        if (bookThought.liked == 1) {
                            bookThought.liked = 0;
                            bookThought.likeCount-=1;
                            likeIV.setImageResource(R.drawable.icon_zan_gray);
                        }
                        bookThought.unliked = 1;
                        bookThought.unlikeCount+=1;
                        unlikeIV.setImageResource(R.drawable.icon_cai_red);
                    }


                    likeCountTV.setText(""+ bookThought.likeCount);
                    unlikeCountTV.setText(""+ bookThought.unlikeCount);
                    // Same event as the like tap but with -1 as the third argument, posted whether
                    // the dislike was added or removed.
                    EventBus.getDefault().post(new BookThoughtsLikeEvent(1,bookThought.serverThoughtId,-1,1,position));
                }
            });


        }
    }
}

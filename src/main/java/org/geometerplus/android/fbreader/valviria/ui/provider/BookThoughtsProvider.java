/*
 * Shows BookThought items as rows in a multi-type RecyclerView list. onCreateViewHolder inflates
 * the row and Holder caches its child views; onBindViewHolder passes each item and its adapter
 * position to Holder.setData. setData fills in the avatar, name, time, counters, text, chapter and
 * a nested reply list. It shows either owner controls (visibility label and delete) or a report
 * control, depending on ownThought. Click handlers change the bound BookThought in place, redraw
 * the affected views and post EventBus events carrying the thought id or the bound position;
 * sharing opens a dialog through ShareUtil.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.fragment.adapter.ReplyAdapter;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

public class BookThoughtsProvider extends ItemViewProvider<BookThought, BookThoughtsProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookThought item, int position) {
        holder.setData(item, position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed so the root's XML layout params are resolved, and attachToRoot is
        // false because RecyclerView attaches the returned row itself.
        View view = inflater.inflate(R.layout.item_book_thoughts, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView timeTV;
        private Context context;
        private ImageView ivHeader;
        private TextView tvUserName;
        private LinearLayout likeLL;
        private LinearLayout unlikeLL;
        private LinearLayout replyLL;
        private LinearLayout publishLL;
        private ImageView likeIV;
        private ImageView unlikeIV;
        private TextView likeCountTV;
        private TextView unlikeCountTV;
        private TextView contentTV;
        private TextView publisStatusTV;
        private TextView descripitionTV;
        private TextView chapterTV;
        private RecyclerView rvReply;
        private ReplyAdapter replyAdapter;
        private ImageView publishIV;
        private LinearLayout llPublic;
        private LinearLayout llDelete;
        private LinearLayout llReport;
        private LinearLayout shareLL;

        /**
         * Each child view is looked up once per holder so every later bind reuses the references.
         * Nested scrolling on the reply list is turned off so it does not scroll apart from the
         * outer list.
         */
        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            timeTV = itemView.findViewById(R.id.time_tv);
            ivHeader = itemView.findViewById(R.id.header_iv);
            tvUserName = itemView.findViewById(R.id.user_name_tv);
            likeLL = itemView.findViewById(R.id.like_ll);
            unlikeLL = itemView.findViewById(R.id.unlike_ll);
            replyLL = itemView.findViewById(R.id.reply_ll);
            publishLL = itemView.findViewById(R.id.publish_ll);
            shareLL = itemView.findViewById(R.id.share_ll);
            likeIV = itemView.findViewById(R.id.like_iv);
            unlikeIV = itemView.findViewById(R.id.unlike_iv);
            likeCountTV = itemView.findViewById(R.id.like_count_tv);
            unlikeCountTV = itemView.findViewById(R.id.unlike_count_tv);
            contentTV = itemView.findViewById(R.id.content_tv);
            publisStatusTV = itemView.findViewById(R.id.publish_status_tv);
            descripitionTV = itemView.findViewById(R.id.description_tv);
            chapterTV = itemView.findViewById(R.id.chapter_tv);
            rvReply = itemView.findViewById(R.id.reply_rv);
            rvReply.setNestedScrollingEnabled(false);
            publishIV = itemView.findViewById(R.id.publish_iv);
            llPublic = itemView.findViewById(R.id.publish_tv);
            llDelete = itemView.findViewById(R.id.delete_ll);
            llReport = itemView.findViewById(R.id.report_ll);
        }

        /**
         * Every view and listener is set again on each call because holders are recycled across
         * items. Each listener captures this bookThought and position, and setOnClickListener
         * replaces the listener left by the previously bound item. A new ReplyAdapter and layout
         * manager are built on every bind from the item's reply list and position.
         */
        public void setData(@NonNull BookThought bookThought, int position) {
            replyAdapter = new ReplyAdapter(bookThought.thoughtReplies, context, position);
            rvReply.setLayoutManager(new LinearLayoutManager(context));
            rvReply.setAdapter(replyAdapter);
            // A null or empty URL clears the image so a recycled row does not keep the previous
            // item's avatar.
            if (bookThought.headerUrl != null && !bookThought.headerUrl.isEmpty()) {
                ImageLoaderUtil.ImageLoader(ivHeader, bookThought.headerUrl,
                        new GlideCircleTransform(context));
            } else {
                ivHeader.setImageDrawable(null);
            }
            tvUserName.setText(bookThought.nickName);
            timeTV.setText(TimeUtil.DateToString(bookThought.time));
            // Concatenating with "" turns the count into text; passing a bare int to setText would
            // be read as a string resource id.
            likeCountTV.setText(bookThought.likeCount + "");
            unlikeCountTV.setText(bookThought.unlikeCount + "");
            descripitionTV.setText(bookThought.content);
            // Only ownThought == 1 marks the user's own thought. The owner gets the visibility
            // label and delete control, and anyone else gets only the report control. For the
            // owner, any isPublic other than 1 shows the private label with the lock icon.
            if(bookThought.ownThought != 1){
                llPublic.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
                llReport.setVisibility(View.VISIBLE);
            }else{
                llPublic.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.VISIBLE);
                llReport.setVisibility(View.GONE);
                if(bookThought.isPublic == 1){
                    publisStatusTV.setText("公开");
                    publishIV.setImageResource(R.drawable.icon_gk);
                }else{
                    publisStatusTV.setText("私密");
                    publishIV.setImageResource(R.drawable.lock_close);
                }
            }
            TextUtil.emojiText(contentTV, bookThought.description, context);
            chapterTV.setText(bookThought.chapter);
            // The reply list is hidden when replies are null or empty; the adapter above is still
            // set with that same list.
            if (bookThought.getThoughtReplies() != null && bookThought.getThoughtReplies().size() > 0) {
                rvReply.setVisibility(View.VISIBLE);
            } else {
                rvReply.setVisibility(View.GONE);
            }
            // A flag of 0 means not set; any other value shows the selected icon, for like and
            // unlike alike.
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
            // Like is a toggle. A set like is cleared; otherwise the like is set and any unlike is
            // cleared, so both are never set at once. Example: liked 0, unliked 1, likeCount 3,
            // unlikeCount 5 becomes liked 1, likeCount 4, unliked 0, unlikeCount 4. The model is
            // updated and both counters are redrawn before the event is posted.
            likeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bookThought.liked == 1) {
                        bookThought.liked = 0;
                        bookThought.likeCount--;
                        likeIV.setImageResource(R.drawable.icon_zan_gray);
                    } else {
                        bookThought.liked = 1;
                        bookThought.likeCount++;
                        if (bookThought.unliked == 1) {
                            bookThought.unliked = 0;
                            bookThought.unlikeCount--;
                            unlikeIV.setImageResource(R.drawable.icon_cai_s);
                        }
                        likeIV.setImageResource(R.drawable.icon_zan_s);
                    }
                    likeCountTV.setText(bookThought.likeCount + "");
                    unlikeCountTV.setText(bookThought.unlikeCount + "");
                    // The same event, with third argument 1, is posted whether the click sets or
                    // clears the like; the unlike handler differs only by passing -1.
                    EventBus.getDefault().post(new BookThoughtsLikeEvent(1, bookThought.serverThoughtId, 1, 2, position));
                }
            });

            // Mirrors the like handler: it sets or clears the unlike, and setting it also clears
            // an existing like. Example: liked 1, likeCount 4 becomes liked 0, likeCount 3, with
            // unliked 1 and unlikeCount up by one.
            unlikeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bookThought.unliked == 1) {
                        bookThought.unliked = 0;
                        bookThought.unlikeCount--;
                        unlikeIV.setImageResource(R.drawable.icon_cai_s);
                    } else {
                        if (bookThought.liked == 1) {
                            bookThought.liked = 0;
                            bookThought.likeCount--;
                            likeIV.setImageResource(R.drawable.icon_zan_gray);
                        }
                        bookThought.unliked = 1;
                        bookThought.unlikeCount++;
                        unlikeIV.setImageResource(R.drawable.icon_cai_red);
                    }
                    likeCountTV.setText(bookThought.likeCount + "");
                    unlikeCountTV.setText(bookThought.unlikeCount + "");
                    EventBus.getDefault().post(new BookThoughtsLikeEvent(1, bookThought.serverThoughtId, -1, 2, position));
                }
            });

            replyLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the reply action to EventBus subscribers with the thought id and its
                    // paragraph and character indices; the row itself is not changed.
                    EventBus.getDefault().post(new BookThoughtEvent(bookThought.serverThoughtId, 0L, "", bookThought.paragraphIndex, bookThought.charIndex));
                }
            });
            publishLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is identified only by the position captured at bind time; the item
                    // is not removed from the list here.
                    EventBus.getDefault().post(new BookThoughtDeleteEvent(position));
                }
            });
            shareLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // library_id is read as a long and narrowed to int. The share dialog opens
                    // only when it is positive, so with the default of 0 a tap does nothing. The
                    // context is cast to Activity, so the row must have been inflated under an
                    // Activity.
                    int libraryId = (int) BLUtils.getLongValue(context, "library_id", 0L);
                    if (libraryId > 0) {
                        long serverThoughtId = bookThought.serverThoughtId;
                        String bookName = bookThought.bookName;
                        int userId = BLUtils.getIntValue(context, "user_id", 0);
                        ShareUtil.showShareThoughDialog((Activity) context, userId, libraryId, serverThoughtId,bookName);
                    }
                }
            });
            llReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like delete, report sends only the bound position and leaves the row
                    // unchanged.
                    EventBus.getDefault().post(new ReportClickEvent(position));
                }
            });
        }
    }
}

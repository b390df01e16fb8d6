/*
 * Binds one BookThought record to an item_book_thought row in a multi-type RecyclerView list and
 * turns taps on that row into EventBus events. onCreateViewHolder inflates the row, and Holder
 * looks up its views once. onBindViewHolder passes the item and its adapter position to
 * Holder.setData, which fills text, icons and visibility and then attaches new click listeners.
 * The like and unlike listeners change the bound BookThought's flags and counts in place and
 * redraw the counters before posting a BookThoughtsLikeEvent, so the list and its listeners share
 * the same item object. Other taps post delete, report or navigation events, or open a share
 * dialog.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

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
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.fragment.third.child.mythought.ThoughtDetailFragment;

import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;

public class BookThoughtProvider extends ItemViewProvider<BookThought, BookThoughtProvider.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull final BookThought bookThought, final int position) {
        holder.setData(bookThought,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot uses the parent only for layout params; RecyclerView
        // attaches the row itself.
        View root = inflater.inflate(R.layout.item_book_thought, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private Context            context;
        private TextView           timeTV;
        private LinearLayout       likeLL;
        private LinearLayout       unlikeLL;
        private LinearLayout       replyLL;
        private LinearLayout       shareLL;
        private LinearLayout       llContainer;
        private TextView           likeCountTV;
        private TextView           unlikeCountTV;
        private TextView           replyCountTV;
        private TextView           contentTV;
        private TextView           publisStatusTV;
        private TextView           descripitionTV;
        private TextView           chapterTV;
        private ImageView          publishIV;
        private ImageView          likeIV;
        private ImageView          unlikeIV;
        private LinearLayout       llPublic;
        private LinearLayout       llDelete;
        private LinearLayout       llReport;

        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            timeTV =  itemView.findViewById(R.id.time_tv);
            likeLL = itemView.findViewById(R.id.like_ll);
            unlikeLL = itemView.findViewById(R.id.unlike_ll);
            replyLL = itemView.findViewById(R.id.reply_ll);
            shareLL = itemView.findViewById(R.id.share_ll);
            llContainer = itemView.findViewById(R.id.item_book_thought_ll);
            likeCountTV = itemView.findViewById(R.id.like_count_tv);
            unlikeCountTV = itemView.findViewById(R.id.unlike_count_tv);
            replyCountTV = itemView.findViewById(R.id.reply_count_tv);
            contentTV = itemView.findViewById(R.id.content_tv);
            publisStatusTV = itemView.findViewById(R.id.publish_status_tv);
            descripitionTV = itemView.findViewById(R.id.description_tv);
            chapterTV = itemView.findViewById(R.id.chapter_tv);
            publishIV = itemView.findViewById(R.id.publish_iv);
            // These five views are looked up with ids from the org.geometerplus.zlibrary R class
            // rather than the app's R, so item_book_thought must contain views with those library
            // ids.
            likeIV = itemView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.like_iv);
            unlikeIV = itemView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.unlike_iv);
            llPublic = itemView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.publish_tv);
            llDelete = itemView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.delete_ll);
            llReport = itemView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_ll);
        }

        /**
         * This runs on every bind, including rebinds of a recycled holder, so every text, icon,
         * visibility and listener it sets replaces what a previous item left. The listeners
         * capture this bookThought and position as finals, so a tap always acts on the item from
         * the latest bind.
         */
        public void setData(@NonNull final BookThought bookThought, final int position) {
            timeTV.setText(TimeUtil.DateToString(bookThought.time));
            // Concatenating with an empty string turns the int counts into text; passing an int
            // straight to setText would be read as a string resource id.
            likeCountTV.setText(""+bookThought.likeCount);
            unlikeCountTV.setText(""+bookThought.unlikeCount);
            replyCountTV.setText(""+bookThought.replyCount);
            // The content field goes into descripitionTV, while description goes into contentTV
            // further down after passing through TextUtil.emojiText.
            descripitionTV.setText(bookThought.content);
            // An isPublic value of 1 shows "公开" (public); any other value shows "私密" (private).
            if(bookThought.isPublic ==1){
                publisStatusTV.setText("公开");
                publishIV.setImageResource(R.drawable.icon_gk);
            } else{
                publisStatusTV.setText("私密");
                publishIV.setImageResource(R.drawable.icon_gk);
            }
            chapterTV.setText(bookThought.chapter);

            // When ownThought is 1, the publish and delete controls are shown and report is
            // hidden; any other value does the reverse. Both branches set all three visibilities
            // because a recycled holder may carry the other state.
            if(bookThought.ownThought!=1){
                llPublic.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
                llReport.setVisibility(View.VISIBLE);
            } else{
                llPublic.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.VISIBLE);
                llReport.setVisibility(View.GONE);
                if(bookThought.isPublic ==1){
                    publisStatusTV.setText("公开");
                    publishIV.setImageResource( org.geometerplus.zlibrary.ui.android.R.drawable.icon_gk);
                } else{
                    publisStatusTV.setText("私密");
                    publishIV.setImageResource( org.geometerplus.zlibrary.ui.android.R.drawable.icon_gk);
                }
            }

            TextUtil.emojiText(contentTV ,bookThought.description,context);
            chapterTV.setText(bookThought.chapter);
            // A liked or unliked value of 0 selects the plain icon; any nonzero value selects the
            // highlighted one.
            if(bookThought.liked==0){
                likeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_zan_gray);
            } else{
                likeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_zan_s);
            }
            if(bookThought.unliked==0){
                unlikeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_cai_s);
            }else{
                unlikeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_cai_red);
            }
            //点赞
            likeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This toggles the like. Setting it also clears an existing unlike, so this
                    // handler never leaves both flags at 1. Example: liked 0, unliked 1, likeCount
                    // 4, unlikeCount 2 become liked 1, likeCount 5, unliked 0, unlikeCount 1.
                    if(bookThought.liked==1){
                        bookThought.liked = 0;
                        bookThought.likeCount = bookThought.likeCount-1;
                        likeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_zan_gray);
                    }else{
                        bookThought.liked = 1;
                        bookThought.likeCount = bookThought.likeCount+1;
                        if(bookThought.unliked==1){
                            bookThought.unliked=0;
                            bookThought.unlikeCount = bookThought.unlikeCount-1;
                            unlikeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_cai_s);
                        }
                        likeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_zan_s);
                    }
                    // Both counters are redrawn because the like branch may also have lowered
                    // unlikeCount.
                    likeCountTV.setText(""+bookThought.likeCount);
                    unlikeCountTV.setText(""+bookThought.unlikeCount);
                    // This handler always sends 1 in the third argument, whether the tap added or
                    // removed the like; the unlike handler sends -1 there. Both also send the
                    // server id and position.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BookThoughtsLikeEvent(1,bookThought.serverThoughtId,1,2,position));
                }
            });

            //踩
            unlikeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This mirrors the like toggle. Example: liked 1, likeCount 3, unliked 0,
                    // unlikeCount 0 become liked 0, likeCount 2, unliked 1, unlikeCount 1.
                    if(bookThought.unliked==1){
                        bookThought.unliked = 0;
                        bookThought.unlikeCount = bookThought.unlikeCount-1;
                        unlikeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_cai_s);
                    }else{
                        if(bookThought.liked==1){
                            bookThought.liked=0;
                            bookThought.likeCount = bookThought.likeCount-1;
                            likeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_zan_gray);
                        }
                        bookThought.unliked = 1;
                        bookThought.unlikeCount = bookThought.unlikeCount+1;
                        unlikeIV.setImageResource(org.geometerplus.zlibrary.ui.android.R.drawable.icon_cai_red);
                    }
                    likeCountTV.setText(""+bookThought.likeCount);
                    unlikeCountTV.setText(""+bookThought.unlikeCount);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BookThoughtsLikeEvent(1,bookThought.serverThoughtId,-1,2,position));
                }
            });

            //点击item
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens only when the local user table returns at least one user,
                    // and the first user's id is used. If the list is null or empty, the tap does
                    // nothing. The cast to int keeps only the low 32 bits of serverThoughtId.
                    List<User> userList = DBUserUtil.getInstance(context).getUserInfoAll();
                    boolean isExist = (userList!=null)&&(userList.size()>0);
                    if(isExist){
                        int userId = userList.get(0).id;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new StartBrotherEvent(ThoughtDetailFragment.newInstance(userId,bookThought.bookId,(int)bookThought.serverThoughtId,bookThought.bookName)));
                    }
                }
            });

            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is posted, so the subscriber must map it back to the item
                    // in its own list.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BookThoughtDeleteEvent(position));
                }
            });
            shareLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored library_id defaults to 0, so the dialog opens only once a
                    // positive id has been saved. user_id falls back to 0. The cast below requires
                    // the row's context to be an Activity, otherwise it throws ClassCastException.
                    int libraryId = (int) BLUtils.getLongValue(context,"library_id",0L);
                    if(libraryId>0){
                        long thoughtId = bookThought.serverThoughtId;
                        String bookName = bookThought.bookName;
                        int userId = BLUtils.getIntValue(context,"user_id",0);
                        ShareUtil.showShareThoughDialog((Activity) context, userId, libraryId, thoughtId, bookName);
                    }
                }
            });
            llReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like delete, report passes only the adapter position.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ReportClickEvent(position));
                }
            });
        }
    }
}

/*
 * Binds book comment items to a recycler row inflated from the comment layout, filling in the
 * reviewer avatar, name, date, rating and text, and choosing which action buttons show. Visibility
 * is set in two passes: first by whether the comment is the user's own, then by whether a user id
 * is stored, with the second pass overriding the first when that id is 0. Like and dislike taps
 * edit the bound comment object in place, redraw icons and counts at once, and post an EventBus
 * event for another component to act on. Delete and report taps only post events carrying the list
 * position.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import org.geometerplus.android.fbreader.valviria.ui.event.BookCommentsDeleteEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtsLikeEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.ReportClickEvent;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述：评论
 */
public class BookCommentProvider extends ItemViewProvider<BookComment, BookCommentProvider.Holder> {
    /**
     * Page tag copied into delete and like events so a receiver can tell which list the row
     * belongs to; it stays 1 when the no-argument constructor is used.
     */
    private int fragmentPageCount = 1;

    /**
     * Use this when several comment lists exist side by side, so each provider tags its events
     * with its own page value.
     */
    public BookCommentProvider(int fragmentPageCount) {
        this.fragmentPageCount = fragmentPageCount;
    }

    public BookCommentProvider() {
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookComment bookComment, int position) {
        // Every bind forwards the stored page value, so all rows from one provider post events
        // with the same tag.
        holder.setData(bookComment, position, fragmentPageCount);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_book_detail_comment, parent, false);
        return new Holder(root);
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row only
     * updates content and listeners.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView timeTV;
        private LinearLayout likeLL;
        private LinearLayout unlikeLL;
        private LinearLayout delleteLL;
        private LinearLayout shareLL;
        private LinearLayout repoortLL;
        private TextView likeCountTV;
        private TextView unlikeCountTV;
        private TextView contentTV;
        private TextView tvUserName;
        private ImageView ivHeader;
        private AppCompatRatingBar appCompatRatingBar;
        private ImageView likeIV;
        private ImageView unlikeIV;

        public Holder(View itemView) {
            super(itemView);
            // Used for image loading, stored-setting lookups and the share dialog, which casts it
            // to an Activity.
            context = itemView.getContext();
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            ivHeader = (ImageView) itemView.findViewById(R.id.header_iv);
            tvUserName = (TextView) itemView.findViewById(R.id.user_name_tv);
            likeLL = (LinearLayout) itemView.findViewById(R.id.like_ll);
            unlikeLL = (LinearLayout) itemView.findViewById(R.id.unlike_ll);
            delleteLL = (LinearLayout) itemView.findViewById(R.id.delete_ll);
            shareLL = (LinearLayout) itemView.findViewById(R.id.share_ll);
            repoortLL = (LinearLayout) itemView.findViewById(R.id.report_ll);
            appCompatRatingBar = (AppCompatRatingBar) itemView.findViewById(R.id.ratingBar_hots);
            likeCountTV = (TextView) itemView.findViewById(R.id.like_count_tv);
            unlikeCountTV = (TextView) itemView.findViewById(R.id.unlike_count_tv);
            contentTV = (TextView) itemView.findViewById(R.id.comment_content_tv);
            likeIV = (ImageView) itemView.findViewById(R.id.like_iv);
            unlikeIV = (ImageView) itemView.findViewById(R.id.unlike_iv);
        }

        /**
         * Resets every view and replaces every click listener on each call, so nothing from a
         * previous comment shown in this recycled row carries over; the listeners capture this
         * comment object and this position.
         */
        public void setData(@NonNull BookComment bookComment, int position, int fragmentPageCount) {
            ImageLoaderUtil.ImageLoader(ivHeader,bookComment.headerUrl,new GlideCircleTransform(context));
            tvUserName.setText(bookComment.nickname);
            timeTV.setText(TimeUtil.DateToString2(bookComment.time));
            // Counts are concatenated into strings because setText with a bare int would be read
            // as a string resource id.
            likeCountTV.setText("" + bookComment.likeCount);
            unlikeCountTV.setText("" + bookComment.unlikeCount);
            appCompatRatingBar.setRating(bookComment.score);
            contentTV.setText(bookComment.content);

            // Own comments (ownComment == 1) get a delete button, and everyone else's get a report
            // button instead; both use GONE, so the hidden one takes no space.
            if (bookComment.ownComment != 1) {
                delleteLL.setVisibility(View.GONE);
                repoortLL.setVisibility(View.VISIBLE);
            } else {
                delleteLL.setVisibility(View.VISIBLE);
                repoortLL.setVisibility(View.GONE);
            }

            // A stored user_id of 0, which is also the default when none is stored, makes all five
            // actions INVISIBLE while keeping their space, overriding the delete/report choice
            // above. Otherwise only like, dislike and share are set visible here, so delete and
            // report keep their ownership-based state.
            if (BLUtils.getIntValue(context, "user_id", 0) == 0) {
                likeLL.setVisibility(View.INVISIBLE);
                unlikeLL.setVisibility(View.INVISIBLE);
                delleteLL.setVisibility(View.INVISIBLE);
                shareLL.setVisibility(View.INVISIBLE);
                repoortLL.setVisibility(View.INVISIBLE);
            } else {
                likeLL.setVisibility(View.VISIBLE);
                unlikeLL.setVisibility(View.VISIBLE);
                shareLL.setVisibility(View.VISIBLE);
            }


            // Only 0 shows the grey thumb; any other value shows the active icon, and the same
            // rule drives the dislike icon below.
            if (bookComment.liked == 0) {
                likeIV.setImageResource(R.drawable.icon_zan_gray);
            } else {
                likeIV.setImageResource(R.drawable.icon_zan_s);
            }

            if (bookComment.unlike == 0) {
                unlikeIV.setImageResource(R.drawable.icon_cai_s);
            } else {
                unlikeIV.setImageResource(R.drawable.icon_cai_red);
            }

            delleteLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the page tag, row position and comment id; the row itself is not
                    // changed here.
                    EventBus.getDefault().post(new BookCommentsDeleteEvent(fragmentPageCount, position, bookComment.id));
                }
            });

            shareLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored library_id is read as a long and narrowed to int; a missing value
                    // gives 0, and then the tap does nothing.
                    int bookId = (int) BLUtils.getLongValue(context, "library_id", 0);
                    if (bookId > 0) {
                        long commentId = bookComment.id;
                        String bookName = bookComment.bookName;
                        int userId = BLUtils.getIntValue(context, "user_id", 0);
                        // This cast needs the row's context to be an Activity.
                        ShareUtil.showShareCommentDialog((Activity) context, userId, bookId, commentId, bookName);
                    }
                }
            });

            repoortLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is sent, so the receiver must look up the comment itself.
                    EventBus.getDefault().post(new ReportClickEvent(position));
                }
            });

            likeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like toggles: an existing like is removed; otherwise a like is added and any
                    // dislike is cleared, so the comment is never both. Example: liked 0, unlike
                    // 1, counts 5 and 3 become liked 1, unlike 0, counts 6 and 2.
                    if (bookComment.liked == 1) {
                        bookComment.liked = 0;
                        bookComment.likeCount -= 1;
                        likeIV.setImageResource(R.drawable.icon_zan_gray);
                    } else {
                        bookComment.liked = 1;
                        bookComment.likeCount += 1;
                        if (bookComment.unlike == 1) {
                            bookComment.unlike = 0;
                            bookComment.unlikeCount -= 1;
                            unlikeIV.setImageResource(R.drawable.icon_cai_s);
                        }
                        likeIV.setImageResource(R.drawable.icon_zan_s);
                    }

                    // Both counters are redrawn because the add branch may also have lowered the
                    // dislike count.
                    likeCountTV.setText("" + bookComment.likeCount);
                    unlikeCountTV.setText("" + bookComment.unlikeCount);
                    // Posted on every tap, whether the like was added or removed; the third
                    // argument is 1 here and -1 from the dislike button.
                    EventBus.getDefault().post(new BookThoughtsLikeEvent(fragmentPageCount, bookComment.id, 1, 1, position));

                }
            });

            unlikeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the like handler: it removes an existing dislike, or adds one
                    // while clearing any like. Example: liked 1, unlike 0, counts 6 and 2 become
                    // liked 0, unlike 1, counts 5 and 3.
                    if (bookComment.unlike == 1) {
                        bookComment.unlike = 0;
                        bookComment.unlikeCount -= 1;
                        unlikeIV.setImageResource(R.drawable.icon_cai_s);
                    } else {

                        if (bookComment.liked == 1) {
                            bookComment.liked = 0;
                            bookComment.likeCount -= 1;
                            likeIV.setImageResource(R.drawable.icon_zan_gray);
                        }
                        bookComment.unlike = 1;
                        bookComment.unlikeCount += 1;
                        unlikeIV.setImageResource(R.drawable.icon_cai_red);
                    }


                    likeCountTV.setText("" + bookComment.likeCount);
                    unlikeCountTV.setText("" + bookComment.unlikeCount);
                    // Same event as the like tap but with -1 as the third argument, posted whether
                    // the dislike was added or removed.
                    EventBus.getDefault().post(new BookThoughtsLikeEvent(fragmentPageCount, bookComment.id, -1, 1, position));
                }
            });


        }
    }
}

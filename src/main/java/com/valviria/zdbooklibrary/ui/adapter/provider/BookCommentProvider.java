/*
 * Renders a BookComment in the item_book_comment layout. The row shows the cover, book name,
 * formatted time, content, rating, like and dislike counts, and a notice that appears only when
 * EndRent is 1. The like and dislike controls change the bound BookComment directly: a click flips
 * its flags, adjusts its counts, swaps the icons and rewrites both counters before any event goes
 * out. The write and delete icons only post events. Every event goes out on the default EventBus,
 * so the subscriber, not this class, saves any change.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookComment;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.BookCommentLikeEvent;
import com.valviria.zdbooklibrary.ui.event.DeleteBookCommentEvent;
import com.valviria.zdbooklibrary.ui.event.WriteBookCommentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 图书评论
 */
public class BookCommentProvider extends ItemViewProvider<BookComment, BookCommentProvider.Holder> {
    /**
     * Every event posted from this row identifies its comment by the holder's adapter position,
     * read at the time of the click.
     */
    @Override
    protected void onBindViewHolder(@NonNull BookCommentProvider.Holder holder, @NonNull BookComment bookComment, int i) {
        holder.setData(bookComment, i);
    }

    @NonNull
    @Override
    protected BookCommentProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_comment, parent, false);
        return new BookCommentProvider.Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private LinearLayout likeLL;
        private LinearLayout unlikeLL;

        private ImageView bookCoverIV;
        private ImageView likeIV;
        private ImageView unlikeIV;
        private ImageView writeIV;
        private ImageView deleteIV;

        private TextView likeCountTV;
        private TextView unlikeCountTV;
        private TextView bookNameTV;
        private TextView timeTV;
        private TextView contentTV;

        private RatingBar ratingBar;
        /**
         * This notice is the only view whose visibility depends on the comment; it is shown only
         * when EndRent is 1.
         */
        private TextView no_book_tv;

        public Holder(@NonNull View itemView) {
            super(itemView);

            likeLL = (LinearLayout) itemView.findViewById(R.id.like_ll);
            unlikeLL = (LinearLayout) itemView.findViewById(R.id.unlike_ll);
            bookCoverIV = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            likeIV = (ImageView) itemView.findViewById(R.id.like_iv);
            unlikeIV = (ImageView) itemView.findViewById(R.id.unlike_iv);
            writeIV = (ImageView) itemView.findViewById(R.id.write_iv);
            deleteIV = (ImageView) itemView.findViewById(R.id.delete_iv);
            bookNameTV = (TextView) itemView.findViewById(R.id.book_name_tv);
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            likeCountTV = (TextView) itemView.findViewById(R.id.like_count_tv);
            unlikeCountTV = (TextView) itemView.findViewById(R.id.unlike_count_tv);
            contentTV = (TextView) itemView.findViewById(R.id.content_tv);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            no_book_tv = (TextView) itemView.findViewById(R.id.no_book_tv);
        }

        /**
         * Runs on every bind and replaces all four listeners, so each listener changes the
         * BookComment currently bound to the row. The position argument is not what the events
         * carry.
         */
        public void setData(@NonNull final BookComment bookComment, final int position) {

            ImageLoaderUtil.ImageLoader(bookCoverIV, bookComment.bookCover);
            bookNameTV.setText(bookComment.bookName);
            timeTV.setText(TimeUtil.DateToString(bookComment.time));
            contentTV.setText(bookComment.content);
            ratingBar.setRating(bookComment.score);
            // The count is turned into a string first because setText with a plain int would treat
            // the number as a string resource id.
            likeCountTV.setText(bookComment.likeCount + "");
            unlikeCountTV.setText(bookComment.unlikeCount + "");

            // Visibility is set in both branches, so a recycled row that showed the notice hides
            // it again for an item whose EndRent is not 1.
            if (bookComment.EndRent == 1) {
                no_book_tv.setVisibility(View.VISIBLE);
            } else {
                no_book_tv.setVisibility(View.GONE);
            }

            // A liked comment always shows the highlighted like icon and the grey dislike icon,
            // whatever its unlike flag. The dislike icon turns red only when liked is 0 and unlike
            // is nonzero.
            if (bookComment.liked == 0) {
                likeIV.setImageResource(R.drawable.icon_zan_gray);
                if (bookComment.unlike == 0) {
                    unlikeIV.setImageResource(R.drawable.icon_cai_s);
                } else {
                    unlikeIV.setImageResource(R.drawable.icon_cai_red);
                }

            } else {
                likeIV.setImageResource(R.drawable.icon_zan_s);
                unlikeIV.setImageResource(R.drawable.icon_cai_s);
            }

            likeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clicking an active like removes it. Otherwise the like is added and any
                    // dislike is cleared, so the two are never both set after a click. For
                    // example, with likeCount 5, unlikeCount 2 and unlike set, a click gives liked
                    // 1, likeCount 6, unlike 0 and unlikeCount 1.
                    if (bookComment.liked == 1) {
                        bookComment.liked = 0;
                        bookComment.likeCount = bookComment.likeCount - 1;
                        likeIV.setImageResource(R.drawable.icon_zan_gray);

                    } else {
                        bookComment.liked = 1;
                        bookComment.likeCount = bookComment.likeCount + 1;

                        if (bookComment.unlike == 1) {
                            bookComment.unlike = 0;
                            bookComment.unlikeCount = bookComment.unlikeCount - 1;
                            unlikeIV.setImageResource(R.drawable.icon_cai_s);
                        }
                        likeIV.setImageResource(R.drawable.icon_zan_s);
                    }

                    // Both counters are rewritten because a like click can change the dislike
                    // count too.
                    likeCountTV.setText(bookComment.likeCount + "");
                    unlikeCountTV.setText(bookComment.unlikeCount + "");

                    int current = getAdapterPosition();
                    // NO_POSITION means the holder has no current adapter position, for example
                    // while it is being removed, so no event is posted then.
                    if (current != RecyclerView.NO_POSITION) {
                        // The second argument is 1 here and -1 in the dislike handler. Whether the
                        // click added or removed the like is not in the event; it is only in the
                        // BookComment fields changed just above.
                        EventBus.getDefault().post(new BookCommentLikeEvent(current, 1, 1));
                    }
                }
            });

            unlikeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This mirrors the like handler. An active dislike is removed; otherwise any
                    // like is cleared first, and then the dislike is set and its count goes up by
                    // one.
                    if (bookComment.unlike == 1) {
                        bookComment.unlike = 0;
                        bookComment.unlikeCount = bookComment.unlikeCount - 1;
                        unlikeIV.setImageResource(R.drawable.icon_cai_s);
                    } else {
                        if (bookComment.liked == 1) {
                            bookComment.liked = 0;
                            bookComment.likeCount = bookComment.likeCount - 1;
                            likeIV.setImageResource(R.drawable.icon_zan_gray);
                        }
                        bookComment.unlike = 1;
                        bookComment.unlikeCount = bookComment.unlikeCount + 1;
                        unlikeIV.setImageResource(R.drawable.icon_cai_red);
                    }

                    likeCountTV.setText(bookComment.likeCount + "");
                    unlikeCountTV.setText(bookComment.unlikeCount + "");
                    int current = getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        EventBus.getDefault().post(new BookCommentLikeEvent(current, -1, 1));
                    }
                }
            });


            writeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The write event carries only the position, so the subscriber must find the
                    // comment in its own list.
                    int current = getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        EventBus.getDefault().post(new WriteBookCommentEvent(current));
                    }
                }
            });

            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the write handler, this posts only the position; removing the row is
                    // left to whoever handles the event.
                    int current = getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        EventBus.getDefault().post(new DeleteBookCommentEvent(current));
                    }
                }
            });
        }
    }
}

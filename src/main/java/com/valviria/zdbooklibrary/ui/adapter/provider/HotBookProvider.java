/*
 * Binds a HotBook to a book card showing cover, rank badge, name, author, introduction and three
 * marker icons, and turns taps on the card into navigation. setData derives every visible state
 * from the item's fields and sets each view's visibility in every branch, so recycled holders
 * carry nothing over. A tap first calls the optional OnItemClickListener. It then always posts a
 * BookDetailHotBookClickEvent on the default EventBus with the provider's fragmentPageCount, the
 * book id and the book name.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.BookDetailHotBookClickEvent;
import com.valviria.zdbooklibrary.ui.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class HotBookProvider extends ItemViewProvider<HotBook, HotBookProvider.Holder> {

    /**
     * Null unless the listener constructor is used; the click handler checks for null before
     * calling it.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Stays 1 for the no-argument and listener constructors; only the int constructor changes it.
     */
    private int fragmentPageCount = 1;

    public HotBookProvider() {
    }
    public HotBookProvider(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public HotBookProvider(int fragmentPageCount) {
        this.fragmentPageCount = fragmentPageCount;
    }

    @Override
    protected void onBindViewHolder(@NonNull final Holder holder, @NonNull final HotBook item, final int position) {
        holder.setData(item);
        // The listener is reset on every bind and captures this bind's item and position, so a
        // recycled card posts the current book.
        holder.itemBookCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, v, holder);
                // Posted even when a listener is set, so both the callback and EventBus
                // subscribers see each tap.
                EventBus.getDefault().post(new BookDetailHotBookClickEvent(fragmentPageCount, item.bookId, item.name));
            }
        });
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return new Holder(inflater.inflate(R.layout.item_library_hot_book, root, false));
    }

    static class Holder extends RecyclerView.ViewHolder {

        private LinearLayout itemBookCardView;
        private Context context;
        private ImageView coverImageView;
        private TextView bookNameTextView;
        private TextView bookAuthorTextView;
        private TextView bookIntroTextView;
        private TextView rankTextView;
        private ImageView voiceTipView;

        private ImageView yyz_bq_iv;
        private ImageView zjtj_bq_iv;

        public Holder(View itemView) {
            super(itemView);
            // The item view's context supplies the colours used for highlight spans.
            context = itemView.getContext();
            coverImageView = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            bookNameTextView = (TextView) itemView.findViewById(R.id.book_name_tv);
            bookAuthorTextView = (TextView) itemView.findViewById(R.id.book_author_tv);
            bookIntroTextView = (TextView) itemView.findViewById(R.id.book_introduction_tv);
            rankTextView = (TextView) itemView.findViewById(R.id.rank_tv);
            itemBookCardView = (LinearLayout) itemView.findViewById(R.id.item_book_cardView);
            voiceTipView = (ImageView) itemView.findViewById(R.id.voice_tip);
            yyz_bq_iv = (ImageView) itemView.findViewById(R.id.yyz_bq_iv);
            zjtj_bq_iv = (ImageView) itemView.findViewById(R.id.zjtj_bq_iv);
        }

        void setData(@NonNull HotBook item) {
            ImageLoaderUtil.ImageLoader(coverImageView, item.cover);
            // Ranks 1 to 3 get the rank_1_bg background with white text, and ranks 4 and up get a
            // white circle with black text; for example, rankIndex 5 shows "5" in black. A rank of
            // zero or below hides the badge as INVISIBLE, which keeps its layout space, unlike
            // GONE.
            if (item.rankIndex > 0) {
                rankTextView.setVisibility(View.VISIBLE);
                rankTextView.setText(item.rankIndex + "");
                if (item.rankIndex > 3) {
                    rankTextView.setBackgroundResource(R.drawable.circle_white_bg);
                    rankTextView.setTextColor(coverImageView.getContext().getResources().getColor(R.color.black));
                } else {
                    rankTextView.setBackgroundResource(R.drawable.rank_1_bg);
                    rankTextView.setTextColor(coverImageView.getContext().getResources().getColor(R.color.white));
                }
            } else {
                rankTextView.setVisibility(View.INVISIBLE);
            }
            // A non-empty searchKey is highlighted with the theme colour in the name, author and
            // introduction through TextUtil.highlight. The read-aloud prefix is not added in this
            // branch.
            if(item.searchKey!=null && !item.searchKey.isEmpty()){
                SpannableStringBuilder style=TextUtil.highlight(item.name, item.searchKey,context.getResources().getColor(R.color.colorAppTheme));
                bookNameTextView.setText(style);
                SpannableStringBuilder styleAuthor=TextUtil.highlight(item.author, item.searchKey,context.getResources().getColor(R.color.colorAppTheme));
                bookAuthorTextView.setText(styleAuthor);
                SpannableStringBuilder styleIntroduction=TextUtil.highlight(item.introduction, item.searchKey,context.getResources().getColor(R.color.colorAppTheme));
                bookIntroTextView.setText(styleIntroduction);
            }else{
                // Outside search results, a book that can be read aloud gets 【朗读】 prepended to its
                // name, and highlight is asked for that prefix only. For example, name X becomes
                // 【朗读】X with the first four characters coloured.
                if (item.canReadAloud == 1) {
                    SpannableStringBuilder style=TextUtil.highlight("【朗读】"+item.name, "【朗读】",context.getResources().getColor(R.color.colorAppTheme));
                    bookNameTextView.setText(style);
                } else {
                    bookNameTextView.setText(item.name);
                }
                bookAuthorTextView.setText(item.author);
                bookIntroTextView.setText(item.introduction);
            }


            // An album book shows only the zjtj marker and hides both yyz and the voice tip,
            // whatever PeopleSuggest or canReadAloud say. Other books show yyz when PeopleSuggest
            // is 1 and the voice tip when canReadAloud is 1.
            if (item.IsAlbumBook == 1) {
                zjtj_bq_iv.setVisibility(View.VISIBLE);
                yyz_bq_iv.setVisibility(View.GONE);
                voiceTipView.setVisibility(View.GONE);
            } else {
                zjtj_bq_iv.setVisibility(View.GONE);
                if (item.PeopleSuggest == 1) {
                    yyz_bq_iv.setVisibility(View.VISIBLE);
                } else {
                    yyz_bq_iv.setVisibility(View.GONE);
                }

                // 可以朗读
                if (item.canReadAloud == 1) {
                    voiceTipView.setVisibility(View.VISIBLE);
                } else {
                    voiceTipView.setVisibility(View.GONE);
                }
            }
        }
    }
}

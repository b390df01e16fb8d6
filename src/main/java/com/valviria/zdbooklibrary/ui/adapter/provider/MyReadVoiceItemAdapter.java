/*
 * Shows one book in a list of the user's own read-aloud voices: cover, name, a summary line of
 * voice and recommendation counts, and the passed, pending and failed counts. onCreateViewHolder
 * inflates the row and looks up its views once. onBindViewHolder hands each BookReadCount to the
 * holder's setData. Clicks do not navigate directly. They post EventBus events carrying the book
 * id and name, and the subscriber decides what to open.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookReadDetail;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceListEvent;
import com.valviria.zdbooklibrary.ui.event.ReadActivityBookDetailEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceItemAdapter extends ItemViewProvider<BookReadDetail.BookReadCount, MyReadVoiceItemAdapter.ViewHolder> {

    /**
     * 设置数据
     * @param viewHolder
     * @param bookReadCount
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull BookReadDetail.BookReadCount bookReadCount, int position) {
        viewHolder.setData(bookReadCount);
    }

    /**
     * 填充item布局
     * @param inflater
     * @param parent
     * @return
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent; parent is still passed so the layout params of the row's root resolve against
        // it.
        View root = inflater.inflate(R.layout.item_my_read_voice, parent, false);
        return new ViewHolder(root);
    }

    /**
     * The holder keeps the view references found in its constructor, so each later bind only sets
     * values and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverIV;
        private TextView bookNameTV;
        private TextView bookReadvoiceCount;
        private TextView hasPassedTV;
        private TextView checkingTV;
        private TextView notPassedTV;
        private TextView no_book_tv;
        private RelativeLayout readVoiceLL;
        public ViewHolder(View itemView) {
            super(itemView);
            readVoiceLL = (RelativeLayout) itemView.findViewById(R.id.read_voice_list_rl);
            coverIV = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            bookNameTV = (TextView) itemView.findViewById(R.id.book_name_tv);
            bookReadvoiceCount = (TextView) itemView.findViewById(R.id.voice_count_tv);
            hasPassedTV = (TextView) itemView.findViewById(R.id.has_passed_count_tv);
            checkingTV = (TextView) itemView.findViewById(R.id.checking_count_tv);
            notPassedTV = (TextView) itemView.findViewById(R.id.not_passed_count_tv);
            no_book_tv = (TextView)itemView.findViewById(R.id.no_book_tv);
        }

        public void setData(BookReadDetail.BookReadCount bookReadCount) {
            ImageLoaderUtil.ImageLoader(coverIV,bookReadCount.bookCover);
            bookNameTV.setText(bookReadCount.bookName);
            // For example, readCount 5 and recommendCount 2 give "全部5个声音  2个被推荐".
            bookReadvoiceCount.setText("全部"+bookReadCount.readCount+"个声音  "+bookReadCount.recommendCount+"个被推荐");
            // Concatenating with "" turns the int into a String; passing the bare int to setText
            // would make it look up a string resource with that id.
            hasPassedTV.setText(""+bookReadCount.passCount);
            checkingTV.setText(""+bookReadCount.auditCount);
            notPassedTV.setText(""+bookReadCount.noPassCount);
            // An EndRent of 1 shows no_book_tv and clears the click listeners of an earlier bind.
            // Any other value hides it and makes the cover and the row clickable.
            if (bookReadCount.EndRent==1) {
                no_book_tv.setVisibility(View.VISIBLE);
                coverIV.setOnClickListener(null);
                readVoiceLL.setOnClickListener(null);
            } else {
                no_book_tv.setVisibility(View.GONE);
                // A new listener is set on every bind and captures this bind's bookReadCount, so a
                // recycled holder never posts the id of the item it showed before.
                coverIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A cover tap posts ReadActivityBookDetailEvent, the same event
                        // ReadActivityBookAdapter posts for a row tap.
                        EventBus.getDefault().post(new ReadActivityBookDetailEvent(bookReadCount.bookId, bookReadCount.bookName));
                    }
                });
                readVoiceLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere else on the row posts MyReadVoiceListEvent, a different
                        // event from the cover tap, with the same id and name.
                        EventBus.getDefault().post(new MyReadVoiceListEvent(bookReadCount.bookId, bookReadCount.bookName));
                    }
                });
            }
        }
    }
}

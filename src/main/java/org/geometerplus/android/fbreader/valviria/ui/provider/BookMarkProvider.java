/*
 * Renders reading bookmarks as rows that show a chapter label, a formatted time and the saved
 * text. Each bind fills the holder's cached views and replaces the click listener on the row's
 * container. Taps are not handled here: they post a BookMarkClickEvent with the row position on
 * the default EventBus, leaving the response to whichever subscriber is registered.
 */
package org.geometerplus.android.fbreader.valviria.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import org.geometerplus.android.fbreader.valviria.ui.event.BookMarkClickEvent;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述：读书标签
 */
public class BookMarkProvider extends ItemViewProvider<BookMark, BookMarkProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookMark bookMark, int position) {
        holder.setData(bookMark, position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_mark, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView chapterTV;
        private TextView timeTV;
        private TextView contentTV;
        private LinearLayout containerLL;

        public Holder(View itemView) {
            super(itemView);
            // The container layout takes the click rather than the whole item view, so only taps
            // inside it post an event.
            containerLL = (LinearLayout) itemView.findViewById(R.id.thought_ll);
            chapterTV = (TextView) itemView.findViewById(R.id.chapter_tv);
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            contentTV = (TextView) itemView.findViewById(R.id.content_tv);
        }

        public void setData(@NonNull BookMark bookMark, int position) {
            // Wraps the chapter number in the chapter label, so 3 becomes "第3章"; unlike note rows,
            // there is no fallback when the chapter is unknown.
            chapterTV.setText("第"+bookMark.chapterNum+"章");
            // Formats the timne field with DateToString, whereas comment rows use DateToString2.
            timeTV.setText(TimeUtil.DateToString(bookMark.timne));
            contentTV.setText(bookMark.content);
            containerLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position sent is the one given at bind time, so subscribers must index
                    // the same list the adapter was showing.
                    EventBus.getDefault().post(new BookMarkClickEvent(position));
                }
            });
        }
    }
}

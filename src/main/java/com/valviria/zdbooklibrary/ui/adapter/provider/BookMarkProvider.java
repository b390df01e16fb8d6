/*
 * Binds BookMark items into list rows that show the chapter label, the formatted time and the
 * marked text. A click on the row posts a BookMarkToOpenBookEvent with the row position and book
 * id, so opening the book is left to whoever subscribes on EventBus.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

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
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.BookMarkToOpenBookEvent;

import org.greenrobot.eventbus.EventBus;

public class BookMarkProvider extends ItemViewProvider<BookMark,BookMarkProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookMark item, int position) {
        holder.setData(item, position);
    }

    @NonNull
    @Override
    protected BookMarkProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_book_mark, parent, false);
        return new BookMarkProvider.Holder(view);
    }

    /**
     * Views are looked up once per holder; setData refills them and replaces the click listener on
     * each bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private TextView chapterTV, timeTV, contentTV;
        private LinearLayout containerLL;

        public Holder(View itemView) {
            super(itemView);
            containerLL = (LinearLayout)itemView.findViewById(R.id.thought_ll);
            chapterTV = (TextView)itemView.findViewById(R.id.chapter_tv);
            timeTV = (TextView)itemView.findViewById(R.id.time_tv);
            contentTV = (TextView)itemView.findViewById(R.id.content_tv);
        }

        public void setData(@NonNull BookMark bookMark, int position){
            // The chapter number goes between 第 and 章, so chapterNum 3 gives the label 第3章; the
            // time is read from the bean field named timne.
            chapterTV.setText("第" + bookMark.chapterNum + "章");
            timeTV.setText(TimeUtil.DateToString(bookMark.timne));
            contentTV.setText(bookMark.content);

            // position is captured at bind time, so the event carries the position the row had
            // when it was last bound.
            containerLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new BookMarkToOpenBookEvent(position, bookMark.bookId));
                }
            });
        }
    }
}

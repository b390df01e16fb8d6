/*
 * Shows a book in a list of books for a reading activity: cover, name, author and introduction.
 * The provider inflates the row and passes each Book to the holder's setData. A row tap always
 * posts ReadActivityBookDetailEvent with the book's id and name. There is no availability check as
 * in MyThoughtProvider, and the subscriber decides what to open.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.ReadActivityBookDetailEvent;

import org.greenrobot.eventbus.EventBus;

public class ReadActivityBookAdapter extends ItemViewProvider<Book, ReadActivityBookAdapter.ViewHolder> {

    /**
     * 设置绑定数据
     * @param viewHolder
     * @param book
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Book book,int position) {
        // position is passed along, but the holder's setData does not read it.
        viewHolder.setData(book,position);
    }

    /**
     * 添加Item布局和返回ViewHolder对象
     * @param inflater
     * @param parent
     * @return
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflated root must contain the five ids looked up in the holder's constructor.
        View root = inflater.inflate(R.layout.item_read_activity_book, parent, false);
        return new ViewHolder(root);
    }

    /**
     * ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout bookLL;
        private ImageView bookCoverIV;
        private TextView bookNameTV;
        private TextView authorTV;
        private TextView introductionTV;

        public ViewHolder(View itemView) {
            super(itemView);
            bookLL = (LinearLayout) itemView.findViewById(R.id.book_ll);
            bookCoverIV = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            bookNameTV = (TextView) itemView.findViewById(R.id.book_name_tv);
            authorTV = (TextView) itemView.findViewById(R.id.author_tv);
            introductionTV = (TextView) itemView.findViewById(R.id.introduction_tv);
        }

        public void setData(Book book,int position) {
            // The cover is loaded through ImageLoaderUtil.ImageLoader, the same loader used for
            // book covers in the other providers.
            ImageLoaderUtil.ImageLoader(bookCoverIV,book.cover);
            bookNameTV.setText(book.name);
            authorTV.setText(book.author);
            introductionTV.setText(book.introduction);
            // A listener is set on every bind, so a recycled row always posts the book it is now
            // showing.
            bookLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // book is captured by the anonymous class; this works because the parameter is
                    // never reassigned, which makes it effectively final.
                    EventBus.getDefault().post(new ReadActivityBookDetailEvent(book.bookId,book.name));
                }
            });

        }
    }
}

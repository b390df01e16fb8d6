/*
 * Lists the books the user has written notes in, with a cover, name and note count per row. The
 * layout and view ids come from the booklibrarymvp module's R class, unlike the other providers in
 * this package. A tap on a clickable row posts a MyNoteEvent with the adapter position on the
 * default EventBus. setData decides from the book's endRent value whether the row is clickable.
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

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.ui.event.MyNoteEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的笔记
 */
public class MyNoteProvider extends ItemViewProvider<Book,MyNoteProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Book book, int position) {
        holder.setData(book,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_my_thought, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private LinearLayout myThoughtLL;

        private ImageView coverIV;
        private TextView nameTV;
        private TextView thoughtTV;
        private TextView replyTV;
        private TextView no_book_tv;
        public Holder(View itemView) {
            super(itemView);
            myThoughtLL=(LinearLayout)itemView.findViewById(R.id.thought_ll);

            coverIV=(ImageView)itemView.findViewById(R.id.book_cover_iv);
            nameTV=(TextView)itemView.findViewById(R.id.book_name_tv);
            thoughtTV=(TextView)itemView.findViewById(R.id.my_thought_tv);
            replyTV=(TextView)itemView.findViewById(R.id.my_reply_tv);
            no_book_tv=(TextView)itemView.findViewById(R.id.no_book_tv);


        }

        /**
         * The cover is loaded from book.cover by ImageLoaderUtil. For a noteCount of 3, the count
         * line reads "笔记3个".
         */
        public void setData(@NonNull final Book book, final int position){
            ImageLoaderUtil.ImageLoader(coverIV,book.cover);
            nameTV.setText(book.name);
            thoughtTV.setText("笔记"+book.noteCount+"个");
            // The reply line is hidden on every bind, so no book data is ever shown in it.
            replyTV.setVisibility(View.GONE);
            // Only books with endRent equal to 0 are clickable and hide the "no book" notice. Any
            // other value shows the notice and clears any listener from an earlier bind.
            if(book.endRent==0){
                no_book_tv.setVisibility(View.GONE);
                // The listener captures this bind's position, so the event identifies the row, not
                // the book object.
                myThoughtLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //我的笔记
                        EventBus.getDefault().post(new MyNoteEvent(position));
                    }
                });
            }else{
                no_book_tv.setVisibility(View.VISIBLE);
                myThoughtLL.setOnClickListener(null);
            }

        }
    }
}

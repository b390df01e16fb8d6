/*
 * Binds one book in the user's list of thoughts: cover, name, and counts of thoughts and replies.
 * The provider inflates the row, and each bind passes the Book and its adapter position to the
 * holder. A row tap, when allowed, posts a MyThoughtEvent that carries only that position. The
 * subscriber must look the book up in its own list.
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
import com.valviria.zdbooklibrary.ui.event.MyThoughtEvent;

import org.greenrobot.eventbus.EventBus;

public class MyThoughtProvider extends ItemViewProvider<Book, MyThoughtProvider.Holder> {

    /**
     * 设置数据
     * @param holder
     * @param book
     */
    @Override
    protected void onBindViewHolder(@NonNull MyThoughtProvider.Holder holder, @NonNull Book book, int position) {
        // The position is kept only for the click event; the holder stores neither it nor the
        // Book.
        holder.setData(book,position);
    }

    /**
     * 填充item布局
     * @param inflater
     * @param parent
     * @return
     */
    @NonNull
    @Override
    protected MyThoughtProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_thought, parent, false);
        return new MyThoughtProvider.Holder(root);
    }

    /**
     * Field lookups happen once here, and every later bind reuses them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private LinearLayout myThoughtLL;
        private ImageView coverIV;
        private TextView nameTV;
        private TextView thoughtTV;
        private TextView replyTV;
        private TextView no_book_tv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            myThoughtLL = (LinearLayout) itemView.findViewById(R.id.thought_ll);
            coverIV = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            nameTV = (TextView) itemView.findViewById(R.id.book_name_tv);
            thoughtTV = (TextView) itemView.findViewById(R.id.my_thought_tv);
            replyTV = (TextView) itemView.findViewById(R.id.my_reply_tv);
            no_book_tv = (TextView)itemView.findViewById(R.id.no_book_tv);
        }

        public void setData(@NonNull Book book,final int position) {
            // The cover and texts are set whatever endRent is; only the click behaviour and
            // no_book_tv depend on it.
            ImageLoaderUtil.ImageLoader(coverIV, book.cover);
            nameTV.setText(book.name);
            // thoughtCount 4 gives "看法：4"; replyCount 2 on the next line gives "回复：2".
            thoughtTV.setText("看法：" + book.thoughtCount);
            replyTV.setText("回复：" + book.replyCount);
            // Only endRent 0 hides no_book_tv and makes the row clickable. Any other value shows
            // no_book_tv and clears the listener during this bind.
            if (book.endRent==0) {
                no_book_tv.setVisibility(View.GONE);
                myThoughtLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the position is posted, so the receiver's list must be in the same
                        // order as the adapter's items.
                        EventBus.getDefault().post(new MyThoughtEvent(position));
                    }
                });
            } else {
                no_book_tv.setVisibility(View.VISIBLE);
                myThoughtLL.setOnClickListener(null);
            }
        }
    }
}

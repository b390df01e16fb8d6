/*
 * A grid adapter for books, where each cell shows a cover and a name. Tapping a cover posts a
 * PersonalHomePageBookEvent carrying the book's id, its name and the page index given at
 * construction. Event subscribers can therefore tell which page the tap came from.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.PersonalHomePageBookEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.Holder> {
    private List<Book> zdBookModels;
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int fragmentPageIndex = 0;

    @Override
    public int getItemCount() {
        // A null list shows no items rather than failing.
        return zdBookModels == null ? 0 : zdBookModels.size();
    }

    /**
     * Keeps the caller's list reference and does not notify the view. The caller must call a
     * notify method for the change to appear.
     */
    public void setData(List<Book> zdBookModels) {
        this.zdBookModels = zdBookModels;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.setData(zdBookModels.get(position), position,fragmentPageIndex);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_book_grid, parent, false);
        return new Holder(view);
    }

    public BookAdapter() {
    }

    public BookAdapter(int fragmentPageIndex){
        this.fragmentPageIndex = fragmentPageIndex;
    }

    static class Holder extends RecyclerView.ViewHolder {
        private ImageView bookCoverIV;
        private TextView bookNameTV;

        public Holder(View itemView) {
            super(itemView);
            bookCoverIV = itemView.findViewById(R.id.book_cover_iv);
            bookNameTV = itemView.findViewById(R.id.book_name_tv);
        }

        public void setData(final Book zdBookModel, int position,int fragmentPageIndex) {
            ImageLoaderUtil.ImageLoader(bookCoverIV, zdBookModel.cover);
            bookNameTV.setText(zdBookModel.name);
            // The listener is replaced on every bind, so a recycled holder posts the book it
            // currently shows rather than an earlier one.
            bookCoverIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PersonalHomePageBookEvent(zdBookModel.bookId,zdBookModel.name,fragmentPageIndex));
                }
            });
        }
    }
}

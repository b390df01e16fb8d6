/*
 * Shows a row or grid of book covers only. The name view is hidden on every bind, and covers load
 * through ImageLoaderByDownload. There is no click handling, and setData swaps the list reference
 * without notifying the view.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;

import java.util.List;

public class BooksFolderAdapter extends RecyclerView.Adapter<BooksFolderAdapter.Holder>{
    private List<Book> books;
    private LayoutInflater mLayoutInflater;

    public BooksFolderAdapter(Context context){
        mLayoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which returns NO_ID unless stable ids are set up elsewhere.
        return super.getItemId(position);
    }

    /**
     * Keeps the caller's list without notifying the view. A null list yields zero items.
     */
    public void setData(List<Book> books) {
        this.books = books;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Book book = books.get(position);
        ImageLoaderUtil.ImageLoaderByDownload(holder.cover,book.cover);
        // Hidden on each bind, so the cell shows only the cover even though the layout includes a
        // name view.
        holder.name.setVisibility(View.GONE);

    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_books_folder_book,parent,false);
        return new Holder(v);
    }
    static class Holder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView name;

        public Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.book_cover_iv);
            name = itemView.findViewById(R.id.book_name_tv);
        }
    }
}

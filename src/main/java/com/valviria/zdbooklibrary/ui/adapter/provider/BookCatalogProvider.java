/*
 * Shows each BookCatalog as one text row in the item_book_catalog layout. The Holder finds its
 * single TextView when it is created, and each bind copies bookCatalog.text into it. The
 * constructor used decides the stored fragmentPageCount.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookCatalog;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

/**
 * @description 图书章节目录条目
 */
public class BookCatalogProvider extends ItemViewProvider<BookCatalog, BookCatalogProvider.Holder> {
    /**
     * Starts at 1, so the no-argument constructor leaves it at 1; the int constructor overwrites
     * it with the caller's value.
     */
    private int fragmentPageCount =1;

    public BookCatalogProvider(){

    }
    public BookCatalogProvider(int fragmentPageCount){
        this.fragmentPageCount=fragmentPageCount;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookCatalog bookCatalog, int i) {

        // The text is set on every bind, so a recycled holder shows the current entry and not the
        // one it held before.
        holder.tvBookCatalog.setText(bookCatalog.text);

    }

    @NonNull
    @Override
    protected BookCatalogProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_catalog, parent, false);
        return new BookCatalogProvider.Holder(root);
    }


    static class Holder extends RecyclerView.ViewHolder {
        private TextView tvBookCatalog;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvBookCatalog = itemView.findViewById(R.id.book_catalog_tv);
        }
    }
}

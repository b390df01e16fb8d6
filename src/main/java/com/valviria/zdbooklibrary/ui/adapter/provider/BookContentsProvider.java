/*
 * Shows each BookContents as one title row in the item_book_contens2 layout. onCreateViewHolder
 * inflates the row, and the Holder finds its single TextView once. Each bind calls setData, which
 * writes the item's bookCatalog text into that view and sets a click listener on it.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

/**
 * @description book contens目录
 */
public class BookContentsProvider extends ItemViewProvider<BookContents, BookContentsProvider.Holder> {


    @Override
    protected void onBindViewHolder(@NonNull BookContentsProvider.Holder holder, @NonNull BookContents book, int i) {
        holder.setData(book);
    }

    @NonNull
    @Override
    protected BookContentsProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed with attachToRoot false, so the row gets its layout params but
        // RecyclerView adds it to the list itself.
        View root = inflater.inflate(R.layout.item_book_contens2, parent, false);
        return new BookContentsProvider.Holder(root);
    }


    static class Holder extends RecyclerView.ViewHolder {
        private TextView contentsTitleTV;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // The one view this row needs is looked up once here rather than on every bind.
            contentsTitleTV = (TextView) itemView.findViewById(R.id.contents_title_tv);
        }

        public void setData(@NonNull BookContents book) {
            // The title comes from bookCatalog and is set on every bind, so a recycled row drops
            // the text it showed before.
            contentsTitleTV.setText(book.bookCatalog);

            contentsTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }
}

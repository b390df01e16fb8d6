/*
 * Shows each table-of-contents entry as a single title row, putting the entry's catalog text into
 * the title view. The holder looks up that view once, and each rebind only swaps the text and the
 * click listener.
 */
package org.geometerplus.android.fbreader.valviria.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;

import org.geometerplus.zlibrary.ui.android.R;

/**
 * 描述：图书目录
 */
public class BookContentsProvider extends ItemViewProvider<BookContents, BookContentsProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookContents bookContents, int position) {
        holder.setData(bookContents);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, so the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_book_contens2, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView contentsTitleTV;

        public Holder(View itemView) {
            super(itemView);
            contentsTitleTV = (TextView) itemView.findViewById(R.id.contents_title_tv);
        }

        public void setData(@NonNull BookContents bookContents) {
            // The catalog text is shown as-is, with no numbering added.
            contentsTitleTV.setText(bookContents.bookCatalog);
            contentsTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}

/*
 * Binds a BooksFolder to an item_book_folder row that shows the folder's name above a nested
 * two-column grid of its books. Each Holder owns the grid's BooksFolderAdapter, and each bind
 * swaps in the folder's books. A tap on click_view posts a ManagerShelfFolderEvent.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.BooksFolderAdapter;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfFolderEvent;

public class BooksFolderProvider extends ItemViewProvider<BooksFolder, BooksFolderProvider.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull final BooksFolder booksFolder, final int position) {
        holder.setData(booksFolder,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_folder, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private Context context;
        private RecyclerView recyclerView;
        private BooksFolderAdapter booksFolderAdapter;
        private TextView name;
        private View clickView;

        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            clickView = itemView.findViewById(R.id.click_view);
            name = itemView.findViewById(R.id.book_name_tv);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The nested adapter and GridLayoutManager are created once per holder, so rebinding
            // changes only the data and never builds a new adapter.
            booksFolderAdapter = new BooksFolderAdapter(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(booksFolderAdapter);
        }

        public void setData(final BooksFolder booksFolder, final int position) {
            // Logs the folder name at debug level on every bind.
            Log.d("debug","BooksFolderProvider setData booksFolder:"+booksFolder.name);
            // The whole grid is refreshed because a recycled holder may have shown a completely
            // different folder's book list.
            booksFolderAdapter.setData(booksFolder.books);
            booksFolderAdapter.notifyDataSetChanged();
            name.setText(booksFolder.name);
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the position together with both folderId and id, so
                    // subscribers get both identifiers without a lookup.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ManagerShelfFolderEvent(position,booksFolder.folderId,booksFolder.id));
                }
            });
        }
    }
}

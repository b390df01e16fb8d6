/*
 * Shows a BookList item as a horizontal list of books by nesting a RecyclerView in the row. Each
 * bind builds a new BookAdapter tagged with the provider's fragmentPageIndex, loads item.books
 * into it, and installs a fresh horizontal LinearLayoutManager. As a result, no adapter or layout
 * state from an earlier bind carries over.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.BookAdapter;

public class InformationReadBookProvider extends ItemViewProvider<BookList, InformationReadBookProvider.Holder> {
    /**
     * Defaults to 0 when the no-argument constructor is used, and is handed to every BookAdapter
     * this provider creates.
     */
    private int fragmentPageIndex = 0;

    public InformationReadBookProvider() {}

    public InformationReadBookProvider(int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookList item, int i) {
        holder.setData(item, fragmentPageIndex);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return new Holder(inflater.inflate(R.layout.item_information_reader_book, root, false));
    }

    static class Holder extends RecyclerView.ViewHolder {
        private RecyclerView readBookRV;

        private BookAdapter adapter;
        private Context context;


        public Holder(View itemView) {
            super(itemView);
            // The inflated row's context, used to build the layout manager.
            context = itemView.getContext();
            readBookRV = (RecyclerView)itemView.findViewById(R.id.read_book_recyclerView);
        }

        public void setData(BookList item, int fragmentPageIndex) {
            // The adapter gets its data before being attached, so the nested list lays out the
            // books on first display.
            adapter = new BookAdapter(fragmentPageIndex);
            adapter.setData(item.books);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            readBookRV.setLayoutManager(layoutManager);
            readBookRV.setAdapter(adapter);
        }
    }
}

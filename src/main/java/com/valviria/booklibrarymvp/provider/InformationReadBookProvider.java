/*
 * Draws the BookList row of the multi-type list as a horizontal list of books. onCreateViewHolder
 * inflates the row layout, and the holder finds its inner RecyclerView once. onBindViewHolder then
 * hands the book list and the provider's fragmentPageIndex to the holder, which builds a
 * BookAdapter from them.
 */
package com.valviria.booklibrarymvp.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.adapter.BookAdapter;
import com.valviria.booklibrarymvp.model.bean.BookList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;

public class InformationReadBookProvider extends ItemViewProvider<BookList,InformationReadBookProvider.Holder > {
    /**
     * Stays 0 with the no-argument constructor, which is the one the personal home page presenter
     * uses; the int constructor sets it, and every bind passes it to the BookAdapter.
     */
    private  int fragmentPageIndex = 0;
    static class Holder extends  RecyclerView.ViewHolder{
        private Context context;
        private RecyclerView readBookRV;
        private BookAdapter adapter;
        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            readBookRV = itemView.findViewById(R.id.read_book_recyclerView);
        }
        /**
         * 给控件绑定数据
         *
         * @param bookList
         */
        public void setData(BookList bookList,int fragmentPageIndex) {
            // A fresh adapter and a horizontal layout manager are attached on every bind, so a
            // recycled holder shows only the newly bound list and not the previous one's books.
            adapter = new BookAdapter(fragmentPageIndex);
            adapter.setData(bookList.books);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            readBookRV.setLayoutManager(linearLayoutManager);
            readBookRV.setAdapter(adapter);
        }
    }
    public InformationReadBookProvider(){

    }
    public InformationReadBookProvider(int fragmentPageIndex){
        this.fragmentPageIndex = fragmentPageIndex;
    }
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_information_reader_book, parent, false);
        return new Holder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookList item,int position) {
        holder.setData(item,fragmentPageIndex);
    }

}

/*
 * Shows books in a RecyclerView grid, with a cover and a name in each cell, and turns a tap on a
 * cover into an EventBus event. The adapter keeps the list given to setData and a page index given
 * at construction. onBindViewHolder passes both, together with the item, to Holder.setData, which
 * fills the views and sets the click listener. setData only swaps the reference, so the caller has
 * to notify the adapter before the grid redraws.
 */
package com.valviria.booklibrarymvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.event.PersonalHomePageBookEvent;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @项目名: BookLibraryMVP
 * @包名: com.valviria.booklibrarymvp.adapter
 * @文件名: BookAdapter
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.Holder> {

    private List<Book> zdBookModels;
    /**
     * Stays 0 with the no-argument constructor. It is copied into every PersonalHomePageBookEvent
     * posted from a cover tap.
     */
    private int fragmentPageIndex=0;

    public BookAdapter(){
    }

    public BookAdapter(int fragmentPageIndex){
        this.fragmentPageIndex=fragmentPageIndex;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_book_grid,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // There is no null check here because getItemCount returns 0 while the list is null, so
        // binding never happens before setData.
        holder.setData(zdBookModels.get(position),position,fragmentPageIndex);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return zdBookModels==null?0:zdBookModels.size();
    }

    public void setData(List<Book> zdBookModels){
        // Keeps the caller's list as is and does not call notifyDataSetChanged.
        this.zdBookModels = zdBookModels;
    }

    /****************************************以下为内部类******************************************/

    static class Holder extends RecyclerView.ViewHolder{

        private ImageView bookCoverIV;
        private TextView bookNameTV;


        public Holder(@NonNull View view) {
            super(view);
            bookCoverIV = (ImageView) view.findViewById(R.id.book_cover_iv);
            bookNameTV = (TextView) view.findViewById(R.id.book_name_tv);
        }

        public void setData(Book zdBookModel,int position,int fragmentPageIndex) {
            ImageLoaderUtil.ImageLoader(bookCoverIV, zdBookModel.cover);
            bookNameTV.setText(zdBookModel.name);

            // The listener is replaced on each bind, so a recycled holder posts the book it is
            // currently bound to.
            bookCoverIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PersonalHomePageBookEvent(zdBookModel.bookId,zdBookModel.name,fragmentPageIndex));
                }
            });
        }
    }
}

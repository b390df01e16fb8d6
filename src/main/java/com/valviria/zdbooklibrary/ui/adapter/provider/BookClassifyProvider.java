/*
 * Renders one BookTypeList as a tag cloud of its book types in the item_book_classify layout. Each
 * Holder creates one TagBaseAdapter and attaches it to its TagCloudLayout when it is created. Each
 * bind swaps the adapter's data for the new list, refreshes it, and then installs a new tag click
 * listener. A tag click takes the BookType at the clicked index and posts a
 * TagCloudLayoutSelectEvent on the default EventBus. The event carries both that type and the
 * row's recycler position, so a subscriber learns which type was picked and from which row.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookType;
import com.valviria.booklibrarymvp.model.bean.BookTypeList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.tagcloud.TagBaseAdapter;
import com.valviria.booklibrarymvp.ui.myview.tagcloud.TagCloudLayout;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.TagCloudLayoutSelectEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 图书分类
 */
public class BookClassifyProvider extends ItemViewProvider<BookTypeList, BookClassifyProvider.Holder> {


    @Override
    protected void onBindViewHolder(@NonNull BookClassifyProvider.Holder holder, @NonNull BookTypeList bookTypeList, final int recyclerPosition) {

        holder.setData(bookTypeList);

        Log.d("debug", " BookClassifyProvider onBindViewHolder position:" + recyclerPosition + " bookTypeList size:" + bookTypeList.bookTypes.size());
        // The listener is replaced on every bind so it holds the list and row position of the
        // current item. recyclerPosition is the value passed at bind time; it is not read again
        // when the tag is clicked.
        holder.tagCloudLayout.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                //图书分类点击
                Log.d("debug", " tagCloudLayout item click position:" + position);
                // The clicked index addresses bookTypes directly. This works because setData gave
                // the adapter this same list, so tag order matches list order.
                BookType bookType = bookTypeList.bookTypes.get(position);
                EventBus.getDefault().post(new TagCloudLayoutSelectEvent(bookType, recyclerPosition));

            }
        });

    }

    @NonNull
    @Override
    protected BookClassifyProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_classify, parent, false);
        return new BookClassifyProvider.Holder(root);
    }


    static class Holder extends RecyclerView.ViewHolder {
        private TagCloudLayout tagCloudLayout;

        private TagBaseAdapter tagBaseAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tagCloudLayout = (TagCloudLayout) itemView.findViewById(R.id.tag_layout);

            // Each holder owns one adapter for its whole life; later binds only replace its data.
            tagBaseAdapter = new TagBaseAdapter(tagCloudLayout.getContext());
            tagCloudLayout.setAdapter(tagBaseAdapter);
        }

        private void setData(BookTypeList bookTypeList) {

            if (null != tagBaseAdapter) {
                tagBaseAdapter.setData(bookTypeList.bookTypes);
                // The tag cloud redraws only after this notify, so without it a recycled row would
                // still show the previous list's tags.
                tagBaseAdapter.notifyDataSetChanged();
            }
        }
    }
}

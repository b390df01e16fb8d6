/*
 * Binds table-of-contents entries to item_book_contents rows. A tap on an entry's title posts a
 * BookContentsClickEvent with the provider's fragmentPageCount and the entry's adapter position.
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
import com.valviria.zdbooklibrary.ui.event.BookContentsClickEvent;

import org.greenrobot.eventbus.EventBus;

public class ContentsItemAdapterProvider extends ItemViewProvider<BookContents.Contents, ContentsItemAdapterProvider.Holder> {

    /**
     * This is fixed for the life of each provider instance and stays 1 when the no-argument
     * constructor is used. It is passed to the holder on every bind.
     */
    private int fragmentPageCount = 1;
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull  BookContents.Contents contents, int position) {
        holder.setData(contents,position,fragmentPageCount);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_contents, parent, false);
        return new Holder(root);
    }

    /**
     * Use this constructor when the tap events must report a page count other than the default 1.
     */
    public ContentsItemAdapterProvider(int fragmentPageCount) {
        this.fragmentPageCount = fragmentPageCount;
    }

    public ContentsItemAdapterProvider() {
    }

    static class Holder extends RecyclerView.ViewHolder {

        private TextView contentsTitleTV;

        public Holder(View itemView) {
            super(itemView);
            contentsTitleTV = itemView.findViewById(R.id.contents_title_tv);
        }

        public void setData(BookContents.Contents contents, final int position, final int fragmentPageCount) {
            contentsTitleTV.setText(contents.title);
            // Only the title text view listens for taps, so taps elsewhere in the row post
            // nothing.
            contentsTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new BookContentsClickEvent(fragmentPageCount,position));
                }
            });
        }
    }
}

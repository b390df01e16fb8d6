/*
 * Shows a LibraryCategory's title in a header row and posts a BookShelfManagerClickEvent when the
 * row's manage button is tapped. The position is not passed on, so the event is the same for every
 * row of this type.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.BookShelfManagerClickEvent;

public class BookshelfProvider extends ItemViewProvider<LibraryCategory, BookshelfProvider.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull final LibraryCategory libraryCategory, int position) {
        // The position is dropped here because neither the title nor the click event uses it.
        holder.setData(libraryCategory);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bookshelft_title, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private Context  context;
        private TextView title;
        private Button   manageButton;

        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // The category title is shown in the view with id book_count_tv.
            title = itemView.findViewById(R.id.book_count_tv);
            manageButton = itemView.findViewById(R.id.manager_book_bt);
        }

        public void setData(@NonNull final LibraryCategory libraryCategory) {
            title.setText(libraryCategory.title);
            manageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event has no arguments, so subscribers cannot tell which row was tapped.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BookShelfManagerClickEvent());
                }
            });
        }
    }
}

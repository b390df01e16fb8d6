/*
 * Binds a BooksFolderCategory to an item_book_folder_category row, showing its icon, name, enabled
 * state and a type-dependent look. A tap on the row posts a ManagerShelfEvent carrying the adapter
 * position.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BooksFolderCategory;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfEvent;

public class BooksFolderCategoryProvider extends ItemViewProvider<BooksFolderCategory, BooksFolderCategoryProvider.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull final BooksFolderCategory booksFolderCategory, final int position) {
        holder.setData(booksFolderCategory,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_folder_category, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private Context       context;
        private LinearLayout   container;
        private ImageView      icon;
        private TextView       name;

        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.icon_iv);
            name = itemView.findViewById(R.id.name_tv);
        }

        public void setData(@NonNull final BooksFolderCategory booksFolderCategory, final int position) {
            icon.setImageResource(booksFolderCategory.resId);
            name.setText(booksFolderCategory.name);
            // A disabled view does not run its click listener, so a category with enable false
            // never posts the event below.
            container.setEnabled(booksFolderCategory.enable);
            // Type 1 and type 2 each choose a background and name colour. Any other type sets
            // neither, so the row keeps whatever the layout or a previous bind on this recycled
            // holder applied.
            if(booksFolderCategory.type==1){
                container.setBackgroundResource(R.drawable.item_book_shelf_bg);
                name.setTextColor(context.getResources().getColor(R.color.newFolderColor));
            }else if(booksFolderCategory.type==2){
                container.setBackgroundResource(R.drawable.out_books_folder_bg);
                name.setTextColor(context.getResources().getColor(R.color.outFolderColor));
            }
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries only the position, so the subscriber must look up the
                    // category itself.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ManagerShelfEvent(position));
                }
            });
        }
    }
}

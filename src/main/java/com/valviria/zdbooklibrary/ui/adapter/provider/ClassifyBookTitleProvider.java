/*
 * Shows a BookTypeList as one breadcrumb-like line by joining each BookType's typeName with ">" in
 * list order.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookType;
import com.valviria.booklibrarymvp.model.bean.BookTypeList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

public class ClassifyBookTitleProvider extends ItemViewProvider<BookTypeList, ClassifyBookTitleProvider.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull final BookTypeList bookTypeList, int position) {
        holder.setData(bookTypeList);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_classify_book_title, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {

        private TextView bookTypeTitle;

        public Holder(View itemView) {
            super(itemView);
            bookTypeTitle = itemView.findViewById(R.id.class_type_tv);
        }


        public void setData(@NonNull final BookTypeList bookTypeList) {
            // Starting from an empty string means an empty list sets empty text, which clears any
            // title left by a previous bind.
            String title = "";
            // The separator is added after every name except the last. Example: names A, B, C give
            // "A>B>C", and a single name gives just that name.
            for (int i = 0; i < bookTypeList.bookTypes.size(); i++) {
                BookType bookType = bookTypeList.bookTypes.get(i);
                if(i==bookTypeList.bookTypes.size()-1){
                    title = title+bookType.typeName;
                }else{
                    title = title+bookType.typeName+">";
                }

            }
            bookTypeTitle.setText(title);

        }
    }
}

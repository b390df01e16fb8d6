/*
 * Shows a section title row in the book detail list. The provider inflates
 * item_book_detail_recommend_title and binds a LibraryCategory to it, hiding the title when it is
 * null or empty.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

public class BookDetailRecommendTitleProvider extends ItemViewProvider<LibraryCategory, BookDetailRecommendTitleProvider.Holder> {
    /**
     * Stays 1 unless the one-argument constructor sets it.
     */
    private int fragmentCount=1;

    public BookDetailRecommendTitleProvider() { }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LibraryCategory libraryCategory,int position) {
        holder.setData(libraryCategory);
    }
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_detail_recommend_title, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {

        private TextView title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
        }

        void setData(@NonNull LibraryCategory libraryCategory) {
            // GONE removes the row's space entirely. The else branch sets VISIBLE again, so a
            // recycled holder that was hidden shows its new title.
            if(libraryCategory.title == null || libraryCategory.title.isEmpty()) {
                title.setVisibility(View.GONE);
            }
            else{
                title.setVisibility(View.VISIBLE);
                title.setText(libraryCategory.title);
            }
        }
    }

    public BookDetailRecommendTitleProvider(int fragmentCount) {
        this.fragmentCount = fragmentCount;
    }

}

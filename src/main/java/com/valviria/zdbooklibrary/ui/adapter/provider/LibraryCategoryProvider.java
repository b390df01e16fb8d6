/*
 * Renders a section header row in a multi-type list. onCreateViewHolder inflates the header layout
 * once per holder, and onBindViewHolder fills the title, subtitle and a "change batch" button from
 * a LibraryCategory. Tapping the button posts a RefreshRecommendBooksEvent on the default
 * EventBus, so whichever subscriber is registered decides what gets reloaded. The provider itself
 * keeps no state.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.LibraryCategory;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.RefreshRecommendBooksEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 栏目标题提供器，带“换一换”按钮
 */
public class LibraryCategoryProvider extends ItemViewProvider<LibraryCategory,LibraryCategoryProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LibraryCategory recommendBook, int position) {
        holder.setData(recommendBook);


        // A new listener is attached on each bind because holders are recycled across rows. It
        // carries no row data, so every header's button posts the same event.
        holder.changeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("debug","changeContainer onClick");
                EventBus.getDefault().post(new RefreshRecommendBooksEvent());

            }
        });

    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_library_category, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView subTitle;
        private LinearLayout changeContainer;
        public Holder(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.title_tv);
            subTitle=(TextView)itemView.findViewById(R.id.sub_title_tv);
            changeContainer=(LinearLayout)itemView.findViewById(R.id.change_ll);
        }



        /**
         * Null or empty text hides its TextView with GONE rather than INVISIBLE, so the row
         * collapses instead of leaving a blank gap.
         */
        void setData(@NonNull final LibraryCategory bean) {
            if(bean.title!=null&&!bean.title.isEmpty()){
                title.setVisibility(View.VISIBLE);
                title.setText(bean.title);
            }else {
                title.setVisibility(View.GONE);
            }
            if(bean.subTitle!=null&&!bean.subTitle.isEmpty()){
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(bean.title);
            }else {
                subTitle.setVisibility(View.GONE);
            }
            subTitle.setText(bean.subTitle);
            //是否显示按钮
            if(bean.isShowButton&&bean.pageCount>1){
                changeContainer.setVisibility(View.VISIBLE);
            }else {
                changeContainer.setVisibility(View.GONE);
            }
        }
    }
}

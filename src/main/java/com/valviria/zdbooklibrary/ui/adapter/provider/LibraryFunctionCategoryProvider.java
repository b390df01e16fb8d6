/*
 * Builds the function-entry row of the library home screen: six icon shortcuts plus a line showing
 * the current student identity with a "change" link. The one View.OnClickListener given to the
 * constructor is shared by all seven clickable views, so the caller has to tell them apart by the
 * clicked view, such as its id. The holder only looks up views, and setData fills the identity
 * text from the item's grade.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.LibraryFunctionCategory;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

/**
 * 书城功能入口图标列表提供器
 */
public class LibraryFunctionCategoryProvider extends ItemViewProvider<LibraryFunctionCategory,LibraryFunctionCategoryProvider.Holder> {
    /**
     * Set once in the constructor and reused for every bound row. If it is null,
     * setOnClickListener(null) leaves the views with no click handling.
     */
    private View.OnClickListener mOnClickListener;
   public LibraryFunctionCategoryProvider(View.OnClickListener listener){
        mOnClickListener=listener;
    }
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LibraryFunctionCategory libraryFunctionCategory, int position) {
        holder.setData(libraryFunctionCategory);
        // Listeners are set here on every bind rather than in the holder, because the static
        // holder has no access to the provider's listener field.
        holder.enter_category.setOnClickListener(mOnClickListener);
        holder.enter_rank.setOnClickListener(mOnClickListener);
        holder.enter_album.setOnClickListener(mOnClickListener);
        holder.enter_shelf.setOnClickListener(mOnClickListener);
        holder.enter_notes.setOnClickListener(mOnClickListener);
        holder.enter_history.setOnClickListener(mOnClickListener);
        holder.change_student_tv.setOnClickListener(mOnClickListener);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_library_function_category, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does not repeat findViewById calls.
         */
        private ImageView enter_category,enter_rank,enter_album,enter_shelf,enter_notes,enter_history;

        private TextView current_student_tv,change_student_tv;
        public Holder(View itemView) {
            super(itemView);
            enter_category=(ImageView) itemView.findViewById(R.id.enter_category);
            enter_rank=(ImageView) itemView.findViewById(R.id.enter_rank);
            enter_album=(ImageView) itemView.findViewById(R.id.enter_album);
            enter_shelf=(ImageView) itemView.findViewById(R.id.enter_shelf);
            enter_notes=(ImageView) itemView.findViewById(R.id.enter_notes);
            enter_history=(ImageView) itemView.findViewById(R.id.enter_history);

            current_student_tv=(TextView) itemView.findViewById(R.id.current_student_tv);
            change_student_tv=(TextView) itemView.findViewById(R.id.change_student_tv);

        }



        void setData(@NonNull final LibraryFunctionCategory libraryFunctionCategory) {
           // A non-empty grade such as "G3" produces "当前身份是G3用户". A null or empty grade shows the
           // prompt to tap and switch instead.
           if(libraryFunctionCategory.grade!=null&&libraryFunctionCategory.grade.length()>0){
               current_student_tv.setText("当前身份是" + libraryFunctionCategory.grade + "用户");
           }else {
               current_student_tv.setText("点击切换，将为您智能匹配不同内容>");
           }


        }
    }
}

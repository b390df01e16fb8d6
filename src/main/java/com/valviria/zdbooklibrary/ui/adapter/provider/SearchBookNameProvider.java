/*
 * Shows one book-name suggestion row in a search list, with the search key highlighted inside the
 * name. The provider is built with an OnItemClickListener. Each bind fills the Holder, then puts a
 * click listener on the name container that reports the bound position, the clicked view and the
 * holder back to that listener.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.HotBook;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.listener.OnItemClickListener;

public class SearchBookNameProvider extends ItemViewProvider<HotBook,SearchBookNameProvider.Holder> {
    private OnItemClickListener mOnItemClickListener;

    public SearchBookNameProvider(OnItemClickListener onItemClickListener) {
        mOnItemClickListener=onItemClickListener;
    }


    @Override
    protected void onBindViewHolder(@NonNull final Holder holder, @NonNull HotBook hotBook, final int position) {
        holder.setData(hotBook);
        // The listener is set on every bind, so the reported position is the one this holder was
        // last bound at. It is captured as passed in, not read from the holder when the click
        // happens.
        holder.nameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 mOnItemClickListener.onItemClick(position,view,holder);
            }
        });
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.item_search_name,parent,false);
        return  new Holder(root);
    }




    static class Holder extends RecyclerView.ViewHolder{
        private ImageView searchImageView;
        private TextView nameTextView;
        private LinearLayout nameContainer;

        private Context context;

        public Holder(@NonNull View itemView) {
            super(itemView);
            context=itemView.getContext();
            searchImageView=itemView.findViewById(R.id.search_iv);
            nameTextView=itemView.findViewById(R.id.name_tv);
            nameContainer=itemView.findViewById(R.id.name_ll);

        }

        /**
         * Passes the name, the search key and the app theme colour to TextUtil.highlight and shows
         * the returned span. The search icon is re-tinted grey from the drawable resource on each
         * bind.
         */
        public void setData(HotBook hotBook){
            SpannableStringBuilder spannableStringBuilder= TextUtil.highlight(hotBook.name,hotBook.searchKey,context.getResources().getColor(R.color.colorAppTheme));
            nameTextView.setText(spannableStringBuilder);
            searchImageView.setImageDrawable(ImageUtil.tintDrawable(itemView.getContext(),R.drawable.actionbar_search,R.color.grey));

        }
    }



}

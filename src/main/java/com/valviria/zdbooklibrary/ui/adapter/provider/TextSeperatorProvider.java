/*
 * Draws a titled separator row: on each bind the holder takes its title text, text colour and
 * separator-line colour straight from a TextSeperator item.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.TextSeperator;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

public class TextSeperatorProvider extends ItemViewProvider<TextSeperator,TextSeperatorProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull TextSeperator textSeperator, int position) {
        holder.setData(textSeperator,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.text_seperator,parent,false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder{

        private View sp_vi;
        private TextView title_tv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            sp_vi=itemView.findViewById(R.id.sp_vi);
            title_tv=itemView.findViewById(R.id.title_tv);
        }

        /**
         * TextColor and SeperatorColor go to setTextColor and setBackgroundColor, which take
         * packed ARGB colour values. The item must therefore hold resolved colours, not colour
         * resource ids; a resource id would be read as an arbitrary colour.
         */
        public void setData(@NonNull TextSeperator textSeperator,int position){

            title_tv.setText(textSeperator.Title);
            title_tv.setTextColor(textSeperator.TextColor);
            sp_vi.setBackgroundColor(textSeperator.SeperatorColor);

        }

    }
}

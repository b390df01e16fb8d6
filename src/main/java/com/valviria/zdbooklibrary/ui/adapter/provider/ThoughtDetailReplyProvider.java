/*
 * Inflates the item_thought_reply row for ThoughtReplyList items and keeps a reference to the
 * RecyclerView nested in that layout. Binding writes nothing from the ThoughtReplyList into the
 * row, so every row shows the layout as inflated.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.ThoughtReplyList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

public class ThoughtDetailReplyProvider extends ItemViewProvider<ThoughtReplyList, ThoughtDetailReplyProvider.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.item_thought_reply,parent,false);
        return new Holder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ThoughtReplyList thoughtReplyList, int i) {

    }

    /**
     * The nested RecyclerView is looked up once per holder; nothing here attaches an adapter or
     * layout manager to it.
     */
    static class Holder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            recyclerView=itemView.findViewById(R.id.recyclerView);
        }
    }




}

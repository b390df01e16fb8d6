/*
 * Defines the two steps a provider supplies for one item type C: build a view holder from an
 * inflater and parent, then fill that holder with an item and its position.
 */
package com.valviria.booklibrarymvp.ui.adapter.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewProvider<C, V extends RecyclerView.ViewHolder> {
    protected abstract void onBindViewHolder(@NonNull V holder, @NonNull C item, int position);

    @NonNull
    protected abstract V onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
}

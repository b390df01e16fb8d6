/*
 * Callback for list item clicks, passing the row position, clicked view and its ViewHolder.
 */
package com.valviria.zdbooklibrary.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(int position, View view, RecyclerView.ViewHolder holder);
}

/*
 * Supplies SpinnerType entries to a spinner-style list and shows each entry's title in one
 * inflated row layout. The list comes from outside through setTypes, and getView reuses recycled
 * rows by keeping their label view in a tag holder.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.zdbooklibrary.R;

import java.util.List;

/**
 * desc: 下拉选择adapter
 */

public class SpinnerAdapter extends BaseAdapter {

    /**
     * May stay null until setTypes is called, and getCount then reports zero, so no row is asked
     * for.
     */
    private List<SpinnerType> types;

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_item, parent, false);
            holder = new Holder();
            holder.textView = convertView.findViewById(R.id.spinner_item_label);
            // Storing the holder as the tag lets a recycled convertView skip findViewById on later
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textView.setText(types.get(position).title);
        return convertView;
    }

    static class Holder {
        private TextView textView;
    }

    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged for an attached
     * spinner to redraw.
     */
    public void setTypes(List<SpinnerType> types) {
        this.types = types;
    }
}

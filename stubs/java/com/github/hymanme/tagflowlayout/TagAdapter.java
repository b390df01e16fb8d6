// Stand-in for the TagFlowLayout library (com.github.hymanme): supplies the tag views of a TagFlowLayout.
package com.github.hymanme.tagflowlayout;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> extends BaseAdapter {
    protected final List<T> tags = new ArrayList<>();

    public void addAllTags(List<T> list) {
        tags.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getTags() {
        return tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Supplies a list of BookType entries to an AdapterView, one inflated book_classify_tab row per
 * entry showing its typeName. setData swaps in the backing list, and getView recycles rows through
 * a ViewHolder kept in each row's tag, so a recycled row skips both inflation and findViewById.
 */
package com.valviria.booklibrarymvp.ui.myview.tagcloud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.model.bean.BookType;

import java.util.List;

public class TagBaseAdapter extends BaseAdapter {
    private Context mContext;
    private List<BookType> mList;

    public TagBaseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Reports zero rows until setData has been given a list, so the view can be attached
        // before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BookType getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.book_classify_tab, parent, false);
            holder = new ViewHolder();
            holder.tagTextView = (TextView) convertView.findViewById(R.id.tag_btn);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        BookType book = getItem(position);
        holder.tagTextView.setText(book.typeName);
        return convertView;
    }

    /**
     * Only replaces the reference; rows already on screen refresh once notifyDataSetChanged is
     * called on this adapter.
     */
    public void setData(List<BookType> list) {
        this.mList = list;
    }

    static class ViewHolder {
        TextView tagTextView;
    }
}

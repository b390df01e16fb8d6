/*
 * Supplies tag views for a flow of hot keywords taken from a list handed over through setList,
 * each view showing one keyword's word text. Views are recycled: a new one is inflated only when
 * the container passes no convertView, and its ViewHolder is stored in the view's tag so later
 * binds skip the view lookup.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valviria.booklibrarymvp.model.bean.HotKeyword;
import com.valviria.zdbooklibrary.R;

import java.util.List;

/**
 * 热门关键词标签流
 */
public class HotKeywordTagAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setList is called; getCount then reports zero, so no item is requested.
     */
    private List<HotKeyword> mList;

    public HotKeywordTagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tagview, parent, false);
            holder = new ViewHolder();
            holder.tagTextView = (TextView) convertView.findViewById(R.id.tag_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The container only asks for positions below getCount, so this lookup stays inside the
        // list.
        HotKeyword hotKeyWord = getItem(position);

        holder.tagTextView.setText(hotKeyWord.word);

        return convertView;
    }

    /**
     * Keeps the caller's list reference without copying it; the container sees the new items only
     * when it next asks for counts and views.
     */
    public void setList(List<HotKeyword> list) {
        this.mList = list;
    }

    @Override
    public HotKeyword getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView tagTextView;
    }
}

/*
 * Shows a list of SchoolRollNameGetInfo.DataBean entries in an AdapterView, with each row holding
 * a single TextView that displays the member's true name. The list is kept by reference, so
 * changes the caller makes to it appear once notifyDataSetChanged is called. getView reuses
 * inflated rows through a ViewHolder stored in each row's tag.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollNameGetInfo;

import java.util.List;

public class SchoolRollNameGetInfoAdapter extends BaseAdapter {
    private final Context context;
    private final List<SchoolRollNameGetInfo.DataBean> nameGetInfo_list;

    public SchoolRollNameGetInfoAdapter(Context context, List<SchoolRollNameGetInfo.DataBean> data) {
        this.context=context;
        this.nameGetInfo_list=data;
    }

    @Override
    public int getCount() {
        return nameGetInfo_list.size();
    }

    @Override
    public Object getItem(int position) {
        return nameGetInfo_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id moves with the data whenever entries are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_school_roll_write_listview, null);
            holder = new ViewHolder();
            holder.tv_data = convertView.findViewById(R.id.tv_data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String member_truename = nameGetInfo_list.get(position).getMember_truename();
        // A null name becomes an empty string so that a reused row never keeps the name from the
        // row it last showed.
        if (member_truename!=null) {
            holder.tv_data.setText(member_truename);
        } else {
            holder.tv_data.setText("");
        }
        return convertView;
    }

    /**
     * Caches the TextView so that findViewById runs once per inflated row instead of on every
     * bind.
     */
    class ViewHolder {
        TextView tv_data;

    }
}

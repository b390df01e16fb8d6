/*
 * Lists notification messages in the platform two-line item layout, with the title and time on the
 * first line and the content on the second; setData replaces the list and refreshes the view.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.k12n.presenter.net.bean.MessageNotificationInfo;

import java.util.ArrayList;

/**
 * 消息通知列表：标题(带时间)与内容
 */
public class MyMessageNotificationAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<MessageNotificationInfo> data = new ArrayList<>();

    public MyMessageNotificationAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<MessageNotificationInfo> data) {
        // A null list becomes an empty one, so getCount never has to check for null.
        this.data = data == null ? new ArrayList<MessageNotificationInfo>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not follow items across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is given; reused rows are rewritten below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        MessageNotificationInfo info = data.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getNews_title() + "  " + info.getTime());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.getNews_contens());
        return convertView;
    }
}

/*
 * Shows one school name per row from the given list and renders a null name as empty text. It
 * handles no clicks and keeps no selection state. Row views are reused through a holder kept in
 * the view tag.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollWriteSchoolListInfo.SchoolListBean;

import java.util.List;

public class SchoolRollWriteSchoolAdapter extends BaseAdapter {

    private final Context context;
    private final List<SchoolListBean> school_list;

    public SchoolRollWriteSchoolAdapter(Context context, List<SchoolListBean> school_list) {
        this.context = context;
        this.school_list = school_list;
    }

    @Override
    public int getCount() {
        return school_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself rather than an index; an out-of-range position throws from
        // List.get.
        return school_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A row is inflated only when there is no view to reuse; the holder in the tag spares the
        // findViewById lookup on later binds.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_school_roll_write_listview, null);
            holder = new ViewHolder();
            holder.tv_data = (TextView) view.findViewById(R.id.tv_data);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        SchoolListBean schoolListBean = school_list.get(position);
        schoolListBean.getSchool_id();
        String school_name = schoolListBean.getSchool_name();

        // Setting empty text on null clears the name a recycled row showed before.
        if (school_name != null) {
            holder.tv_data.setText(school_name);
        } else {
            holder.tv_data.setText("");
        }

        return view;
    }


    class ViewHolder {
        TextView tv_data;
    }
}

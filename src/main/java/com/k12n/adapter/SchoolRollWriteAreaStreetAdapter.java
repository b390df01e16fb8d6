/*
 * Lists the child areas one per row, coloring the checked one red and the rest gray, and keeps a
 * single selection in the beans' own isChecked flags. The constructor clears those flags. A tap
 * reports the area's name and id to the optional listener, then marks only that row checked and
 * redraws the list.
 */
package com.k12n.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean;

import java.util.List;

public class SchoolRollWriteAreaStreetAdapter extends BaseAdapter {

    private final Context context;
    private final List<AreaChildBean> area_child;

    public SchoolRollWriteAreaStreetAdapter(Context context, List<AreaChildBean> area_child) {
        this.context = context;
        this.area_child = area_child;

        // Resets every bean so the list opens with nothing highlighted.
        for (int i = 0; i < area_child.size(); i++) {
            AreaChildBean areaChildBean = area_child.get(i);
            areaChildBean.setIsChecked(false);
        }
    }

    @Override
    public int getCount() {
        return area_child.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the city adapter, returns the bean itself, since each row holds exactly one item.
        return area_child.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_school_roll_write_area_street_listview, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        AreaChildBean areaChildBean = area_child.get(position);
        String area_id = areaChildBean.getArea_id();
        String area_name = areaChildBean.getArea_name();
        areaChildBean.getArea_parent_id();

        // Text color alone marks the selection: red when checked, gray otherwise. Both branches
        // set it, so a recycled row drops a stale color.
        if (areaChildBean.getIsChecked()) {
            holder.tv_name.setTextColor(Color.parseColor("#ee1d23"));
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#525252"));
        }

        if (area_name != null) {
            holder.tv_name.setText(area_name);
        } else {
            holder.tv_name.setText("");
        }

        // position is the row this view was last bound to. The listener fires before the flags
        // change, and the loop then leaves exactly that index checked before notifyDataSetChanged
        // repaints.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStreetListener != null) {
                    mStreetListener.OnStreet(area_name, area_id);
                }

                for (int i = 0; i < area_child.size(); i++) {
                    AreaChildBean areaChildBean1 = area_child.get(i);
                    if (i == position) {
                        areaChildBean1.setIsChecked(true);
                    } else {
                        areaChildBean1.setIsChecked(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Optional; when it is null, taps only move the highlight.
     */
    private OnStreetListener mStreetListener;

    public interface OnStreetListener {
        void OnStreet(String area_name, String area_id);
    }

    public void setOnStreetListener(OnStreetListener mStreetListener) {
        this.mStreetListener = mStreetListener;
    }


    class ViewHolder {
        TextView tv_name;
    }

}

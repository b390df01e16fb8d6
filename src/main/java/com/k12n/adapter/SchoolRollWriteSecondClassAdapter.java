/*
 * Feeds a RecyclerView with the class list given through setData, together with an edit-mode
 * string and the selected class id, and redraws on each call. Binding styles each row by that
 * mode: in mode "2" only the selected class turns red, while otherwise the row is enabled and uses
 * the text colors its layout defined. A tap on an enabled row passes its position to the optional
 * listener, and no selection is kept here.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollWriteGradeAndClassListInfo;

import java.util.List;

public class SchoolRollWriteSecondClassAdapter extends RecyclerView.Adapter<SchoolRollWriteSecondClassAdapter.ViewHolder> {

    private List<SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean> data;
    private final Context context;
    private String edit_classX;
    private String class_select_id;

    public SchoolRollWriteSecondClassAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and both mode values together, then redraws. When data is non-empty,
     * edit_classX must be non-null, and in mode "2" class_select_id must be non-null too, since
     * onBindViewHolder calls equals on them.
     */
    public void setData(List<SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean> data, String edit_classX, String class_select_id) {
        this.data = data;
        this.edit_classX = edit_classX;
        this.class_select_id = class_select_id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null or empty data yields 0 rows, so no row is bound before setData supplies a list.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final int position = i;
        SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean classDataBean = data.get(i);
        final String class_id = classDataBean.getClass_id();
        String class_name = classDataBean.getClass_name();
        classDataBean.getGrade_id();

        // edit mode "2": the row is disabled and only the selected class is highlighted
        if (edit_classX.equals("2")){
            holder.rl.setEnabled(false);
            // Compares as class_select_id.equals(class_id), so a row with a null class_id just
            // stays gray.
            if (class_select_id.equals(class_id)){
                holder.tvName.setTextColor(Color.parseColor("#ee1d23"));
            }else {
                holder.tvName.setTextColor(Color.parseColor("#525252"));
            }
        } else {
            holder.rl.setEnabled(true);
            // Restores the layout's own colors, because a recycled holder may still carry the red
            // or gray set in mode "2".
            holder.tvName.setTextColor(holder.defaultTextColors);
        }

        if (class_name != null) {
            holder.tvName.setText(class_name);
        } else {
            holder.tvName.setText("");
        }

        // position is the index this holder was bound at; the click is forwarded as-is, and no
        // selection state changes here.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_school_roll_write_second_class, null);
        return new ViewHolder(view);
    }

    private OnClickListener mListener;

    public void setOnClickListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.rl)
        RelativeLayout rl;
        /**
         * Captured in the constructor, right after injection and before any bind changes the
         * color, so it holds the colors from the row layout.
         */
        final ColorStateList defaultTextColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            defaultTextColors = tvName.getTextColors();
        }
    }
}

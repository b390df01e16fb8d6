/*
 * Shows a list of grades as tappable chips and keeps a single checked entry. setData supplies the
 * grade list, the preselected grade id and an edit mode string, then redraws. When the mode is
 * "2", the rows are disabled and the checked state is forced onto the row whose grade id matches
 * the preselected id. Otherwise a tap checks that row, unchecks the rest, reports the position
 * through OnClickListener and redraws every row.
 */
package com.k12n.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollWriteGradeAndClassListInfo;

import java.util.List;

public class SchoolRollWriteSecondGradeAdapter extends RecyclerView.Adapter<SchoolRollWriteSecondGradeAdapter.ViewHolder> {
    private  Context context;
    private List<SchoolRollWriteGradeAndClassListInfo.GradeListBean> data;

    private String grade_select_id;
    private boolean is_shengxue;
    private String edit_grade;
    private  SchoolRollWriteSecondGradeAdapter.OnClickListener mListener;
    public SchoolRollWriteSecondGradeAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a non-empty list, so binding never runs on a null
        // list.
        int hot_count=0;
        if (data!=null&&data.size()>0){
            hot_count=data.size();
        }
        return hot_count;
    }
    /**
     * Must be called before any row binds. edit_grade is compared with equals on every bind, so it
     * must not be null, and grade_select_id must not be null when edit_grade is "2".
     */
    public void setData(List<SchoolRollWriteGradeAndClassListInfo.GradeListBean> data, String grade_select_id, boolean is_shengxue, String edit_grade) {
        this.data = data;
        this.grade_select_id=grade_select_id;
        this.is_shengxue=is_shengxue;
        this.edit_grade=edit_grade;
        notifyDataSetChanged();
    }
    public void setOnClickListener(OnClickListener mListener){
        this.mListener=mListener;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SchoolRollWriteGradeAndClassListInfo.GradeListBean listBean = data.get(position);
        final String grade_id=listBean.getGrade_id();
        final String grade_name=listBean.getGrade_name();
        // Reset before the mode check, because a recycled holder may still be disabled from a bind
        // under mode "2".
        holder.ll.setEnabled(true);
        if (edit_grade.equals("2")){
            holder.ll.setEnabled(false);
            if (grade_select_id.equals(grade_id)){
                listBean.setChecked(true);
                if (mListener!=null){
                    // In mode "2" the listener is called from binding, not from a tap. This
                    // happens each time the matching row is bound, so every redraw can report the
                    // same position again.
                    mListener.onClick(position);
                }
            }else {
                listBean.setChecked(false);
            }
        }

        boolean checked = listBean.isChecked();
        if (grade_name!=null){
            holder.tvName.setText(grade_name);
        }else {
            holder.tvName.setText("");
        }
        if (checked){
                //选中状态为红色
            holder.tvName.setBackgroundResource(R.drawable.shape_myhome_rec_red);
            holder.tvName.setTextColor(Color.parseColor("#ffffff"));
        }else {
                //未选中状态：不可编辑为灰色，否则为红色边框
                if (edit_grade.equals("2")){
                    holder.tvName.setBackgroundResource(R.drawable.shape_circle_corner_stroke_gray);
                    holder.tvName.setTextColor(Color.parseColor("#4c4c4c"));
                }else {
                    holder.tvName.setBackgroundResource(R.drawable.shape_circle_corner_stroke_red);
                    holder.tvName.setTextColor(Color.parseColor("#ee1d23"));
                }

        }
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    mListener.onClick(position);
                }
                // Example with three grades and a tap on position 1: the listener receives 1,
                // beans 0 and 2 are unchecked, bean 1 is checked, and the full redraw paints only
                // row 1 filled.
                for (int i = 0; i < data.size(); i++) {
                    SchoolRollWriteGradeAndClassListInfo.GradeListBean dataBean = data.get(i);
                    if (i == position) {
                        dataBean.setChecked(true);
                    }else {
                        dataBean.setChecked(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    //点击事件回调接口
    public interface OnClickListener{
        void onClick(int position);
    }


    /* 定义ViewHolder的子类 */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.ll)
        LinearLayout ll;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);

        }
    }
    @Override
    public SchoolRollWriteSecondGradeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters on the item's root element are not
        // applied.
        View view=View.inflate(context,R.layout.item_school_roll_write_second_grade,null);
        return new SchoolRollWriteSecondGradeAdapter.ViewHolder(view);
    }

}

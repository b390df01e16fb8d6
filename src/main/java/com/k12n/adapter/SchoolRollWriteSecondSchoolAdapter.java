/*
 * Lists schools as cards and reports a tapped school's id and name through OnSchoolListener.
 * setData replaces the list and redraws. Each bind writes the name and attaches a click handler
 * that passes that row's values on, and no selection state is kept.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollWriteSchoolListInfo;

import java.util.List;

public class SchoolRollWriteSecondSchoolAdapter extends RecyclerView.Adapter<SchoolRollWriteSecondSchoolAdapter.ViewHolder> {
    private  Context context;
    private OnSchoolListener mListener;
    private List<SchoolRollWriteSchoolListInfo.SchoolListBean> data;
    public SchoolRollWriteSecondSchoolAdapter(Context context) {
        this.context=context;
    }
    @Override
    public int getItemCount() {
        // Counts 0 until setData supplies a non-empty list.
        int hot_count=0;
        if (data!=null&&data.size()>0){
            hot_count=data.size();
        }
        return hot_count;
    }
    public void setData(List<SchoolRollWriteSchoolListInfo.SchoolListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public void setOnSchoolListener(OnSchoolListener mListener){
        this.mListener=mListener;
    }
    //创建接口
    public interface OnSchoolListener{
        void onSchool(String school_id, String school_name);
    }


    /* 定义ViewHolder的子类 */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_school)
        TextView tvSchool;
        @InjectView(R.id.ll)
        CardView ll;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchoolRollWriteSchoolListInfo.SchoolListBean listBean = data.get(position);
        // Captured per bind, so a tap reports the values of the item this holder showed at its
        // last bind.
        final String school_id = listBean.getSchool_id();
        final String school_name = listBean.getSchool_name();
        // A null name shows as empty text, so a recycled holder does not keep the previous
        // school's name.
        if (school_name!=null){
            holder.tvSchool.setText(school_name);
        }else {
            holder.tvSchool.setText("");
        }

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (mListener!=null){
                        // The raw name is passed, so the listener can receive null where the card
                        // showed empty text.
                        mListener.onSchool(school_id,school_name);
                    }

            }
        });


    }
    @Override
    public SchoolRollWriteSecondSchoolAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the item's layout parameters
        // apply and the RecyclerView adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_school_roll_write_second_school, parent, false);
        return new SchoolRollWriteSecondSchoolAdapter.ViewHolder(view);
    }

}

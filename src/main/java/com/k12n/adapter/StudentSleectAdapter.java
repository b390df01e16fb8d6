/*
 * Lists student records for selection and reports a tapped row's position through onCallBackImpl.
 * The list comes from the constructor. Each bind writes the real name, the extended name and a
 * school/grade/class line. The last position is drawn differently: it shows the
 * txt_student_roll_not view and hides the ll_item block.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollNameGetSecondInfo;

import java.util.List;

public class StudentSleectAdapter extends RecyclerView.Adapter<StudentSleectAdapter.MyViewHolde>{
    private List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> list;
    private Context context;
    public interface onCallBackImpl {
        void getPosition(int position);
    }
    private onCallBackImpl nameCallBack;

    public StudentSleectAdapter(List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }
    public onCallBackImpl getNameCallBack() {
        return nameCallBack;
    }

    public void setNameCallBack(StudentSleectAdapter.onCallBackImpl nameCallBack) {
        this.nameCallBack = nameCallBack;
    }
    @Override
    public void onBindViewHolder(StudentSleectAdapter.MyViewHolde holde, final int position) {

        holde.tv1.setText(list.get(position).getMember_truename());
        // A null extended name shows as empty text, so a recycled row does not keep an earlier
        // value.
        if (list.get(position).getMember_name_extend()!=null){
            holde.tv2.setText(list.get(position).getMember_name_extend());
        }else {
            holde.tv2.setText("");
        }
        // School name, then a full-width space, then grade and class joined with no separator. A
        // null part appears as the text "null" through string concatenation.
        holde.txt_student_grade_class.setText(list.get(position).getMember_school_name()+"　"+list.get(position).getMember_grade_name()+list.get(position).getMember_class_name());



        holde.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(nameCallBack != null){
                    // Only the position captured at bind time is passed.
                    nameCallBack.getPosition(position);
                }

            }
        });



        // The last position always takes the alternate layout, whatever its data. Example: with
        // four members, positions 0 to 2 show ll_item, while position 3 hides ll_item and shows
        // txt_student_roll_not.
        if (position == list.size()-1){
            holde.txt_student_roll_not.setVisibility(View.VISIBLE);
            holde.ll_item.setVisibility(View.GONE);
        }else {
            holde.txt_student_roll_not.setVisibility(View.GONE);
            holde.ll_item.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public StudentSleectAdapter.MyViewHolde onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so layout parameters on the item's root element are dropped.
        return new MyViewHolde(LayoutInflater.from(context).inflate(R.layout.item_studentnews, null));
    }

    class MyViewHolde extends RecyclerView.ViewHolder{
        TextView tv1;
        TextView tv2;
        LinearLayout ll;
        AppCompatTextView txt_student_grade_class,txt_student_roll_not;
        LinearLayout ll_item;
        public MyViewHolde(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.txt_student_real_name);
            tv2 = itemView.findViewById(R.id.txt_student_nick_name);
            ll = itemView.findViewById(R.id.ll);
            ll_item = itemView.findViewById(R.id.ll_item);
            txt_student_grade_class = itemView.findViewById(R.id.txt_student_grade_class);
            txt_student_roll_not = itemView.findViewById(R.id.txt_student_roll_not);
        }
    }
}

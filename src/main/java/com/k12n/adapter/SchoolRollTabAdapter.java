/*
 * Binds a list of SchoolRollItemInfo entries into reusable rows that show the avatar, name,
 * school, class, id and sex. Icons, visibility and text colors for each row are chosen from
 * member_state, is_default and member_start. Callers supply the list through setData and register
 * callbacks. Row taps either hand the zm_id or the bean back through OnDefaultListener and
 * OnCardListener, or open StudentEditActivity directly. Each time a row counted as default is
 * bound, its zm_id is written to shared preferences under default_schoolroll and an EventMessage
 * carrying the adapter's type is posted through ObServerManager. A confirmation dialog passes a
 * delete choice on to OnDeleteListener.
 */
package com.k12n.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.k12n.R;
import com.k12n.activity.MySchoolRollActivity;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.customview.RoundImageView;
import com.k12n.kactivity.StudentEditActivity;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.presenter.net.bean.SchoolRollItemInfo;
import com.k12n.util.Glideutils;
import com.k12n.util.SharedPreferencesUtil;

import java.util.Iterator;
import java.util.List;

public class SchoolRollTabAdapter extends BaseAdapter {
    /**
     * Used for inflating, resources, preferences, dialogs and starting StudentEditActivity. The
     * one-argument constructor leaves it null.
     */
    private Activity context;
    /**
     * Holds the same list object the caller passed to setData, so clearData empties the caller's
     * list as well.
     */
    private List<SchoolRollItemInfo> datas;
    private OnDefaultListener mDefaultListener;
    private OnDeleteListener mDeleteListener;
    private OnEditListener mEditListener;
    private OnCardListener onCardListener;
    /**
     * Copied into every EventMessage posted when a default row is bound.
     */
    private String type;
    private String state;
    /**
     * Consumes back-key events whose repeat count is zero, which covers both the press and the
     * release of a single tap, so back does not close the dialog. Repeated events from a held key,
     * and every other key, return false and get default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    public  SchoolRollTabAdapter(Context context){

    }
    public  SchoolRollTabAdapter(Activity context, String type){
        this.context=context;
        this.type = type;
    }
    /**
     * Touches outside the dialog and the back key are both blocked, so the dialog closes only
     * through its buttons. Confirm dismisses it first and then passes zmid and truename to the
     * delete listener if one is set. Cancel only dismisses.
     */
    private void showdeleteDialog(String zmid, String truename) {
        View inflate = View.inflate(context, R.layout.dialog_two_btn, null);
        RoundCornerDialog deleteDialog = new RoundCornerDialog(context, 0, 0, inflate, R.style.RoundCornerDialog);
        deleteDialog.show();
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setOnKeyListener(keylistener);
        TextView tv_message = inflate.findViewById(R.id.tv_message);
        TextView tv_logout_confirm = inflate.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = inflate.findViewById(R.id.tv_logout_cancel);
        // The cast works only if tv_message's parent in dialog_two_btn is a RelativeLayout. The
        // message area is then fixed at 200 px high with 15 px side margins.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);
        tv_message.setText("确定要删除吗？");
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                if (mDeleteListener != null) {
                    mDeleteListener.OnDelete(zmid, truename);
                }
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Removing through the iterator avoids the ConcurrentModificationException that list removal
     * inside a for-each loop would throw. When the list is null or already empty, nothing is
     * removed and no change is notified.
     */
    public void clearData() {
        if (datas != null && datas.size() > 0) {
            Iterator<SchoolRollItemInfo> iterator = datas.iterator();
            while (iterator.hasNext()) {
                SchoolRollItemInfo next = iterator.next();
                datas.indexOf(next);
                iterator.remove();
            }
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        // Returns zero for a null list, so the AdapterView asks for no rows before setData has
        // been called.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no null or range check: a null list or a bad position throws.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Visibility, images and colors are set again on every bind, because a reused row would
        // otherwise keep whatever the previous row set.
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_roll_tab, parent, false);

            vh = new ViewHolder();
            /*联系人姓名*/
            vh.item_student_name = convertView.findViewById(R.id.item_student_name);
            vh.item_check_type =  convertView.findViewById(R.id.item_check_type);
            vh.ll_default = convertView.findViewById(R.id.ll_default);
            /*学校名称*/
            vh.item_school_name = convertView.findViewById(R.id.item_school_name);
            /*性别*/
            vh.aciv_sex = convertView.findViewById(R.id.aciv_sex);
            vh.item_student_id = convertView.findViewById(R.id.item_student_id);
            /*班级信息*/
            vh.item_student_class = convertView.findViewById(R.id.item_student_class);
            vh.item_aciv_code = convertView.findViewById(R.id.item_aciv_code);
            vh.iv_default = convertView.findViewById(R.id.iv_default);
            vh.tv_default = convertView.findViewById(R.id.tv_default);
            vh.item_cv=convertView.findViewById(R.id.item_cv);
            vh.riv_photo = convertView.findViewById(R.id.riv_photo);
            vh.placeholder = convertView.findViewById(R.id.placeholder);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        //只在最后一项显示占位控件
        if (position==datas.size()-1){
            vh.placeholder.setVisibility(View.VISIBLE);
        }else {
            vh.placeholder.setVisibility(View.GONE);
        }
        SchoolRollItemInfo dataBean = datas.get(position);

        String is_default = dataBean.getIs_default();
        dataBean.getMember_id();
        String member_truename = dataBean.getMember_truename();
        String zm_id = dataBean.getZm_id();
        dataBean.getAudit_type();
        //联系人姓名
        if (member_truename!=null) {
            vh.item_student_name.setText(member_truename);
        } else {
            vh.item_student_name.setText("");
        }
        //学校名称
        vh.item_school_name.setText(dataBean.getMember_school_name());

        //捷信码编号
        vh.item_student_id.setText("ID:" + dataBean.getZm_id());
        //班级信息
        vh.item_student_class.setText(dataBean.getMember_grade_name() + dataBean.getMember_class_name());
        Glideutils.loadImg(dataBean.getStudent_avatar(), R.mipmap.touxiang, vh.riv_photo);

        // TextUtils.equals accepts null. "1" shows nan and "2" shows nv. Any other value,
        // including null, makes the icon INVISIBLE, so its space in the layout is kept.
        if (TextUtils.equals(dataBean.getMember_sex(),"1")){
            vh.aciv_sex.setVisibility(View.VISIBLE);
            vh.aciv_sex.setImageResource(R.mipmap.nan);
        }else if (TextUtils.equals(dataBean.getMember_sex(),"2")){
            vh.aciv_sex.setVisibility(View.VISIBLE);
            vh.aciv_sex.setImageResource(R.mipmap.nv);
        }else {
            vh.aciv_sex.setVisibility(View.INVISIBLE);
        }


        // Any non-null value other than "0" counts as default here, for example "1" or "2". Such a
        // row gets the check_no background and the tv_default label, and its zm_id is saved and
        // broadcast. A null or "0" value gets check_yes and hides the label.
        if (is_default != null && !is_default.equals("0")) {
            vh.iv_default.setBackgroundResource(R.mipmap.check_no);
            vh.tv_default.setVisibility(View.VISIBLE);
            SharedPreferencesUtil.putString(context, "default_schoolroll", zm_id);
            EventMessage eventMessage=new EventMessage();
            eventMessage.setType(type);
            ObServerManager.getInstance().upDate(eventMessage);
        } else {
            vh.iv_default.setBackgroundResource(R.mipmap.check_yes);
            vh.tv_default.setVisibility(View.INVISIBLE);
        }


        // All three colors are reset to student_text_yes first, so a reused row keeps
        // student_text_no only when the current row's member_state is "2".
        vh.item_school_name.setTextColor(context.getResources().getColor(R.color.student_text_yes));
        vh.item_student_name.setTextColor(context.getResources().getColor(R.color.student_text_yes));
        vh.item_student_class.setTextColor(context.getResources().getColor(R.color.student_text_yes));
        if (dataBean.getMember_state()!=null) {

            // State "0" shows check_loding and hides the default selector, the id and the code
            // icon. If is_default is exactly "1", the default marker comes back and the
            // save-and-broadcast step runs a second time for this row.
            if (dataBean.getMember_state().equals("0")) {
                vh.item_check_type.setVisibility(View.VISIBLE);
                vh.iv_default.setVisibility(View.GONE);
                vh.item_aciv_code.setVisibility(View.INVISIBLE);
                vh.item_student_id.setVisibility(View.INVISIBLE);
                vh.item_check_type.setImageResource(R.mipmap.check_loding);
                if ("1".equals(dataBean.getIs_default())){
                    vh.iv_default.setBackgroundResource(R.mipmap.check_no);
                    vh.tv_default.setVisibility(View.VISIBLE);
                    vh.iv_default.setVisibility(View.VISIBLE);
                    SharedPreferencesUtil.putString(context, "default_schoolroll", zm_id);
                    EventMessage eventMessage=new EventMessage();
                    eventMessage.setType(type);
                    ObServerManager.getInstance().upDate(eventMessage);
                }
            } else if (dataBean.getMember_state().equals("2")) {
                vh.iv_default.setVisibility(View.GONE);
                vh.item_check_type.setVisibility(View.VISIBLE);
                vh.item_aciv_code.setVisibility(View.INVISIBLE);
                vh.item_student_id.setVisibility(View.INVISIBLE);
                vh.item_check_type.setImageResource(R.mipmap.check_lose);
                vh.item_school_name.setTextColor(context.getResources().getColor(R.color.student_text_no));
                vh.item_student_name.setTextColor(context.getResources().getColor(R.color.student_text_no));
                vh.item_student_class.setTextColor(context.getResources().getColor(R.color.student_text_no));
            } else {

                // Any other state shows a normal row: the id is visible, and the code icon appears
                // only when member_start is "1".
                vh.item_check_type.setVisibility(View.GONE);
                vh.item_student_id.setVisibility(View.VISIBLE);
                if (TextUtils.equals(dataBean.getMember_start(),"1")){
                    vh.item_aciv_code.setVisibility(View.VISIBLE);
                }else {
                    vh.item_aciv_code.setVisibility(View.INVISIBLE);
                }
                vh.iv_default.setVisibility(View.VISIBLE);

            }
        }  else {
            // A null member_state is laid out the same way as the other-state branch above.
            vh.item_check_type.setVisibility(View.GONE);
            vh.item_student_id.setVisibility(View.VISIBLE);
            vh.iv_default.setVisibility(View.VISIBLE);
            if (TextUtils.equals(dataBean.getMember_start(),"1")){
                vh.item_aciv_code.setVisibility(View.VISIBLE);
            }else {
                vh.item_aciv_code.setVisibility(View.INVISIBLE);
            }
        }

        // Sets a static flag through MySchoolRollActivity.context and then opens the editor with
        // this row's bean. That static reference must be non-null when the row is tapped, or the
        // click throws NullPointerException.
        vh.item_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MySchoolRollActivity.context.isDeleteStudentNews = true;
                StudentEditActivity.Companion.start(context,dataBean);
            }
        });
        vh.ll_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads is_default and position as captured when the row was bound. Only a row
                // whose is_default is exactly "0" reaches the listener, so tapping the current
                // default, or a row with a null value, does nothing.
                if (is_default != null && is_default.equals("0")) {
                    if (mDefaultListener != null) {
                        mDefaultListener.OnDefault(zm_id, datas.get(position).getMember_truename(), position);
                    }
                }
            }
        });
        vh.item_aciv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires only when both a listener is set and program_url is non-null. Otherwise
                // the tap is ignored.
                if (onCardListener != null && dataBean.getProgram_url() != null) {
                    onCardListener.onCardImg(dataBean);
                }
            }
        });
        return convertView;
    }

    /**
     * Stores the caller's list without copying it and redraws. Passing null makes getCount return
     * zero.
     */
    public void setData(List<SchoolRollItemInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    public void setOnCardListener(OnCardListener onCardListener) {
        this.onCardListener = onCardListener;
    }

    public void setOnDefaultListener(OnDefaultListener mDefaultListener) {
        this.mDefaultListener = mDefaultListener;
    }

    public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    public void setOnEditListener(OnEditListener mEditListener) {
        this.mEditListener = mEditListener;
    }

    public interface OnCardListener {
        void onCardImg(SchoolRollItemInfo dataBean);
    }

    public interface OnEditListener {
        void OnEdit(String zmid, String member_truename, String state);
    }

    public interface OnDefaultListener {
        /**
         * pos is the adapter position the tapped row had when it was last bound.
         */
        void OnDefault(String zmid, String truename, int pos);
    }

    public interface OnDeleteListener {
        void OnDelete(String zmid, String truename);
    }

    /**
     * Stored in each row's tag so the many findViewById lookups run only when a row is first
     * inflated.
     */
    class ViewHolder {
        AppCompatTextView item_student_name;
        AppCompatTextView item_school_name;
        AppCompatTextView item_student_id;
        AppCompatTextView item_student_class;
        LinearLayout ll_delete;
        LinearLayout ll_default;
        ImageView iv_default;
        AppCompatImageView item_aciv_code;
        AppCompatImageView aciv_sex;
        AppCompatImageView item_check_type;
        TextView tv_default;
        RoundImageView riv_photo;
        ConstraintLayout item_cv;
        /*占位的控件*/
        AppCompatTextView placeholder;

    }


}

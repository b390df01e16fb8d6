/*
 * Shows a list of student members in an AlertDialog. The constructor inflates the dialog layout
 * once, sets up the RecyclerView and adapter, and makes actv_ close the dialog. setDatas refills
 * the list the adapter reads. The adapter reports the chosen row through getPosition, and
 * setOnClickName passes that stored position to a callback. Order of use: setDatas, then show,
 * then bootom, which needs the AlertDialog that show creates.
 */
package com.k12n.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12n.R;
import com.k12n.adapter.StudentSleectAdapter;
import com.k12n.expandable.RvDividerItemDecoration;
import com.k12n.presenter.net.bean.SchoolRollNameGetSecondInfo;

import java.util.ArrayList;
import java.util.List;

public class StudentNewsDialog implements StudentSleectAdapter.onCallBackImpl {

    private Activity context;
    private AppCompatTextView actv_;
    private RecyclerView rv;
    private LinearLayoutManager linearLayoutManager;

    public StudentSleectAdapter studentSleectAdapter;
    private List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> datas = new ArrayList<>();
    private int position;

    public OnclickNoStuent onclickNoStudent;
    private WindowManager.LayoutParams layoutParams;
    private String school_select_id = "";
    private String grade_select_id = "";
    private String class_select_id = "";
    private String input_name = "";
    private String new_id_caed = "";
    private static final String TAG = "StudentNewsDialog";
    public AlertDialog alertDialog;
    public View inflate;

    public StudentNewsDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_studentnews, null);
        actv_ = inflate.findViewById(R.id.actv_);
        rv = inflate.findViewById(R.id.rv);
        linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(false);
        rv.addItemDecoration(new RvDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter gets this same datas list. setDatas changes the list in place, so
        // notifyDataSetChanged is enough to refresh the rows.
        setStudentSleectAdapter(studentSleectAdapter = new StudentSleectAdapter(datas, context));
        actv_.setOnClickListener(v -> {
            dismiss();
        });
        studentSleectAdapter.setNameCallBack(this);
        rv.setAdapter(studentSleectAdapter);
    }

    /**
     * Each call wraps the same view in a new AlertDialog. A view can have only one parent, so it is
     * detached from any previous parent first.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (inflate.getParent() instanceof ViewGroup) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
        builder.setView(inflate);
        alertDialog = builder.create();
        // The AlertDialog is created even when the activity is finishing, so alertDialog is not
        // null for bootom and dismiss.
        if (context instanceof Activity && context != null && !context.isFinishing()) {
            alertDialog.show();
        }

    }

    /**
     * Pins the dialog to the bottom, full width, with a transparent background. Calling it before
     * show leaves alertDialog null and throws.
     */
    public void bootom(Activity activity) {
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The size includes the blank row that setDatas appends. For example, 3 members give a
        // size of 4, so the fixed height from DensityUtil.px2dp(2500, context) is used instead of
        // wrap content.
        int height = datas.size() > 3 ? DensityUtil.px2dp(2500, context) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    public AppCompatTextView getActv_() {
        return actv_;
    }

    public void setActv_(AppCompatTextView actv_) {
        this.actv_ = actv_;
    }

    public StudentSleectAdapter getStudentSleectAdapter() {
        return studentSleectAdapter;
    }

    public void setStudentSleectAdapter(StudentSleectAdapter studentSleectAdapter) {
        this.studentSleectAdapter = studentSleectAdapter;
    }

    public List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> datas) {
        if (this.datas != null) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
        // A blank MemberBean is always appended after the real members, so the list has one more
        // row than the input. A null argument makes addAll throw.
        this.datas.add(new SchoolRollNameGetSecondInfo.DataBean.MemberBean());
        if (studentSleectAdapter != null) {
            studentSleectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the last position reported by the adapter. Before any report, this is 0.
     */
    public void setOnClickName(OnselectNewsCallBack onselectNewsCallBack) {
        if (onselectNewsCallBack != null) {
            onselectNewsCallBack.setNewsData(position);
        }
    }

    @Override
    public void getPosition(int position) {
        this.position = position;
    }

    public OnclickNoStuent getOnclickNoStudent() {
        return onclickNoStudent;
    }

    public void setOnclickNoStudent(OnclickNoStuent onclickNoStudent) {
        this.onclickNoStudent = onclickNoStudent;
    }

    public interface OnclickNoStuent {
        void noStudentClick();
    }

    public interface OnselectNewsCallBack {
        void setNewsData(int position);

        void noStudentClick();
    }

}

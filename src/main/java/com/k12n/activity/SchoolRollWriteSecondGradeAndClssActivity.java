/*
 * Lets the user pick an entry grade and then a class for a chosen school, and hands both back to
 * the calling screen. onCreate reads the school id, any earlier selections and the edit data from
 * the intent, then starts a request for that school's grade and class list. It then builds a
 * four-column grade grid and a vertical class list. A successful response fills the grade grid,
 * tapping a grade shows that grade's classes, and tapping a class returns the ids and names with
 * result code 12 and closes the screen.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.SchoolRollWriteSecondClassAdapter;
import com.k12n.adapter.SchoolRollWriteSecondGradeAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.SchoolRollWriteGradeAndClassListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 入学年级班级页
 */

public class SchoolRollWriteSecondGradeAndClssActivity extends BaseActivity {

    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.rv_grade)
    RecyclerView rvGrade;
    @InjectView(R.id.rv_class)
    RecyclerView rvClass;
    @InjectView(R.id.tv_grade)
    TextView tvGrade;
    @InjectView(R.id.tv_class)
    TextView tvClass;
    /**
     * Sent as school_id in the request, so the grade and class list shown depends entirely on it.
     */
    private String school_select_id;

    /**
     * These "" defaults are replaced in onCreate by the intent extras, which leaves them null if
     * the caller did not send those keys.
     */
    private String grade_select_id = "";
    private String class_select_id = "";
    private Context context;
    private SchoolRollWriteSecondGradeAdapter schoolRollWriteSecondGradeAdapter;
    private SchoolRollWriteSecondClassAdapter schoolRollWriteSecondClassAdapter;
    private List<SchoolRollWriteGradeAndClassListInfo.GradeListBean> grade_list;
    private List<SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean> class_data;
    private boolean is_shengxue;
    private SchoolRollWriteInfoInfo.EditStudentMenuBean edit_student_menu;
    private String edit_grade;
    private String edit_classX;
    /**
     * Display names of the chosen grade and class, returned alongside the ids; input_grade stays
     * "" until a grade is tapped.
     */
    private String input_grade = "";
    private String input_class = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_roll_write_second_grade_and_class);
        ButterKnife.inject(this);
        context = this;
        // getExtras() must be non-null, and is_shengxue must be present, because casting a missing
        // value to boolean unboxes null and throws.
        school_select_id = (String) getIntent().getExtras().get("school_select_id");
        grade_select_id = (String) getIntent().getExtras().get("grade_select_id");
        class_select_id = (String) getIntent().getExtras().get("class_select_id");
        is_shengxue = (boolean) getIntent().getExtras().get("is_shengxue");

        edit_student_menu = (SchoolRollWriteInfoInfo.EditStudentMenuBean) getIntent().getExtras().get("edit_student_menu");
        // Without edit_student_menu, edit_grade and edit_classX stay null and are passed to the
        // adapters as null.
        if (null != edit_student_menu) {
            edit_grade = edit_student_menu.getGrade();
            edit_classX = edit_student_menu.getClassx();
        }
        getGradeAndClassInfo();
        init();

        initGradeRecyclerView();
        initClassRecyclerView();
    }

    private void getGradeAndClassInfo() {
        HttpParams params = new HttpParams();
        params.put("school_id", school_select_id);
        // Posts school_id to the get_grade_class action. onReLoading re-issues the same request,
        // and onSuccess reads the grade list from the data field of the response body.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=school&op=get_grade_class", this, params,
                new DialogCallback<ResponseBean<SchoolRollWriteGradeAndClassListInfo>>(this, true, true) {

                    @Override
                    public void onReLoading() {
                        super.onReLoading();
                        getGradeAndClassInfo();
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<SchoolRollWriteGradeAndClassListInfo>> response) {
                        SchoolRollWriteGradeAndClassListInfo info = response.body().data;
                        grade_list = info.getGrade_list();
                        // A null or empty grade list leaves the label and the grid untouched.
                        // Otherwise the adapter receives the list together with grade_select_id,
                        // is_shengxue and edit_grade.
                        if (null != grade_list && grade_list.size() > 0) {
                            tvGrade.setVisibility(View.VISIBLE);
                            schoolRollWriteSecondGradeAdapter.setData(grade_list, grade_select_id, is_shengxue, edit_grade);
                        }

                    }
                });
    }

    private void init() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("年级/班级");
    }

    private void initClassRecyclerView() {
        schoolRollWriteSecondClassAdapter = new SchoolRollWriteSecondClassAdapter(context);
        rvClass.setLayoutManager(new LinearLayoutManager(context));
        rvClass.setAdapter(schoolRollWriteSecondClassAdapter);
        // pos indexes class_data, the list taken from the most recently tapped grade, so the
        // adapter's rows and that list must stay in step.
        schoolRollWriteSecondClassAdapter.setOnClickListener(new SchoolRollWriteSecondClassAdapter.OnClickListener() {
            @Override
            public void onClick(int pos) {
                final SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean data = class_data.get(pos);
                class_select_id = data.getClass_id();
                input_class = data.getClass_name();
                data.getGrade_id();
                // Example: after tapping a grade with id g and then one of its classes with id c,
                // the result carries grade_select_id=g, input_grade set to that grade's name,
                // class_select_id=c and input_class set to that class's name, under result code
                // 12.
                Intent intent = new Intent();
                intent.putExtra("grade_select_id", grade_select_id);
                intent.putExtra("input_grade", input_grade);
                intent.putExtra("class_select_id", class_select_id);
                intent.putExtra("input_class", input_class);
                setResult(12, intent);
                finish();
            }
        });

    }

    private void initGradeRecyclerView() {
        schoolRollWriteSecondGradeAdapter = new SchoolRollWriteSecondGradeAdapter(context);
        // Grades are laid out four per row, while classes use a single-column list.
        rvGrade.setLayoutManager(new GridLayoutManager(context, 4));
        rvGrade.setAdapter(schoolRollWriteSecondGradeAdapter);
        schoolRollWriteSecondGradeAdapter.setOnClickListener(new SchoolRollWriteSecondGradeAdapter.OnClickListener() {
            @Override
            public void onClick(int pos) {
                // The class header and list become visible on the first grade tap. Each later
                // grade tap swaps in that grade's classes, while class_select_id still holds the
                // earlier class id that is passed to the adapter.
                tvClass.setVisibility(View.VISIBLE);
                rvClass.setVisibility(View.VISIBLE);
                final SchoolRollWriteGradeAndClassListInfo.GradeListBean data = grade_list.get(pos);
                grade_select_id = data.getGrade_id();
                input_grade = data.getGrade_name();
                class_data = data.getClass_data();
                schoolRollWriteSecondClassAdapter.setData(class_data, edit_classX, class_select_id);
            }
        });
    }


    /**
     * 界面销毁时，停止网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.iv_titlebar_left})
    public void onViewClicked(View view) {
        // Only the back arrow is handled here. Finishing without setResult delivers
        // RESULT_CANCELED with no data to the caller.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }
}

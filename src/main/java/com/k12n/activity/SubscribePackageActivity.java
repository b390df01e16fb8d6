/*
 * Loads the activity list for the user's default school card using the stored token, and shows one
 * of four panels: the list, "no content", "no school card" or an error panel. onCreate binds the
 * views and calls initUI, which sets up pull-to-refresh and the adapter and then makes a first
 * load with a dialog. Pull-to-refresh, freshData, the reload text and onResume all lead to
 * getStudyActivity. A successful response passes through handleStudentHelpInfoData and
 * initRecyclerView, which choose the visible panel and stop any running refresh. The isFirst flag
 * limits error-panel handling to the period before the first successful load.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.StudyHelpRecyclerViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.StudentHelpInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 套餐订购
 */
public class SubscribePackageActivity extends BaseActivity {

    private static final String TAG = "StudyHelpFragment";

    private Activity activity;

    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_switch)
    ImageView ivSwitch;
    @InjectView(R.id.tv_switch)
    TextView tvSwitch;
    @InjectView(R.id.ll_switch)
    LinearLayout llSwitch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.rv_studyhelp)
    RecyclerView rvStudyhelp;
    @InjectView(R.id.home_swipe)
    SmartRefreshLayout homeSwipe;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.tv_nocontant)
    TextView tvNocontant;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout rlNocontant;
    @InjectView(R.id.bt_addroll)
    Button btAddroll;
    @InjectView(R.id.rl_noSchollRoll)
    RelativeLayout rlNoSchollRoll;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;

    /**
     * Read from preferences in onResume. The value "1" triggers a reload and is then written back
     * as "0".
     */
    private String defaultRoll_change;//默认校卡的改变状态，用于切换校卡更改提交刷新数据
    private StudyHelpRecyclerViewAdapter studyHelpRecyclerViewAdapter;
    private Context context;
    private View view;
    private String token;
    private ArrayList<StudentHelpInfo.ActivityListBean> data;
    private PopupWindow popupWindow;
    /**
     * Set to false by the first successful response. After that, showError never touches llError
     * again.
     */
    private boolean isFirst = true;//第一次进入


    //获取学习帮助列表
    private void getStudyActivity(boolean hasDialog,boolean isAdapterClear) {
        // Returns before any request when no token is stored; in that case no panel is changed
        // here and only a running refresh is stopped.
        token = SharedPreferencesUtil.getString(context, "token", "");

        if (token == null || token.isEmpty()) {
            if (null != homeSwipe && homeSwipe.isRefreshing()) {
                homeSwipe.finishRefresh();
            }
            return;
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=activity_list";
        // hasDialog is forwarded to DialogCallback, and the second flag is always false. The only
        // request parameter is the token.
        OkUtil.postRequest(url, this, httpParams, new DialogCallback<ResponseBean<StudentHelpInfo>>(this, hasDialog, false) {

            @Override
            public void onError(Response<ResponseBean<StudentHelpInfo>> response) {
                // On failure this stops the refresh spinner and then asks showError for the error
                // panel, which appears only while isFirst is true.
                super.onError(response);
                if (null != homeSwipe && homeSwipe.isRefreshing()) {
                    homeSwipe.finishRefresh();
                }
                showError(true);
            }

            @Override
            public void onSuccess(Response<ResponseBean<StudentHelpInfo>> response) {
                // The error panel is hidden before the body is read. handleStudentHelpInfoData
                // expects a non-null data object.
                showError(false);
                StudentHelpInfo data = response.body().data;
                handleStudentHelpInfoData(data);
            }
        });

    }

    //处理完成数据
    private void handleStudentHelpInfoData(StudentHelpInfo data) {
        // A missing member student or an empty zm_id counts as having no school card. In that case
        // only rlNoSchollRoll is shown and the adapter keeps whatever items it already had.
        StudentHelpInfo.MemberStudentBean member_student = data.getMember_student();
        if (member_student==null||TextUtils.isEmpty(member_student.getZm_id())) {
            rlNocontant.setVisibility(View.GONE);
            rvStudyhelp.setVisibility(View.GONE);
            rlNoSchollRoll.setVisibility(View.VISIBLE);
            if (null != homeSwipe && homeSwipe.isRefreshing()) {
                homeSwipe.finishRefresh();
            }
            return;
        }
        //保存默认校卡
        String zm_id = member_student.getZm_id();
        // The card id is stored again under "default_schoolroll" on every successful load that has
        // a card.
        SharedPreferencesUtil.putString(context, "default_schoolroll", zm_id);

        //活动列表信息
        ArrayList<StudentHelpInfo.ActivityListBean> activity_list = (ArrayList<StudentHelpInfo.ActivityListBean>) data.getActivity_list();
        this.data = activity_list;

        // A null list and an empty list both end with rlNocontant visible. The null case is
        // handled here, and the empty case in initRecyclerView.
        if (activity_list != null) {
            initRecyclerView(activity_list);
        } else {
            rlNoSchollRoll.setVisibility(View.GONE);
            rvStudyhelp.setVisibility(View.GONE);
            rlNocontant.setVisibility(View.VISIBLE);
            if (null != homeSwipe && homeSwipe.isRefreshing()) {
                homeSwipe.finishRefresh();
            }
        }

    }

    //初始化列表
    private void initRecyclerView(ArrayList<StudentHelpInfo.ActivityListBean> info) {
        // The refresh is stopped before the size check, so it ends whether the list is empty or
        // not.
        if (null != homeSwipe && homeSwipe.isRefreshing()) {
            homeSwipe.finishRefresh();
        }
        // Only a non-empty list reaches setData. For an empty list the adapter keeps its old
        // items, but the RecyclerView is hidden.
        if (info.size() > 0) {
            studyHelpRecyclerViewAdapter.setData(info);
            rlNoSchollRoll.setVisibility(View.GONE);
            rlNocontant.setVisibility(View.GONE);
            rvStudyhelp.setVisibility(View.VISIBLE);
        } else {
            rlNoSchollRoll.setVisibility(View.GONE);
            rvStudyhelp.setVisibility(View.GONE);
            rlNocontant.setVisibility(View.VISIBLE);
        }
    }

    //初始化刷新栏
    private void initSwipeRefreshLayout() {
        // Only pull-down refresh is active. A pull calls isAgent(false, true), so a reload started
        // this way shows no dialog.
        homeSwipe.setEnableRefresh(true);//启用刷新
        homeSwipe.setEnableLoadmore(false);//禁用加载更多
        homeSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogUtil.e("homeswip", "onrefresh");
                isAgent(false,true);
            }
        });
    }

    private void initUI() {
        initSwipeRefreshLayout();
        // The adapter has to exist before the first load, because the success path and onResume
        // both call it.
        studyHelpRecyclerViewAdapter = new StudyHelpRecyclerViewAdapter(activity);
        rvStudyhelp.setAdapter(studyHelpRecyclerViewAdapter);
        rvStudyhelp.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        isAgent(true,true);
    }

    //显示切换栏并加载数据
    private void isAgent(boolean hasDialog,boolean isAdapterClear) {
        // The switch row is made visible before every load, whatever the outcome.
        llSwitch.setVisibility(View.VISIBLE);
        getStudyActivity(hasDialog,isAdapterClear);

    }

    /**
     * Example: if the first load fails, llError is shown and isFirst stays true. A later
     * successful reload hides it and clears isFirst. Any failure after that leaves llError hidden.
     */
    private void showError(boolean isError) {
        if (isFirst) {
            if (isError) {
                llError.setVisibility(View.VISIBLE);
            } else {
                isFirst = false;
                llError.setVisibility(View.GONE);
            }
        }
    }

    public void freshData(){
        isAgent(true,true);
    }

    @OnClick({R.id.iv_titlebar_left, R.id.ll_switch, R.id.bt_addroll, R.id.tv_reLoading})
    public void onClick(View view) {
        // The switch row and the add button both open MySchoolRollActivity. The reload text
        // retries without a dialog.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.ll_switch:
                //点击切换校卡的操作
                startActivity(new Intent(context, MySchoolRollActivity.class));
                break;
            case R.id.bt_addroll://添加校卡
                startActivity(new Intent(context, MySchoolRollActivity.class));
                break;
            case R.id.tv_reLoading://点击重新加载
                getStudyActivity(false,false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribepackage);
        // inject runs after setContentView so that the views already exist. context and activity
        // are set before initUI because the adapter and getStudyActivity use them.
        ButterKnife.inject(this);
        context = this;
        activity = SubscribePackageActivity.this;
        initUI();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // Cancels any OkGo requests registered under this activity as their tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在进入页面之前就检查默认校卡的状态
        defaultRoll_change = SharedPreferencesUtil.getString(context, "default_change", "0");

        if (defaultRoll_change.equals("1")) {// 说明默认校卡有改变
            //清除数据-刷新数据
            studyHelpRecyclerViewAdapter.clearData();

            // The request is skipped if a refresh is already running. The flag is still reset to
            // "0", so the same change is not acted on twice.
            if (null != homeSwipe && !homeSwipe.isRefreshing()) {
                getStudyActivity(true,false);
            }

            //复位校卡信息
            SharedPreferencesUtil.putString(context, "default_change", "0");
        }
    }

}

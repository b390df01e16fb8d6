/*
 * Shows the subscription package list for the logged-in user and sends taps on to the school-roll,
 * service-note and package-detail screens. Once onCreateView has injected the views, initUI sets
 * up the pull-to-refresh layout and the adapter and fetches the list. The same fetch also runs on
 * pull-to-refresh, on the reload text, on result code 100, from refreshData, and when a
 * "default_change" preference of "1" is seen on resume. The response decides which one of four
 * panels is visible: the upgrade notice, the bind-school-roll prompt, the empty notice or the
 * list. The fetch stores the default school-roll id in SharedPreferences, and a package tap reads
 * it back to ask the server before opening the detail screen.
 */
package com.k12n.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.activity.MySchoolRollActivity;
import com.k12n.activity.PackageDetialActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.adapter.SubscribPackageListRecyclerViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo;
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
 * 首页认捐页面
 */
public class HomeSubscribeFragment extends Fragment {
    /**
     * Result code that onActivityResult treats as a successful login and answers with a refresh.
     */
    private final int STATE_LOGIN_SUCEESS = 100;
    private final int STATE_LOGIN_DEFAIL = 200;
    private Context context;
    private AppCompatActivity activity;
    private String token;
    private View view;
    @InjectView(R.id.home_swipe)
    SmartRefreshLayout homeSwipe;
    @InjectView(R.id.bt_addroll)
    Button btAddroll;//没有默认学籍时候的绑定学籍按钮
    @InjectView(R.id.rv_studyhelp)
    RecyclerView rvStudyhelp;
    @InjectView(R.id.rl_upGrade)
    RelativeLayout rlUpGrade;
    @InjectView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Created once in initUI; initRecyclerView and onResume both use it, so both need initUI to
     * have run first.
     */
    private SubscribPackageListRecyclerViewAdapter subscribPackageListRecyclerViewAdapter;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout rlNocontant;
    @InjectView(R.id.rl_noSchollRoll)
    RelativeLayout rlNoSchollRoll;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;
    /**
     * Holds the last non-null package list from the server; only handleStudentHelpInfoData writes
     * it.
     */
    private ArrayList<SubscribePackageListInfo.PackageDataBean> data;
    @InjectView(R.id.bottom_container)
    FrameLayout bottomContainer;
    /**
     * Stays true until the first successful fetch; while it is true showError toggles the error
     * panel, and afterwards showError does nothing.
     */
    private boolean isFirst = true;
    /**
     * Last value read from the "default_change" preference in onResume, "0" when unset.
     */
    private String defaultRoll_change;
    private int STATE_ZHENDING = 103;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.tv_nocontant)
    TextView tvNocontant;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.bt_subscribe_note)
    Button btSubscribeNote;
    @InjectView(R.id.bt_subscribe_changescroll)
    Button btSubscribeChangescroll;
    @InjectView(R.id.tv_upGrade)
    TextView tvUpGrade;
    @InjectView(R.id.bt_upGrade)
    Button btUpGrade;

    public HomeSubscribeFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = (AppCompatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused when the fragment's view is recreated,
        // so the layout is inflated once per fragment instance. ButterKnife.inject still runs
        // every time to rebind the fields and click listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab_home_subscribe, container, false);
        }
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI needs the injected fields, so it runs here, after onCreateView has injected them.
        initUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == STATE_LOGIN_SUCEESS) {
            refreshData();
        }
    }

    /**
     * 请求套餐列表
     */
    private void getStudyActivity(boolean canShowDialog, boolean canCancelable) {
        // The token is read again on every call, so a login since the last fetch is picked up.
        // With no token nothing is requested, the refresh spinner is stopped and the panels keep
        // their current state.
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (TextUtils.isEmpty(token) || token.isEmpty()) {
            if (homeSwipe != null&&homeSwipe.isRefreshing()){
                homeSwipe.finishRefresh();
            }
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        // canShowDialog is handed to DialogCallback; every caller in this class passes false, so
        // list fetches run without a dialog.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=package_lists", this, httpParams, new DialogCallback<ResponseBean<SubscribePackageListInfo>>(getActivity(), canShowDialog, false) {

            @Override
            public void onSuccess(Response<ResponseBean<SubscribePackageListInfo>> response) {
                // A success clears the error panel first, then the data decides which content
                // panel to show.
                showError(false);
                SubscribePackageListInfo studyHelpInfo = response.body().data;
                handleStudentHelpInfoData(studyHelpInfo);

            }

            @Override
            public void onError(Response<ResponseBean<SubscribePackageListInfo>> response) {
                // A failure stops the spinner and asks for the error panel, which only appears
                // while isFirst is still true. After one success, later failures leave the panels
                // as they were.
                super.onError(response);
                if (homeSwipe != null&&homeSwipe.isRefreshing()){
                    homeSwipe.finishRefresh();
                }
                showError(true);
            }
        });
    }

    /**
     * Example: fail, fail, succeed, fail leaves the error panel visible, visible, gone, gone. The
     * success sets isFirst to false, so the last call returns without touching the panel.
     */
    private void showError(boolean flag) {
        if (isFirst) {
            if (flag) {
                llError.setVisibility(View.VISIBLE);
            } else {
                isFirst = false;
                llError.setVisibility(View.GONE);
            }
        }
    }

    //处理学助数据
    private void handleStudentHelpInfoData(SubscribePackageListInfo studyHelpInfo) {
        //isUpgrade==1 时显示升级提示
        int isUpgrade = studyHelpInfo.getIsUpgrade();
        // Each branch below makes exactly one of rlUpGrade, rlNoSchollRoll, rlNocontant and
        // rvStudyhelp visible and stops the refresh spinner. The list branch hands both steps to
        // initRecyclerView.
        String content = studyHelpInfo.getMsg();
        if (isUpgrade == 1) {
            if (!TextUtils.isEmpty(content)) {
                // An empty message leaves tvUpGrade with whatever text it already shows.
                tvUpGrade.setText(content);
            }
            rlNoSchollRoll.setVisibility(View.GONE);
            rvStudyhelp.setVisibility(View.GONE);
            rlNocontant.setVisibility(View.GONE);
            rlUpGrade.setVisibility(View.VISIBLE);
            if (homeSwipe != null&&homeSwipe.isRefreshing()){
                homeSwipe.finishRefresh();
            }
        } else {
            //判断是否有默认学籍,有就保存其id
            //没有学籍就显示绑定学籍提示
            SubscribePackageListInfo.MemberStudentBean member_student = studyHelpInfo.getMember_student();
            // A missing student and an empty zm_id both count as having no default school roll.
            if (member_student == null || TextUtils.isEmpty(member_student.getZm_id())) {
                rlUpGrade.setVisibility(View.GONE);
                rlNocontant.setVisibility(View.GONE);
                rvStudyhelp.setVisibility(View.GONE);
                rlNoSchollRoll.setVisibility(View.VISIBLE);
                if (homeSwipe != null&&homeSwipe.isRefreshing()){
                    homeSwipe.finishRefresh();
                }
            } else {
                String zm_id = member_student.getZm_id();
                // isAllow later reads this key and sends it as zm_id, so package taps only go
                // through once a fetch has found a default school roll.
                SharedPreferencesUtil.putString(context, "default_schoolroll", zm_id);

                //显示全部数据
                data = (ArrayList<SubscribePackageListInfo.PackageDataBean>) studyHelpInfo.getPackage_data();
                if (data != null) {
                    initRecyclerView(data);
                } else {
                    rlUpGrade.setVisibility(View.GONE);
                    rlNoSchollRoll.setVisibility(View.GONE);
                    rvStudyhelp.setVisibility(View.GONE);
                    rlNocontant.setVisibility(View.VISIBLE);
                    if (homeSwipe != null&&homeSwipe.isRefreshing()){
                        homeSwipe.finishRefresh();
                    }
                }
            }
        }

    }

    private void initUI() {
        initSwipeRefreshLayout();
        // The adapter and layout manager are set before the first fetch, so the response can fill
        // the list straight away.
        subscribPackageListRecyclerViewAdapter = new SubscribPackageListRecyclerViewAdapter(activity);
        rvStudyhelp.setAdapter(subscribPackageListRecyclerViewAdapter);
        rvStudyhelp.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        isAgent(false, false);
    }

    private void initSwipeRefreshLayout() {
        homeSwipe.setEnableRefresh(true);//启用刷新
        // Only pull-down refresh is used; the list is fetched whole, with no paging.
        homeSwipe.setEnableLoadmore(false);
        homeSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull sends a new fetch. Every response path of getStudyActivity and the
                // methods it calls stops the spinner, as does the missing-token return.
                isAgent(false, false);
            }

        });
    }

    private void isAgent(boolean flag, boolean canCancelable) {
        getStudyActivity(flag, canCancelable);
    }

    @OnClick({R.id.tv_reLoading, R.id.bt_addroll, R.id.bt_subscribe_changescroll, R.id.bt_subscribe_note,R.id.bt_upGrade})
    public void onClick(View v) {
        // Binding a roll, changing the roll and the upgrade notice all open MySchoolRollActivity.
        // The reload text fetches again without a dialog, and the note button opens
        // ServiceDescriptionH5Activity with the service page address in the "link" extra.
        switch (v.getId()) {
            case R.id.bt_addroll:  //没绑定学籍的跳去绑定学籍
                startActivity(new Intent(context, MySchoolRollActivity.class));

                break;
            case R.id.tv_reLoading:
                getStudyActivity(false, false);
                break;
            case R.id.bt_subscribe_changescroll:
                startActivity(new Intent(context, MySchoolRollActivity.class));
                break;
            case R.id.bt_subscribe_note:
                Intent intent = new Intent(context, ServiceDescriptionH5Activity.class);
                intent.putExtra("link", IOConstant.DOMAIN_H5 + "mobileapi/index.php?act=index&op=sgroup_know");
                startActivity(intent);
                break;
            case R.id.bt_upGrade:
                startActivity(new Intent(context, MySchoolRollActivity.class));
                break;
        }
    }

    private void initRecyclerView(ArrayList<SubscribePackageListInfo.PackageDataBean> data) {
        // The spinner is stopped before either branch, so a refresh ends even when the list is
        // empty.
        if (homeSwipe != null&&homeSwipe.isRefreshing()){
            homeSwipe.finishRefresh();
        }
        if (data.size() > 0) {
            // An empty result skips setData, so the adapter keeps its previous items while the
            // list is hidden.
            subscribPackageListRecyclerViewAdapter.setData(data);
            rlUpGrade.setVisibility(View.GONE);
            rlNoSchollRoll.setVisibility(View.GONE);
            rlNocontant.setVisibility(View.GONE);
            rvStudyhelp.setVisibility(View.VISIBLE);

        } else {
            rlUpGrade.setVisibility(View.GONE);
            rlNoSchollRoll.setVisibility(View.GONE);
            rvStudyhelp.setVisibility(View.GONE);
            rlNocontant.setVisibility(View.VISIBLE);
        }

        // The item click listener is set again on every call. Each tap goes through isAllow rather
        // than straight to the detail screen.
        subscribPackageListRecyclerViewAdapter.setOnClickListener(new SubscribPackageListRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onitemClick(SubscribePackageListInfo.PackageDataBean packageDataBean) {
                isAllow(packageDataBean);

            }
        });

    }

    private void isAllow(SubscribePackageListInfo.PackageDataBean packageDataBean) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        String packageid = packageDataBean.getZsp_id();
        String default_schooolRollId = SharedPreferencesUtil.getString(context, "default_schoolroll", "");
        // All three values must be non-empty. If any is missing, for example when no fetch has yet
        // stored "default_schoolroll", the tap does nothing.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(packageid) && !TextUtils.isEmpty(default_schooolRollId)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);
            httpParams.put("zsp_id", packageid);
            httpParams.put("zm_id", default_schooolRollId);
            // Unlike the list fetch, this request shows a dialog (true). The detail screen opens
            // only on success, and the returned string plays no part in the navigation.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=getpackage", this, httpParams, new DialogCallback<ResponseBean<String>>(getActivity(), true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    String data = response.body().data;
                    goToPackageDetialActivity(packageDataBean);
                }

            });
        }
    }

    private void goToPackageDetialActivity(SubscribePackageListInfo.PackageDataBean packageDataBean) {
        // Started from context, which onCreate set to the host activity; the extras carry the
        // package's name, id, activity id and content.
        Intent intent = new Intent(context, PackageDetialActivity.class);
        intent.putExtra("packagename", packageDataBean.getZsp_name());
        intent.putExtra("packageid", packageDataBean.getZsp_id());
        intent.putExtra("activitiesid", packageDataBean.getZsa_id());
        intent.putExtra("packageintroduce", packageDataBean.getZsp_content());
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen signals a changed default school roll by writing "1" under
        // "default_change". The list is then cleared and fetched again, and the flag goes back to
        // "0" so the next resume does not fetch a second time.
        defaultRoll_change = SharedPreferencesUtil.getString(context, "default_change", "0");
        LogUtil.e("defaultRoll_change", defaultRoll_change);
        if (defaultRoll_change.equals("1")) {
            subscribPackageListRecyclerViewAdapter.clearData();
            // If a pull refresh is already running, no second request is sent, but the flag is
            // still reset below.
            if (homeSwipe != null && !homeSwipe.isRefreshing()) {
                getStudyActivity(false, false);
            }
            SharedPreferencesUtil.putString(context, "default_change", "0");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The view field and the injected references are kept here, which lets onCreateView reuse
        // the same view; they are released only in onDestroy.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields, then cancels OkGo requests held under this fragment as tag;
        // both fetches pass this fragment to OkUtil.postRequest.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }

    //刷新数据
    public void refreshData() {
        // Public entry for a fetch without a dialog, the same request a pull refresh sends.
        isAgent(false, false);
    }

}

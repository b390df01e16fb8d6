/*
 * Shows the subscribed packages for one zm_id and opens a package's detail screen after a server
 * check. initView reads zm_id and the seed payload from the arguments and sets up the recycler.
 * initData then attaches the Test adapter over mPackageDataBeanList, so initView has to run first.
 * sendRequestData empties that list and posts the package_lists request, whose success path
 * refills it through handleStudentHelpInfoData. A tapped row goes through StudentEditActivity's
 * cutStudent callback, then isAllow asks the getpackage endpoint and, on success, starts
 * PackageDetialActivity with that row's fields.
 */
package com.k12n.kactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.k12n.R;
import com.k12n.activity.LoginActivity;
import com.k12n.activity.MainActivity;
import com.k12n.activity.PackageDetialActivity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.fragment.BaseQuickFragment;
import com.k12n.global.IOConstant;
import com.k12n.impl.onCallback;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.solicit.Test;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.LinkedList;
import java.util.List;

/**
 * 显示个人招生方案的Fragment
 */
public class StudentSolicitFragment extends BaseQuickFragment {

    /**
     * Adapter built over mPackageDataBeanList; it exists only after initData, so code that can run
     * earlier checks it for null.
     */
    private Test mTest;
    /**
     * Last result of the package_lists request, or, after a non-login server error, a fresh
     * instance carrying only qiyu_staffId and qiyu_groupId.
     */
    private SubscribePackageListInfo data;
    private MyRecyclervVew mMv;
    /**
     * Seed payload from the "datas" argument; only its package_data is used, copied into the list
     * in initView.
     */
    private SubscribePackageListInfo datas;
    /**
     * 个人专属id
     */
    private String zm_id = "";
    private AppCompatTextView actv_space;
    /**
     * Single list behind the adapter; click positions index into it, and sendRequestData and
     * handleStudentHelpInfoData both clear it before refilling.
     */
    private List<SubscribePackageListInfo.PackageDataBean> mPackageDataBeanList = new LinkedList<>();

    @Override
    public void initData() {
        mMv.setVisibility(View.VISIBLE);
        mTest = new Test(mPackageDataBeanList);
        mMv.setAdapter(mTest);
        mTest.setOnClickItem(new Test.OnClickItem() {
            @Override
            public void OnItemClick(int position) {
                // The click does not open the package itself: cutStudent gets zm_id and a
                // callback, and only that callback starts the permission request.
                StudentEditActivity.Companion.cutStudent(getActivity(), zm_id, new onCallback() {
                    @Override
                    public void onCallBack() {
                        // sendRequestData empties this list before each reload, so it can be shorter
                        // than position when the callback fires. The request is skipped in that case.
                        if (position < mPackageDataBeanList.size()) {
                            // zsp_id and position are taken at callback time so isAllow can check,
                            // once its reply arrives, that the same package still sits at that
                            // position.
                            isAllow(mPackageDataBeanList.get(position).getZsp_id(), position, mPackageDataBeanList.get(position).getEndTimeStamp(), zm_id);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // The arguments must hold a "datas" SubscribePackageListInfo with non-null package_data,
        // because addAll on a null collection throws NullPointerException.
        zm_id = getArguments().getString("zm_id");
        datas = (SubscribePackageListInfo) getArguments().getSerializable("datas");
        mPackageDataBeanList.addAll(datas.getPackage_data());
        actv_space = (AppCompatTextView) view.findViewById(R.id.actv_space);
        mMv = (MyRecyclervVew) view.findViewById(R.id.mv);
        mMv.getItemAnimator().setChangeDuration(0);
        mMv.setHasFixedSize(true);
        mMv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * 请求数据，接口是获取订阅的方案列表
     *
     * @param args 参数
     */
    @Override
    public void sendRequestData(String... args) {
        // Emptying the list and notifying before the request keeps old rows from showing while the
        // reload runs; mTest is still null if initData has not run.
        mPackageDataBeanList.clear();
        if (mTest != null) {
            mTest.notifyDataSetChanged();
        }
        getStudyActivity();
    }

    /**
     * 获取学生的自己的活动
     */
    private void getStudyActivity() {
        HttpParams httpParams = new HttpParams();
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=package_lists", this, httpParams, new DialogCallback<ResponseBean<SubscribePackageListInfo>>(getActivity()) {
            @Override
            public void onError(Response<ResponseBean<SubscribePackageListInfo>> response) {
                // Only MyException errors are handled; any other failure leaves the list as
                // sendRequestData emptied it.
                if (response.getException() instanceof MyException) {
                    // The exact server text 请登录 starts the login screen, drops the stored token
                    // and asks the home screen to refresh.
                    if (((MyException) response.getException()).getResponseBean().error.equals("请登录")) {
                        LoginActivity.startLogin(getActivity(), 0, 200);
                        // 移除旧的token
                        SharedPreferencesUtil.remove(SampleApplicationLike.instance, "token");
                        MainActivity.setHomeRefresh(true);
                    } else {
                        setViewGone(View.GONE);
                        if (response.getException() instanceof MyException) {
                            // Other server errors hide the recycler and keep the two ids from the
                            // error body in data.
                            data = new SubscribePackageListInfo();
                            data.qiyu_staffId = ((MyException) response.getException()).getResponseBean().qiyu_staffId;
                            data.qiyu_groupId = ((MyException) response.getException()).getResponseBean().qiyu_groupId;
                            mMv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(Response<ResponseBean<SubscribePackageListInfo>> response) {
                data = response.body().data;
                // The recycler is shown first; handleStudentHelpInfoData may hide it again when
                // the package list is empty.
                mMv.setVisibility(View.VISIBLE);
                handleStudentHelpInfoData(data);
            }
        });
    }

    private void setViewGone(int view) {
    }

    /**
     * 处理拿到的数据
     *
     * @param data 页面需要的数据
     */
    private void handleStudentHelpInfoData(SubscribePackageListInfo data) {
        if (data == null) {
            return;
        }
        // A null data, a null member_student or a null member_class each return before the list is
        // touched, so it stays as sendRequestData emptied it.
        if (data.getMember_student() != null) {
            if (data.getMember_student().getMember_class() == null) {
                return;
            }

            // A null or zero-size package_data hides the recycler, e.g. an empty array from the
            // server shows no rows.
            if (data.getPackage_data() == null || data.getPackage_data().size() == 0) {
                mMv.setVisibility(View.GONE);
                return;
            } else {
                mMv.setVisibility(View.VISIBLE);
                // Clearing again makes the list match the response exactly, so rows from earlier
                // loads do not remain.
                mPackageDataBeanList.clear();
                mPackageDataBeanList.addAll(data.getPackage_data());
                // mTest must exist here, so this path relies on initData having run before the
                // response arrives.
                mTest.notifyDataSetChanged();
            }
        }
    }

    /**
     * 判断是否允许点击方案进入到方案详情
     */
    private void isAllow(String zspId, final int position, String endTimeStamp, String zmid) {
        // Sends the stored token with zsp_id and zm_id; only a successful reply leads to the
        // detail screen, while an error shows the server's message as a toast.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("zsp_id", zspId);
        httpParams.put("zm_id", zmid);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=getpackage", this, httpParams, new DialogCallback<ResponseBean<String>>(getActivity(), true) {
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (response.getException() instanceof MyException) {
                    ToastUtil.makeText(((MyException) response.getException()).getResponseBean().error);
                }
            }

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The list may have been reloaded while the request was out, so the row must still
                // exist and carry the same zsp_id: if position 2 was tapped and the reload brings
                // 2 rows, nothing opens.
                if (position < mPackageDataBeanList.size() && TextUtils.equals(zspId, mPackageDataBeanList.get(position).getZsp_id())) {
                    Intent intent = new Intent(getActivity(), PackageDetialActivity.class);
                    intent.putExtra("packagename", mPackageDataBeanList.get(position).getZsp_name());
                    intent.putExtra("packageid", mPackageDataBeanList.get(position).getZsp_id());
                    intent.putExtra("activitiesid", mPackageDataBeanList.get(position).getZsa_id());
                    intent.putExtra("packageintroduce", mPackageDataBeanList.get(position).getZsp_content());
                    intent.putExtra("time", mPackageDataBeanList.get(position).getEndTimeStamp());
                    intent.putExtra("zmId", zmid);
                    intent.putExtra("imgurl", mPackageDataBeanList.get(position).getZsa_banner());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_solicit_student;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTest != null) {
            // Stops the adapter's timers when the view goes; mTest is null if initData never ran.
            mTest.cancelAllTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows one group activity's banner, name and description, then lists its packages and lets the
 * user take one. onCreate reads the serialized activity item from the intent. initUI fills the
 * header and stores the activity id. initData then posts that id with the saved token to the
 * package_list endpoint, and a non-empty result reveals the list and builds the RecyclerView.
 * Tapping a package runs isAllow, which posts the package id, token and default school-roll id to
 * the getpackage endpoint and, on success, opens PackageDetialActivity with that package's fields.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.adapter.PackageListRecyclerViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.PackageNamesListInfo;
import com.k12n.presenter.net.bean.StudentHelpInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PackageNamesListActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.rl_package_bg)
    RelativeLayout rlPackageBg;
    @InjectView(R.id.rv_packages)
    RecyclerView rvPackages;
    @InjectView(R.id.iv_null)
    ImageView ivNull;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    private Context context;
    private boolean allowed = false;
    private PackageListRecyclerViewAdapter packageListRecyclerViewAdapter;
    public static final String TAG = "PackageNamesListActivity";
    private PopupWindow popupWindow;
    private String activitiesname;
    private String token;
    private String activitiesid;
    private StudentHelpInfo.ActivityListBean studentHelpDataBean;
    @InjectView(R.id.iv_activityname)
    ImageView ivActivityname;
    @InjectView(R.id.tv_activitydescription)
    TextView tvActivitydescription;
    @InjectView(R.id.ll_list)
    LinearLayout llList;
    /**
     * Static handle to the live screen, set in onCreate. onDestroy clears it only while it still
     * points at this object, so an older instance's teardown never wipes a newer one.
     */
    public static PackageNamesListActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packagelist);
        ButterKnife.inject(this);
        context = this;
        instance = this;

        // The caller must supply the "activityitem" extra, because initUI reads this bean
        // immediately without a null check.
        studentHelpDataBean = (StudentHelpInfo.ActivityListBean) getIntent().getSerializableExtra("activityitem");
        // initUI must run before initData because it sets activitiesid, which initData sends as
        // zsa_id.
        initUI();
        initData();
    }
    private void initData() {
        // This reads into a local, not the token field. With no saved token, no request is made
        // and the package list is never filled.
        String token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("zsa_id", activitiesid);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=package_list", PackageNamesListActivity.this, params, new DialogCallback<ResponseBean<PackageNamesListInfo>>(this, true, true) {
            @Override
            public void onReLoading() {
                // A reload from the callback reruns the whole fetch, so the token is read again
                // each time.
                super.onReLoading();
                initData();
            }

            @Override
            public void onSuccess(Response<ResponseBean<PackageNamesListInfo>> response) {
               PackageNamesListInfo packageNamesListInfo = response.body().data;
              handlePackageNamesListInfoData(packageNamesListInfo);
            }
        });
    }

    private void handlePackageNamesListInfoData(PackageNamesListInfo packageNamesListInfo) {
        // Only a non-null, non-empty package_data list shows llList and builds the adapter. An
        // empty list leaves llList as the layout set it.
        if (packageNamesListInfo.getPackage_data() != null && packageNamesListInfo.getPackage_data().size() > 0) {
            llList.setVisibility(View.VISIBLE);
            initRecyclerView(packageNamesListInfo.getPackage_data());
        }
    }

    private void initRecyclerView(List<PackageNamesListInfo.PackageDataBean> packageDataBeanList) {
        // Each call creates a fresh adapter, so a reload replaces the shown list rather than
        // adding to it.
        packageListRecyclerViewAdapter = new PackageListRecyclerViewAdapter(context, packageDataBeanList);
        rvPackages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, so the RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        rvPackages.setNestedScrollingEnabled(false);
        rvPackages.setAdapter(packageListRecyclerViewAdapter);
        packageListRecyclerViewAdapter.setOnClickedListener(new PackageListRecyclerViewAdapter.OnClickedListener() {
            @Override
            public void OnClicked(PackageNamesListInfo.PackageDataBean packageDataBean) {
                isAllow(packageDataBean);
            }
        });
    }

    /**
     * Stores the token in the field, then requires a token, a package id and a default_schoolroll
     * value. If any is empty the tap does nothing. For example, a user with no default school roll
     * saved taps a package and stays on this list.
     */
    private void isAllow(final PackageNamesListInfo.PackageDataBean packageDataBean) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        final String zsp_id = packageDataBean.getZsp_id();
        final String zm_id = SharedPreferencesUtil.getString(context, "default_schoolroll", "");
        if (TextUtils.isEmpty(token) ||
                TextUtils.isEmpty(zsp_id) ||
                TextUtils.isEmpty(zm_id)
        ) return;
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("zsp_id", zsp_id);
        params.put("zm_id", zm_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=getpackage", PackageNamesListActivity.this, params, new DialogCallback<ResponseBean<String>>(this, true, false) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().data;
                 // Navigation depends only on the call succeeding. The extras come from the tapped
                 // bean, not from the server's data string.
                 goToPackageDetialActivity(packageDataBean);
            }
        });
    }

    /**
     * Passes the package name, package id, activity id and description under these four keys. The
     * receiving screen must read the same key strings.
     */
    private void goToPackageDetialActivity(PackageNamesListInfo.PackageDataBean packageDataBean) {
        Intent intent = new Intent(context, PackageDetialActivity.class);
        intent.putExtra("packagename", packageDataBean.getZsp_name());
        intent.putExtra("packageid", packageDataBean.getZsp_id());
        intent.putExtra("activitiesid", packageDataBean.getZsa_id());
        intent.putExtra("packageintroduce", packageDataBean.getZsp_content());
        context.startActivity(intent);
    }

    @Override
    @OnClick(R.id.iv_titlebar_left)
    public void onClick(View view) {
        // Only the title-bar back icon is handled, and it closes this screen. Clicks on any other
        // view id are ignored.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }

    private View createSortView() {
        return View.inflate(context, R.layout.pop_sort, null);
    }
    private void initUI() {
        activitiesname = studentHelpDataBean.getZsa_name();
        activitiesid = studentHelpDataBean.getZsa_id();
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(activitiesname);

        // If the banner fails to load, Glide shows the default_rectangle image instead.
        Glide.with(context).load(studentHelpDataBean.getZsa_banner()).apply(new RequestOptions().error(R.mipmap.default_rectangle)).into(ivActivityname);
        tvActivitydescription.setText(studentHelpDataBean.getZsa_content());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity before the static handle is
        // released.
        OkGo.getInstance().cancelTag(this);
        if (instance == this) {
            instance = null;
        }
    }

}

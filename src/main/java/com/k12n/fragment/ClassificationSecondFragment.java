/*
 * Shows a two-level category screen: a left list of top categories and a right list with the
 * subcategories of the selected one. Each onCreateView binds the cached root view and posts a
 * request. Its success handler stores the top-level list and builds both RecyclerViews, while a
 * failure during the first load shows an error panel with a reload button. The right adapter keeps
 * one shared list, classTwo_list, which taps on the left list refill in place. The header buttons
 * open scanning, message and search screens, with scanning gated on the camera permission through
 * EasyPermissions, and onDestroy cancels tagged requests and clears the bound views.
 */
package com.k12n.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.k12n.R;
import com.k12n.activity.GoodsSearchActivity;
import com.k12n.activity.MyMessageNotificationActivity;
import com.k12n.adapter.LeftAdapter;
import com.k12n.adapter.RightAdapter;
import com.k12n.customview.ScanActivity;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ClassficationOneInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/*
 *分类页
 */

public class ClassificationSecondFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    @InjectView(R.id.tv_scan)
    TextView tvScan;
    @InjectView(R.id.ll_scan)
    LinearLayout llScan;
    @InjectView(R.id.iv_message)
    ImageView ivMessage;
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.ll_message)
    LinearLayout llMessage;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.drawer_layout)
    RelativeLayout drawerLayout;
    @InjectView(R.id.left_rv)
    RecyclerView leftRv;
    @InjectView(R.id.right_rv)
    RecyclerView rightRv;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;
    @InjectView(R.id.ll_recyclerview)
    LinearLayout llRecyclerview;

    private Context context;
    private String token;
    /**
     * Root view kept across onCreateView calls; once set it is reused instead of inflated again,
     * though it is still re-bound and its data re-requested each time.
     */
    private View view;
    private Activity activity;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Replaced wholesale by the response list in onSuccess, so the left adapter must be built
     * after that assignment, as initClassfication does.
     */
    private ArrayList<ClassficationOneInfo.ClassListBean> classOne_list = new ArrayList<>();//一级级分类
    /**
     * The same instance backs the right adapter; it is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged sees the new items.
     */
    private ArrayList<ClassficationOneInfo.ClassListBean.FenleiBeanX> classTwo_list = new ArrayList<>();//二级分类
    /**
     * Stays true until the first successful load; showError acts only while it is true.
     */
    private boolean isFirst = true;//首次进入

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab_classify2, container, false);
            // On API 19 and above the v19 layout is inflated and replaces the first one as the
            // root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view = inflater.inflate(R.layout.fragment_tab_classify2_v19, container, false);
            }
        }
        ButterKnife.inject(this, view);
        // Runs on every onCreateView, so coming back to the fragment after its view was destroyed
        // fetches the categories again.
        initData();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Requires classOne_list to be non-empty because it reads element 0, and onSuccess calls it
     * only in that case. Example: with top categories A, B and C, the right list first shows A's
     * subcategories.
     */
    private void initClassfication() {

        llRecyclerview.setVisibility(View.VISIBLE);
        leftAdapter = new LeftAdapter(classOne_list);
        leftRv.setAdapter(leftAdapter);
        leftRv.setLayoutManager(new LinearLayoutManager(context));

        //默认左边第一个二级分类
        classTwo_list.clear();
        classTwo_list.addAll(classOne_list.get(0).getFenlei());
        rightAdapter = new RightAdapter(classTwo_list);
        rightRv.setAdapter(rightAdapter);
        rightRv.setLayoutManager(new LinearLayoutManager(context));


        // Tapping the left item at position p copies the p-th top category's subcategories into
        // classTwo_list and passes p to setSelectPos. It then refreshes both lists and scrolls the
        // right list back to its first item.
        leftRv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("classOne_list的大小", classOne_list.size() + "");
                ClassficationOneInfo.ClassListBean classListBean = classOne_list.get(position);
                //二级分类
                List<ClassficationOneInfo.ClassListBean.FenleiBeanX> fenleiBeanXES = classListBean.getFenlei();
                LogUtil.e("item", position + "");
                LogUtil.e("classTwo_list的大小a", classListBean.getFenlei().size() + "");
                classTwo_list.clear();
                classTwo_list.addAll(fenleiBeanXES);
                leftAdapter.setSelectPos(position);
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                rightRv.scrollToPosition(0);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    private void initData() {

        HttpParams params = new HttpParams();
        // The fragment itself is passed along with the request, the same object onDestroy hands to
        // OkGo's cancelTag.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods_class", this, params, new DialogCallback<ResponseBean<ClassficationOneInfo>>(getActivity(), false, false) {
            @Override
            public void onError(Response<ResponseBean<ClassficationOneInfo>> response) {
                super.onError(response);
                showError(true);
            }

            @Override
            public void onSuccess(Response<ResponseBean<ClassficationOneInfo>> response) {
                showError(false);
                // The cast requires getClass_list to return an ArrayList; a null or empty list
                // leaves both RecyclerViews unbuilt.
                classOne_list = (ArrayList<ClassficationOneInfo.ClassListBean>) response.body().data.getClass_list();
                if (classOne_list != null && classOne_list.size() > 0) {
                    initClassfication();
                }
            }
        });

    }

    //当有错误时显示提示界面
    private void showError(boolean show) {
        // Only the first load cycle toggles the error panel: a failure shows it, and the first
        // success hides it and clears isFirst, after which failures leave the screen as it is.
        // Example: fail, tap reload, succeed; a later failed load then shows no panel.
        if (isFirst) {
            if (show) {
                llError.setVisibility(View.VISIBLE);
            } else {
                isFirst = false;
                llError.setVisibility(View.GONE);
            }
        }
    }

    /*
       －－－－－－－－－点击事件监听区－－－－－－－－－－
        */
    @OnClick({R.id.ll_scan, R.id.ll_search, R.id.tv_reLoading, R.id.ll_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scan:
                smsTask();
                break;
            case R.id.ll_message:
                startActivity(new Intent(context, MyMessageNotificationActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(context, GoodsSearchActivity.class));
                break;
            case R.id.tv_reLoading:
                // Hides the error panel before retrying; if the retry fails while isFirst is still
                // true, onError shows it again.
                llError.setVisibility(View.GONE);
                initData();
                break;
        }
    }

    /**
     * Request code 100 links this method to the permission request below, so EasyPermissions calls
     * it again once the camera permission is granted, and it then opens the scanner.
     */
    @AfterPermissionGranted(100)
    private void smsTask() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "yueda");
            startActivity(intent);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "Camera",
                    100, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding OkGo requests tagged with this fragment before reset nulls the bound
        // views that their callbacks use.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.reset(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions then reads the results and calls onPermissionsGranted or
        // onPermissionsDenied and any @AfterPermissionGranted method with the matching code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request 100 is handled by smsTask through @AfterPermissionGranted. Other codes open the
        // scanner with the same "from" extra that smsTask uses.
        if (requestCode != 100) {
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "yueda");
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // so the next tap on the scan button asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开相机权限！")
                    .build()
                    .show();
        }
    }
}

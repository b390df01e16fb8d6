/*
 * Shows a two-pane category browser titled with the class_name extra from the launching intent.
 * onCreate sets the layout, injects views, and then initData posts to the goods_class endpoint. On
 * success with a non-empty class list, initClassfication fills the left list with top-level
 * categories and the right list with the children of the first one. Taps on the left list refill
 * the shared classTwo_list in place and redraw both lists. Requests tagged with this activity are
 * cancelled in onDestroy, and a camera-permission flow built on EasyPermissions leads to
 * ScanActivity.
 */
package com.k12n.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.k12n.R;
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

public class ShopAllClassficationActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    public static final String TAG = "ShopAllClassficationActivity";
    /**
     * context and activity both point at this activity; onCreate assigns them before any method
     * that reads them runs.
     */
    private Context context;
    private Activity activity;
    private String token;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Top-level categories from the last successful response; initData replaces the whole list
     * rather than adding to it.
     */
    private ArrayList<ClassficationOneInfo.ClassListBean> classOne_list = new ArrayList<>();
    /**
     * Second-level categories currently shown. This same instance is handed to RightAdapter, so it
     * is cleared and refilled rather than reassigned.
     */
    private ArrayList<ClassficationOneInfo.ClassListBean.FenleiBeanX> classTwo_list = new ArrayList<>();
    private View view;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    @InjectView(R.id.left_rv)
    RecyclerView leftRv;
    @InjectView(R.id.right_rv)
    RecyclerView rightRv;
    @InjectView(R.id.ll_recyclerview)
    LinearLayout llRecyclerview;
    @InjectView(R.id.drawer_layout)
    RelativeLayout drawerLayout;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopclassify);
        // Injection must follow setContentView because it looks the annotated ids up in that
        // layout; initUI and initData then rely on the bound fields.
        ButterKnife.inject(this);
        context = this;
        activity = this;
        initUI();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending requests tagged with this activity, so onSuccess cannot build lists on a
        // destroyed screen.
        OkGo.getInstance().cancelTag(ShopAllClassficationActivity.this);
    }

    /**
     * name：initData
     * describe：网络请求
     */
    private void initData() {
        // No parameters are sent; the request carries only the act in the URL.
        HttpParams httpParams = new HttpParams();
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods_class",this,httpParams,new DialogCallback<ResponseBean<ClassficationOneInfo>>(this,true,true){

            @Override
            public void onSuccess(@NonNull Response<ResponseBean<ClassficationOneInfo>> response) {
                classOne_list = (ArrayList<ClassficationOneInfo.ClassListBean>) (response.body()).data.getClass_list();
                // A missing or empty list skips initClassfication, leaving both lists unbuilt and
                // llRecyclerview untouched; this guard is also what lets initClassfication read
                // element 0.
                if (classOne_list!=null&&classOne_list.size()>0){
                    initClassfication();
                }
            }
        });
    }

    /**
     * Opens ScanActivity with from=yueda when the camera permission is held, otherwise requests it
     * under code 100. The annotation makes EasyPermissions call this method again once that
     * request is granted.
     */
    @AfterPermissionGranted(100)
    private void smsTask() {
        //检查相机权限
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "yueda");
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "Camera",
                    100, Manifest.permission.CAMERA);
        }
    }

    /**
     * name：initClassfication
     * describe：初始化左右两个分类列表
     */
    private void initClassfication() {
        // The list container is shown only once there is data to put in it.
        llRecyclerview.setVisibility(View.VISIBLE);
        ArrayList<ClassficationOneInfo.ClassListBean.FenleiBeanX> fenlei;
        //左边列表
        leftAdapter = new LeftAdapter(classOne_list);
        leftRv.setAdapter(leftAdapter);
        leftRv.setLayoutManager(new LinearLayoutManager(this.context));

        // Index 0 exists because initData calls this only with a non-empty list.
        fenlei = (ArrayList<ClassficationOneInfo.ClassListBean.FenleiBeanX>) classOne_list.get(0).getFenlei();
        classTwo_list.addAll(fenlei);
        //右边列表，默认加载第一个一级分类下的二级分类
        rightAdapter = new RightAdapter(classTwo_list);
        rightRv.setAdapter(rightAdapter);
        rightRv.setLayoutManager(new LinearLayoutManager(this.context));

        // Taps arrive through a SimpleClickListener on the RecyclerView; only onItemClick acts,
        // and the other three callbacks are empty.
        leftRv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("classOne_list的大小",classOne_list.size()+"");
                // Example: tapping position 2 takes classOne_list.get(2) and shows its fenlei
                // entries on the right, replacing the previous ones.
                ClassficationOneInfo.ClassListBean classListBean = classOne_list.get(position);

                ArrayList<ClassficationOneInfo.ClassListBean.FenleiBeanX> fenlei1 = (ArrayList<ClassficationOneInfo.ClassListBean.FenleiBeanX>) classListBean.getFenlei();
                LogUtil.e("item",position + "");
                LogUtil.e("classTwo_list的大小a",classListBean.getFenlei().size() + "");
                // Clear followed by addAll keeps the same list object that RightAdapter was given,
                // so the notifyDataSetChanged below redraws it with the new items.
                classTwo_list.clear();
                classTwo_list.addAll(fenlei1);
                // Records the tapped position in leftAdapter before the redraw, so the left list
                // can mark the selected row.
                leftAdapter.setSelectPos(position);
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                // Returns the right list to its top, since the previous category may have left it
                // scrolled.
                rightRv.scrollToPosition(0);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * name：initUI
     * describe：显示传入的分类名称
     */
    private void initUI() {
        // getExtras is read without a null check, so this screen must be started with an intent
        // that carries the class_name extra.
        Bundle bundle = getIntent().getExtras();
        String class_name = (String)bundle.get("class_name");

        tvTitle.setText(class_name);

    }

    /**
     * name：onClick
     * describe：按钮点击事件的监听
     */
    @OnClick({R.id.ll_back, R.id.ll_search})
    public void onClick(View view) {
        // Back finishes without setting a result; search opens GoodsSearchActivity.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent1 = new Intent(context, GoodsSearchActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request 100 is handled by smsTask through @AfterPermissionGranted.
        if (requestCode != 100) {
            // Any other granted request code opens ScanActivity with the same extra that smsTask
            // uses.
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "yueda");
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Applies to any request code. When a denied permission was marked as never ask again,
        // AppSettingsDialog sends the user to the system settings, since no prompt would appear;
        // other denials do nothing.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets EasyPermissions turn the raw result into onPermissionsGranted or
        // onPermissionsDenied calls, and rerun smsTask after request 100 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

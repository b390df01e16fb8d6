/*
 * Lets the user pick a city and then a street from a two-level area list, or take the stored
 * located city and street, and returns the choice to the caller. The area list comes from the
 * "sp_area_list" preference cache when it is present. Otherwise it comes from the area_list
 * endpoint, and the response is cached and then shown. Picking a street, confirming the dialog, or
 * using the location each finish with result code 10 and the same four extras: the city and street
 * names plus their ids. The caller seeds these names and ids through the intent, and every handler
 * updates them in shared fields.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.SchoolRollWriteAreaCityAdapter;
import com.k12n.adapter.SchoolRollWriteAreaStreetAdapter;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.SchoolRollWriteAreaListInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 功能描述：填写户籍——选择地区的界面
 */
public class SchoolRollWriteAreaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are assigned by ButterKnife.inject in onCreate and are null before that call.
     */
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.lv_city)
    ListViewForScrollView lvCity;
    @InjectView(R.id.lv_street)
    ListViewForScrollView lvStreet;
    @InjectView(R.id.tv_location)
    TextView tvLocation;
    @InjectView(R.id.ll_location)
    LinearLayout llLocation;
    @InjectView(R.id.tv_street)
    TextView tvStreet;
    @InjectView(R.id.tv_city)
    TextView tvCity;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;

    private static final String TAG = "SchoolRollWriteAreaActivity";
    /**
     * Set to this activity in onCreate, before any preference read or adapter uses it.
     */
    private Context context;

    /**
     * Selected city and street names. onCreate seeds them from the intent, and onClick needs both
     * to be non-empty before it offers the confirmation dialog.
     */
    private String school_roll_write_area_city;
    private String school_roll_write_area_street;
    private String province_select_id = "";
    /**
     * Ids that match the selected names. onCreate replaces the "" defaults with the intent extras,
     * which are null when the caller did not supply them; TextUtils.isEmpty treats null and ""
     * alike.
     */
    private String city_select_id = "";
    private String street_select_id = "";
    /**
     * Top-level cities, each carrying its streets as area_child. It stays null until the cache is
     * parsed or the request succeeds, and the loop in getLocationCityStreetId guards for that.
     */
    private List<SchoolRollWriteAreaListInfo.AreaListBean> area_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_roll_write_area);
        ButterKnife.inject(this);
        context = this;

        // getExtras() is used without a null check, so the starting intent must carry extras.
        school_roll_write_area_city = (String) getIntent().getExtras().get("school_roll_write_area_city");
        school_roll_write_area_street = (String) getIntent().getExtras().get("school_roll_write_area_street");
        city_select_id = (String) getIntent().getExtras().get("city_select_id");
        street_select_id = (String) getIntent().getExtras().get("street_select_id");

        // An empty string means nothing is cached. Once a list is cached, it is parsed from
        // preferences instead of being requested again.
        String sp_area_list = SharedPreferencesUtil.getString(context, "sp_area_list", "");
        if (sp_area_list.equals("")) {
            //调用接口，获取地区列表
            getSchoolWriteAreaList();
        } else {
            area_list = new Gson().fromJson(sp_area_list, SchoolRollWriteAreaListInfo.class).getArea_list();
            initCityListView(area_list);
        }
        // init only sets up the title bar, the location label and the click listeners, so it does
        // not depend on whether the list came from the cache or is still loading.
        init();
    }

    // 拦截返回键，使对话框无法通过返回键关闭
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the back key with repeat count 0 returns true, so the dialog ignores it. Every
            // other key returns false and gets default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }// 设置某个键无效
        }
    };

    /**
     * Replaces the selection with the stored location and returns it at once. If the located city
     * or street differs from the incoming names, the old ids are dropped and looked up by name in
     * area_list. For example, incoming city X and street Y with ids 5 and 7, against a location of
     * X and Z, clear both ids; the lookup then finds X's id and Z's id among X's children. A name
     * that is not found leaves its id empty, and so does a null area_list.
     */
    private void getLocationCityStreetId() {
        String location_city = SharedPreferencesUtil.getString(context, "location_city", "");
        String location_street = SharedPreferencesUtil.getString(context, "location_street", "");

        //判断当前是不是在湖南
        if (location_street.equals("")) {
            // An empty stored street is taken to mean the location is outside the province. The
            // user is asked to choose manually, and no result is set.
            ToastUtil.makeText(context, "您所在的位置不在湖南省内，请手动选择地区！");
            return;
        } else {
            if (!location_city.equals(school_roll_write_area_city) || !location_street.equals(school_roll_write_area_street)) {
                city_select_id = "";
                street_select_id = "";
            }
            school_roll_write_area_city = location_city;
            school_roll_write_area_street = location_street;
            // With all four values present (same names as the incoming selection), the incoming ids are kept and no lookup is done.
            if (!TextUtils.isEmpty(location_city) &&
                    !TextUtils.isEmpty(school_roll_write_area_street) &&
                    !TextUtils.isEmpty(city_select_id) &&
                    !TextUtils.isEmpty(street_select_id)) {
                //意味着红点没有发生改变
            } else {
                //获得所有的城市
                for (int i = 0; area_list != null && i < area_list.size(); i++) {
                    SchoolRollWriteAreaListInfo.AreaListBean areaListBean = area_list.get(i);
                    String area_id = areaListBean.getArea_id();
                    String area_name = areaListBean.getArea_name();
                    List<SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean> area_child = areaListBean.getArea_child();
                    // Matching is by exact name. The first matching city wins, its street search
                    // stops at the first matching child, and then the outer loop stops too.
                    if (area_name.equals(school_roll_write_area_city)) {
                        city_select_id = area_id;
                        for (int j = 0; j < area_child.size(); j++) {
                            SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean areaChildBean = area_child.get(j);
                            String c_area_id = areaChildBean.getArea_id();
                            String c_area_name = areaChildBean.getArea_name();
                            if (c_area_name.equals(school_roll_write_area_street)) {
                                street_select_id = c_area_id;
                                break;
                            }
                        }
                        break;
                    }
                }
            }

            // Same result shape as the street pick and the confirmation dialog, so the caller
            // reads one format whichever path the user took.
            Intent intent = new Intent();
            intent.putExtra("school_roll_write_area_city", school_roll_write_area_city);
            intent.putExtra("school_roll_write_area_street", school_roll_write_area_street);
            intent.putExtra("city_select_id", city_select_id);
            intent.putExtra("street_select_id", street_select_id);
            setResult(10, intent);
            finish();
        }
    }

    private void getSchoolWriteAreaList() {
        // The request carries no parameters, and the whole city and street tree is read from its
        // response.
        final String getSchoolWriteAreaList_URL = IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=area_list";
        HttpParams params = new HttpParams();
        OkUtil.postRequest(getSchoolWriteAreaList_URL, this, params, new DialogCallback<ResponseBean<SchoolRollWriteAreaListInfo>>(this, true, true) {
            @Override
            public void onReLoading() {
                // A retry calls this method again, which sends a fresh request with a new
                // callback.
                super.onReLoading();
                getSchoolWriteAreaList();
            }

            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteAreaListInfo>> response) {
                // Only the success path fills the list; other outcomes are left to DialogCallback.
                SchoolRollWriteAreaListInfo data = response.body().data;
                handleAreaListInfo(data);
            }
        });
    }

    private void handleAreaListInfo(SchoolRollWriteAreaListInfo data) {
        // The field is kept for later location lookups as well as for the city list.
        area_list = data.getArea_list();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(data);
        // Written under the key that onCreate checks, so later openings of this screen skip the
        // network.
        SharedPreferencesUtil.putString(context, "sp_area_list", jsonStr);
        initCityListView(area_list);
    }

    private void init() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("选择地区");
        tvTitlebarRight.setVisibility(View.VISIBLE);

        //要显示定位信息
        String location_city = SharedPreferencesUtil.getString(context, "location_city", "");
        String location_street = SharedPreferencesUtil.getString(context, "location_street", "");
        // Shows the stored located city and street separated by two spaces. With nothing stored,
        // the label holds only the spaces.
        tvLocation.setText(location_city + "  " + location_street);

        // These three views route to onClick, which switches on their ids.
        ivTitlebarLeft.setOnClickListener(this);
        tvTitlebarRight.setOnClickListener(this);
        llLocation.setOnClickListener(this);
    }

    /**
     * Lays out cities four per row, so the adapter is given the row count rounded up. For example,
     * 10 cities gives 10 / 4 = 2 with remainder 2, so 3 rows, while 8 cities gives exactly 2. A
     * null or empty list leaves the city list and its heading untouched.
     */
    private void initCityListView(List<SchoolRollWriteAreaListInfo.AreaListBean> area_list) {
        if (area_list != null && area_list.size() > 0) {
            //每行显示4个，需要计算行
            int row = area_list.size() / 4;
            if (area_list.size() % 4 > 0) {
                row += 1;
            }

            tvCity.setVisibility(View.VISIBLE);
            SchoolRollWriteAreaCityAdapter schoolRollWriteAreaCityAdapter = new SchoolRollWriteAreaCityAdapter(context, area_list, row);
            lvCity.setAdapter(schoolRollWriteAreaCityAdapter);
            schoolRollWriteAreaCityAdapter.setOnCityListener(new SchoolRollWriteAreaCityAdapter.OnCityListener() {
                @Override
                public void OnCity(String area_name, String area_id, List<SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean> area_child) {
                    // Choosing a city clears the street name and id. A street from another city
                    // can't then be returned, and the confirm button needs a new street pick.
                    school_roll_write_area_city = area_name;
                    city_select_id = area_id;
                    school_roll_write_area_street = "";
                    street_select_id = "";
                    initStreetListView(area_child);
                }
            });
        }
    }

    /**
     * A null or empty child list leaves the street section unchanged.
     */
    private void initStreetListView(List<SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean> area_child) {
        if (area_child != null && area_child.size() > 0) {
            tvStreet.setVisibility(View.VISIBLE);
            SchoolRollWriteAreaStreetAdapter schoolRollWriteAreaStreetAdapter = new SchoolRollWriteAreaStreetAdapter(context, area_child);
            lvStreet.setAdapter(schoolRollWriteAreaStreetAdapter);
            schoolRollWriteAreaStreetAdapter.setOnStreetListener(new SchoolRollWriteAreaStreetAdapter.OnStreetListener() {
                @Override
                public void OnStreet(String area_name, String area_id) {
                    // Picking a street returns at once with result code 10, without the
                    // confirmation dialog that the title-bar button uses.
                    school_roll_write_area_street = area_name;
                    street_select_id = area_id;

                    Intent intent = new Intent();
                    intent.putExtra("school_roll_write_area_city", school_roll_write_area_city);
                    intent.putExtra("school_roll_write_area_street", school_roll_write_area_street);
                    intent.putExtra("city_select_id", city_select_id);
                    intent.putExtra("street_select_id", street_select_id);
                    setResult(10, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Asks the user to confirm the current city and street. The dialog can't be closed by touching
     * outside it or by pressing back, only by its two buttons.
     */
    private void showConfirmDialog() {
        //1,找出需要显示dialog内容的id
        View dialog_anim = View.inflate(context, R.layout.dialog_two_btn, null);
        //2,创建dialog
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialog_anim, R.style.RoundCornerDialog);
        //3， 展示dialog
        roundCornerDialog.show();
        //点击屏幕以外不关闭
        roundCornerDialog.setCanceledOnTouchOutside(false);
        //点击返回键不关闭
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView tv_message = (TextView) dialog_anim.findViewById(R.id.tv_message);
        //动态设置tv_message的高度
        //1,获取布局文件作用到当前tv_message的布局大小参数对象
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        // Layout parameter sizes are in pixels, not dp, so the message box's real size varies with
        // screen density.
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        //2，设置参数给tv_message
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);

        TextView tv_logout_confirm = (TextView) dialog_anim.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) dialog_anim.findViewById(R.id.tv_logout_cancel);

        tv_message.setText("确定选择该地区吗？");

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定，返回所选地区
                roundCornerDialog.dismiss();

                // Returns the current names and ids as they stand. onClick only opens this dialog
                // when both names are non-empty; the ids are not checked.
                Intent intent = new Intent();
                intent.putExtra("school_roll_write_area_city", school_roll_write_area_city);
                intent.putExtra("school_roll_write_area_street", school_roll_write_area_street);
                intent.putExtra("city_select_id", city_select_id);
                intent.putExtra("street_select_id", street_select_id);
                setResult(10, intent);
                finish();
            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                // Leaving through the back icon sets no result, so the caller gets the default
                // RESULT_CANCELED and no extras.
                finish();
                break;
            case R.id.tv_titlebar_right:
                // Both names must be present. After picking only a city the street is empty, and a
                // toast asks the user to choose the district.
                if (!TextUtils.isEmpty(school_roll_write_area_city) && !TextUtils.isEmpty(school_roll_write_area_street)) {
                    showConfirmDialog();
                } else {
                    ToastUtil.makeText(context, "请选择所在区");
                }
                break;
            case R.id.ll_location:
                // Takes the stored location instead of a list pick; getLocationCityStreetId
                // decides whether the incoming ids are kept.
                getLocationCityStreetId();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

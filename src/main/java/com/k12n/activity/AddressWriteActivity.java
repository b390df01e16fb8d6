/*
 * Screen for adding a new delivery address or editing an existing one. initData calls initUI,
 * which reads the stored token and the "from" and "address_id" extras. With an address id, it
 * fetches that address and fills the form; otherwise it loads the city/district list and requests
 * location permission to start an AMap fix. A fix inside Hunan is matched by name against that
 * list in checkAddress to pre-select city and district ids, and the district row can instead open
 * a picker whose result arrives in onActivityResult. Saving validates the four fields, posts an
 * edit or add request, broadcasts EventBus notices and closes.
 */
package com.k12n.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.newaddress.NewAddressWriteActivity;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.AddressDetailInfo;
import com.k12n.presenter.net.bean.AddressWriteAddInfo;
import com.k12n.presenter.net.bean.AddressWriteAreaListInfo;
import com.k12n.presenter.net.bean.AddressWriteAreaListInfo.AreaListBean;
import com.k12n.presenter.net.bean.AddressWriteAreaListInfo.AreaListBean.AreaChildBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.LogUtil;
import com.k12n.util.RegisterUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * View.OnClickListener receives clicks forwarded by the injector's listeners. PermissionCallbacks
 * lets EasyPermissions report the outcome of the location permission request back here.
 */
public class AddressWriteActivity extends BaseQuickActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private Context context;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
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
    @InjectView(R.id.tv_name_key)
    TextView tvNameKey;
    @InjectView(R.id.tv_name)
    EditText tvName;
    @InjectView(R.id.rl_name)
    RelativeLayout rlName;
    @InjectView(R.id.tv_phone_key)
    TextView tvPhoneKey;
    @InjectView(R.id.tv_phone)
    EditText tvPhone;
    @InjectView(R.id.rl_telephone)
    RelativeLayout rlTelephone;
    @InjectView(R.id.tv_district_key)
    TextView tvDistrictKey;
    @InjectView(R.id.iv_district_arrow)
    ImageView ivDistrictArrow;
    @InjectView(R.id.tv_district)
    TextView tvDistrict;
    @InjectView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @InjectView(R.id.tv_addressdetail_key)
    TextView tvAddressdetailKey;
    @InjectView(R.id.tv_addressdetail)
    EditText tvAddressdetail;
    @InjectView(R.id.rl_addressdetail)
    RelativeLayout rlAddressdetail;
    /**
     * Static reference to the live screen, set in initData and cleared in onDestroy. Both settings
     * dialogs use it as their host.
     */
    public static AddressWriteActivity instance;
    /**
     * mProvinceName and mProvinec are assigned only from the picker's result. mProvinceName heads
     * the displayed area text, and mProvinec is sent as the province id when adding.
     */
    private String mProvinceName;
    private String mProvinec;


    /**
     * city_select_id and street_select_id are sent as city_id and area_id. They are filled from
     * the loaded address, from a location match, or from the picker's result.
     */
    private String city_select_id;
    private String street_select_id;
    /**
     * Cities from the area_list request, each with its child districts. The field stays null until
     * that request succeeds, and checkAddress skips matching while it is null or empty.
     */
    private List<AreaListBean> area_list;
    /**
     * Names of the selected city and district. They are passed to the picker so it can start from
     * the current choice, and they are shown in tvDistrict.
     */
    private String school_roll_write_area_city;
    private String school_roll_write_area_street;
    private String area_info;
    private String token;

    private String address_id;
    private AddressDetailInfo.AddressInfoBean addressDetailInfo;
    /**
     * Value of the "from" extra. Exactly "edit" routes saving to editAddress; any other value
     * routes it to addAdress.
     */
    private String fromType;
    /**
     * Becomes true once a settings dialog has been shown, either from onPermissionsDenied or from
     * the listener. After that, repeated fix errors do not open another dialog.
     */
    private boolean cancleLocation = false;

    @Override
    protected void onDestroy() {
        // The location client is stopped and destroyed first, so no further fixes reach the
        // listener after the views are released.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // instance is cleared only if it still points to this object, so a newer screen that
        // already replaced it keeps its reference.
        if (instance == this) {
            instance = null;
        }
        ButterKnife.reset(this);
        // Cancels OkGo requests registered under this activity as their tag.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * The annotation's code 100 matches the request code passed to requestPermissions. When all
     * three permissions are granted, EasyPermissions calls this method again, and this time
     * initLocation runs.
     */
    @AfterPermissionGranted(100)
    public void locationTask() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "允许程序开启手机定位", 100, perms);

        }
    }


    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * The three location permissions are checked and requested together. hasPermissions is true
     * only if every one of them is held.
     */
    String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };


    /**
     * Receives fixes from the client started in initLocation. A zero error code takes the success
     * path: most values read there are only local, while province, city and district drive the
     * outcome. Any other code is logged and, for two specific codes, may lead to the settings
     * dialog.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    int locationType = amapLocation.getLocationType();
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    float accuracy = amapLocation.getAccuracy();//获取精度信息
                    String address = amapLocation.getAddress();
                    String country = amapLocation.getCountry();
                    String province = amapLocation.getProvince();
                    String city = amapLocation.getCity();
                    String cityCode = amapLocation.getCityCode();
                    String adCode = amapLocation.getAdCode();
                    String aoiName = amapLocation.getAoiName();
                    String buildingId = amapLocation.getBuildingId();
                    String floor = amapLocation.getFloor();
                    String street = amapLocation.getStreet();
                    String streetNum = amapLocation.getStreetNum();
                    String district = amapLocation.getDistrict();//城区信息

                    LogUtil.e("Amap地址", province + city + district);

                    // Only a province containing "湖南" continues: city and district are stored in
                    // preferences and in the fields, then checkAddress matches them against
                    // area_list. Any other province stores a marker city and an empty district,
                    // and the empty district makes a later checkAddress skip matching.
                    if (province.contains("湖南")) {
                        SharedPreferencesUtil.putString(context, "location_city", city);
                        SharedPreferencesUtil.putString(context, "location_street", district);
                        school_roll_write_area_city = city;
                        school_roll_write_area_street = district;

                        checkAddress();
                    } else {
                        //不是湖南
                        ToastUtil.makeText(context, "您所在的位置不在湖南省内，请手动选择地区！");
                        SharedPreferencesUtil.putString(context, "location_city", "不在湖南省内");
                        SharedPreferencesUtil.putString(context, "location_street", "");
                    }

                } else {
                    //定位失败
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                    // Error codes 12 and 13 open the settings dialog, at most once per screen,
                    // because cancleLocation stays true after the first time.
                    if (amapLocation.getErrorCode() == 13 || amapLocation.getErrorCode() == 12) {
                        if (!cancleLocation) {
                            cancleLocation = true;
                            new AppSettingsDialog.Builder(AddressWriteActivity.instance)
                                    .setNegativeButton("取消")
                                    .setPositiveButton("确定")
                                    .setTitle("设置权限")
                                    .setRationale("您需要在设置中打开定位权限！")
                                    .build()
                                    .show();
                        }
                    }
                }
            }
        }
    };

    /**
     * Reads the location city and district back from preferences. Only when the district is
     * non-empty and area_list is loaded, it looks for a city with exactly the same name and then,
     * inside that city, a district with exactly the same name. Example: with list city "A" having
     * children "B" and "C" and stored values "A"/"C", city_select_id becomes A's id and
     * street_select_id becomes C's id. If "C" were absent, only the city id and name would change.
     */
    private void checkAddress() {
        String location_city = SharedPreferencesUtil.getString(context, "location_city", "");
        String location_street;
        location_street = SharedPreferencesUtil.getString(context, "location_street", "");
        if (!location_street.equals("") && area_list != null && area_list.size() > 0) {
            for (int i = 0; i < area_list.size(); i++) {
                AreaListBean areaListBean = area_list.get(i);
                String area_id = areaListBean.getArea_id();
                String area_name = areaListBean.getArea_name();
                List<AreaChildBean> area_child = areaListBean.getArea_child();

                //匹配城市
                if (area_name.equals(location_city)) {
                    city_select_id = area_id;
                    school_roll_write_area_city = location_city;
                    SharedPreferencesUtil.putString(context, "location_city", area_name);

                    for (int j = 0; j < area_child.size(); j++) {
                        AreaChildBean areaChildBean = area_child.get(j);
                        String childAreaId = areaChildBean.getArea_id();
                        String childAreaName = areaChildBean.getArea_name();
                        //匹配区
                        if (childAreaName.equals(location_street)) {
                            street_select_id = childAreaId;
                            school_roll_write_area_street = location_street;
                            SharedPreferencesUtil.putString(context, "location_street", childAreaName);
                            break;
                        }
                    }
                    // The outer loop stops at the first city whose name matches, so any later
                    // duplicate is ignored.
                    break;
                }
            }
            // The display is updated unless both names are empty. The text is prefixed with the
            // Hunan province label, because only Hunan fixes store a non-empty district.
            if (school_roll_write_area_city.equals("") && school_roll_write_area_street.equals("")) {

            } else {

                tvDistrict.setText("湖南省  " + school_roll_write_area_city + "  " + school_roll_write_area_street);
                if (!TextUtils.isEmpty(street_select_id)) {

                } else {

                }
            }
        }
    }

    @Override
    public void initView() {
        ButterKnife.inject(this);
    }

    /**
     * Returns the SHA-1 fingerprint of the package's first signing certificate as uppercase hex
     * pairs joined by colons; for example, bytes 0x0A and 0xFF give "0A:FF". Returns null if the
     * package or the digest algorithm cannot be found.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, so a negative byte yields
                // two hex digits instead of a long ffffff form. A single digit is then padded with
                // a leading zero.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Removes the colon appended after the last byte.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_adress_edit;
    }

    @Override
    public void initData() {
        // context and instance must be assigned before initUI, which reads preferences through
        // context and may open a settings dialog hosted on instance.
        context = this;
        instance = this;
        initUI();

        KotlinUtilsKt.setEditZ(tvName);
        KotlinUtilsKt.setEditTextInputSpace(tvPhone);
        KotlinUtilsKt.setEditTextInputSpace(tvAddressdetail);
    }

    @Override
    public void sendRequestHttp() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings screen always restarts location, whatever the result,
        // since permission may have been granted there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            initLocation();
        }

        // Picker results are recognised by result code 10, not by the request code. The picker
        // returns names and ids; area_info joins province, city and district with single spaces
        // for display.
        switch (resultCode) {
            case 10://收货地址
                if (data != null) {
                    school_roll_write_area_city = (String) data.getExtras().get("school_roll_write_area_city");
                    school_roll_write_area_street = (String) data.getExtras().get("school_roll_write_area_street");
                    mProvinceName = data.getStringExtra("provinceName");
                    area_info = mProvinceName + " " + school_roll_write_area_city + " " + school_roll_write_area_street;
                    tvDistrict.setText(area_info);
                    mProvinec = data.getStringExtra("provinec");
                    city_select_id = (String) data.getExtras().get("city_select_id");
                    street_select_id = (String) data.getExtras().get("street_select_id");
                }
                break;
        }
    }

    /**
     * The view id selects the action. Back closes the screen. The district row opens the picker
     * with the current names and ids, using request code 10. Save runs completeEdit.
     */
    @Override
    @OnClick({R.id.iv_titlebar_left, R.id.rl_district, R.id.tv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rl_district:
                Intent addressIntent = new Intent(context, NewAddressWriteActivity.class);
                addressIntent.putExtra("school_roll_write_area_city", school_roll_write_area_city);
                addressIntent.putExtra("school_roll_write_area_street", school_roll_write_area_street);
                addressIntent.putExtra("city_select_id", city_select_id);
                addressIntent.putExtra("street_select_id", street_select_id);
                startActivityForResult(addressIntent, 10);
                break;
            case R.id.tv_titlebar_right:
                completeEdit();

                break;
        }
    }


    /**
     * All four trimmed fields must be non-empty, and then the phone must pass
     * RegisterUtil.isPhoneNumber; each failure only shows a toast. The district text as displayed
     * is what gets sent as area_info.
     */
    private void completeEdit() {

        String adress_etxt_name = tvName.getText().toString().trim();
        String adress_etxt_phone = tvPhone.getText().toString().trim();
        String adress_txt_area = tvDistrict.getText().toString().trim();
        String adress_etxt_addressdetil = tvAddressdetail.getText().toString().trim();
        if (!TextUtils.isEmpty(adress_etxt_name) && !TextUtils.isEmpty(adress_etxt_phone) && !TextUtils.isEmpty(adress_txt_area) && !TextUtils.isEmpty(adress_etxt_addressdetil)) {
            boolean phoneNumber = RegisterUtil.isPhoneNumber(adress_etxt_phone);
            if (phoneNumber) {

                // fromType decides between updating the existing address_id and creating a new
                // address.
                if (fromType.equals("edit")) {
                    editAddress(adress_etxt_name, adress_etxt_phone, adress_txt_area, adress_etxt_addressdetil);
                } else {
                    addAdress(adress_etxt_name, adress_etxt_phone, adress_txt_area, adress_etxt_addressdetil);
                }
            } else {
                ToastUtil.makeText(context, "请输入正确的手机号！");
            }

        } else {
            ToastUtil.makeText(context, "请先完善信息");
        }
    }

    //修改地址
    private void editAddress(String adress_etxt_name, String adress_etxt_phone, String adress_txt_area, String adress_etxt_addressdetil) {
        // Posts the changed address for address_id with the selected city and district ids; the
        // single phone field fills both tel_phone and mob_phone. On success, it shows the server's
        // message, sets the "defaultaddress_change" preference to "1", sets result 1, posts
        // "address_person" and "up_address" on EventBus, and finishes.
        HttpParams params = new HttpParams();


        params.put("token", token, new boolean[0]);
        params.put("address_id", address_id, new boolean[0]);
        params.put("true_name", adress_etxt_name, new boolean[0]);
        params.put("city_id", city_select_id, new boolean[0]);
        params.put("area_id", street_select_id, new boolean[0]);
        params.put("area_info", adress_txt_area, new boolean[0]);
        params.put("address", adress_etxt_addressdetil, new boolean[0]);

        params.put("tel_phone", adress_etxt_phone, new boolean[0]);
        params.put("mob_phone", adress_etxt_phone, new boolean[0]);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_address&op=address_edit", AddressWriteActivity.this, params, new DialogCallback<ResponseBean<AddressWriteAddInfo>>(AddressWriteActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<AddressWriteAddInfo>> response) {
                String msg = response.body().data.getMsg();
                ToastUtil.makeText(context, msg);
                SharedPreferencesUtil.putString(context, "defaultaddress_change", "1");
                setResult(1);
                EventBus.getDefault().post("address_person");
                EventBus.getDefault().post("up_address");
                finish();
            }
        });
    }

    //新增地址
    private void addAdress(String adress_etxt_name, String adress_etxt_phone, String adress_txt_area, String adress_etxt_addressdetil) {
        // Mirrors editAddress without address_id and with mProvinec as the province id. mProvinec
        // is assigned only from a picker result, so it keeps whatever value that last set. The
        // success handling is the same: message toast, flag, result 1, both EventBus posts, then
        // finish.
        HttpParams params = new HttpParams();

        params.put("token", token, new boolean[0]);
        params.put("true_name", adress_etxt_name, new boolean[0]);
        params.put("provinceid ", mProvinec, new boolean[0]);
        params.put("city_id", city_select_id, new boolean[0]);
        params.put("area_id", street_select_id, new boolean[0]);
        params.put("area_info", adress_txt_area, new boolean[0]);
        params.put("address", adress_etxt_addressdetil, new boolean[0]);

        params.put("tel_phone", adress_etxt_phone, new boolean[0]);
        params.put("mob_phone", adress_etxt_phone, new boolean[0]);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_address&op=address_add", AddressWriteActivity.this, params, new DialogCallback<ResponseBean<AddressWriteAddInfo>>(AddressWriteActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<AddressWriteAddInfo>> response) {
                String msg = response.body().data.getMsg();
                ToastUtil.makeText(context, msg);
                SharedPreferencesUtil.putString(context, "defaultaddress_change", "1");
                setResult(1);
                EventBus.getDefault().post("address_person");
                EventBus.getDefault().post("up_address");
                finish();
            }
        });
    }

    /**
     * The title shows the edit label and the save text in both add and edit mode.
     */
    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("编辑收货地址");
        tvTitlebarRight.setText("保存");

        token = SharedPreferencesUtil.getString(context, "token", "");
        fromType = (String) getIntent().getExtras().get("from");
        address_id = (String) getIntent().getExtras().get("address_id");

        // A non-empty address_id means edit mode: the existing address is fetched and neither the
        // area list nor location is used. Otherwise, the area list and the location fix both start
        // asynchronously. If a fix arrives before the list, checkAddress finds area_list null and
        // the pre-selection is skipped.
        if (address_id != null && !address_id.equals("")) {
            getAddressInfoDetial();


        } else {


            getAreaList();
            locationTask();

        }
    }

    //获取地址详情
    private void getAddressInfoDetial() {
        // Fetches one address by token and address_id. The onReLoading override retries by calling
        // this method again, and a successful response goes to handleAreaDetialInfo.
        HttpParams params = new HttpParams();

        params.put("token", token, new boolean[0]);
        params.put("address_id", address_id, new boolean[0]);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_address&op=address_info", AddressWriteActivity.this, params, new DialogCallback<ResponseBean<AddressDetailInfo>>(AddressWriteActivity.this, true) {

            @Override
            public void onReLoading() {
                super.onReLoading();
                getAddressInfoDetial();
            }

            @Override
            public void onSuccess(Response<ResponseBean<AddressDetailInfo>> response) {
                AddressDetailInfo addressDetailInfo = response.body().data;
                handleAreaDetialInfo(addressDetailInfo);


            }
        });
    }

    //处理地址详情
    private void handleAreaDetialInfo(AddressDetailInfo info) {
        // Pre-fills the form from the fetched address. Its area_id and city_id become the selected
        // ids, so saving without opening the picker resends them unchanged.
        addressDetailInfo = info.getAddress_info();
        String true_name = addressDetailInfo.getTrue_name();
        String mob_phone = addressDetailInfo.getMob_phone();
        String area_info = addressDetailInfo.getArea_info();
        String address = addressDetailInfo.getAddress();
        street_select_id = addressDetailInfo.getArea_id();
        city_select_id = addressDetailInfo.getCity_id();

        tvName.setText(true_name);
        tvPhone.setText(mob_phone);
        tvDistrict.setText(area_info);
        tvAddressdetail.setText(address);
    }

    //获取市、区列表
    private void getAreaList() {
        // Requests the city/district list with no parameters. A reload retries by calling this
        // method again.
        HttpParams params = new HttpParams();


        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=area_list", AddressWriteActivity.this, params, new DialogCallback<ResponseBean<AddressWriteAreaListInfo>>(AddressWriteActivity.this, true, true) {

            @Override
            public void onReLoading() {
                super.onReLoading();
                getAreaList();
            }

            @Override
            public void onSuccess(Response<ResponseBean<AddressWriteAreaListInfo>> response) {
                AddressWriteAreaListInfo mAddressWriteAreaListInfo = response.body().data;
                handleAreaListInfo(mAddressWriteAreaListInfo);

            }
        });
    }

    private void handleAreaListInfo(AddressWriteAreaListInfo mAddressWriteAreaListInfo) {

        // Keeps the list for checkAddress and also caches the whole response as JSON under
        // "sp_area_list".
        area_list = mAddressWriteAreaListInfo.getArea_list();
        String s = new Gson().toJson(mAddressWriteAreaListInfo);
        SharedPreferencesUtil.putString(context, "sp_area_list", s);

    }

    private void initLocation() {

        // This runs both from locationTask and after returning from settings, so any earlier
        // client is stopped and destroyed before it is replaced.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        // Address details are requested so the listener receives province, city and district names
        // to match.
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }


    /**
     * Left empty because a full grant is handled by the annotated locationTask being called again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog, and it sets cancleLocation so the
        // listener does not open a second one.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            cancleLocation = true;
            new AppSettingsDialog.Builder(AddressWriteActivity.instance)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开定位权限！")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and, on a full grant, the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}

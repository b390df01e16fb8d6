/*
 * Screen for viewing or editing one student's school-roll record and sending it to the
 * member_student_edit endpoint. On start it loads the area list and, when a zm_id extra is given,
 * the stored record, then enables fields by the type extra and the server's edit menu. The user
 * picks city and district in a popup or takes the located pair, the school in a child activity,
 * and grade and class in a popup fed by the school's grade list; parent and extra details come
 * back from child screens as an edited MemberBean. The picked ids and names sit in shared fields
 * that completeAdd reads, so area comes before school and school before grade, and a changed area
 * clears the later picks. The reply code then decides between finishing, a confirm-and-resubmit,
 * an ID prompt, or the ID verification popup.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.StudentSleectAdapter;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.global.IOConstant;
import com.k12n.kactivity.IdCardUpActivity;
import com.k12n.kactivity.StudentEditActivity;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.EditMyHeadInfo;
import com.k12n.presenter.net.bean.SchoolRollNameGetSecondInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteAreaListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteClassListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteGradeAndClassListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteGradeListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.AlertDialogUtils;
import com.k12n.util.AllReplaceTransformationMethod;
import com.k12n.util.DialogUtils;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.LogUtil;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.StudentNewsDialog;
import com.k12n.util.TextColorUtils;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the location permission outcome lands here, and the
 * adapter callback so a row tapped in the same-name student dialog arrives in getPosition.
 */
public class SchoolRollWriteSecondActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, StudentSleectAdapter.onCallBackImpl{
    @InjectView(R.id.ll_loadding)
    LinearLayout llLoadding;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    /**
     * Student name input; onCreate limits it to Latin letters and CJK ideographs, 20 characters at
     * most, and completeAdd sends its trimmed text as member_truename.
     */
    @InjectView(R.id.aced_student_name)
    AppCompatEditText mAcedStudentName;
    @InjectView(R.id.tv_area)
    TextView tvArea;
    @InjectView(R.id.iv_1)
    ImageView iv1;
    @InjectView(R.id.rl_area)
    LinearLayout rlArea;
    @InjectView(R.id.tv_school)
    TextView tvSchool;
    @InjectView(R.id.iv_2)
    ImageView iv2;
    @InjectView(R.id.rl_school)
    LinearLayout rlSchool;
    @InjectView(R.id.tv_grade_and_school)
    TextView tvGradeAndSchool;
    @InjectView(R.id.iv_3)
    ImageView iv3;
    @InjectView(R.id.rl_grade_and_class)
    RelativeLayout rlGradeAndClass;
    @InjectView(R.id.tv_parent)
    TextView tvParent;
    @InjectView(R.id.iv_5)
    ImageView iv5;
    @InjectView(R.id.rl_parent)
    RelativeLayout rlParent;
    @InjectView(R.id.aced_student_id)
    AppCompatEditText aced_student_id;
    /**
     * Shows the ID number masked; the real number is kept in new_id_caed, which the TextWatcher
     * set in init updates only while the text holds no run of five asterisks.
     */
    @InjectView(R.id.aced_id_card)
    AppCompatEditText aced_id_card;
    /**
     * Made visible when member_idcard_state is "0", read from the loaded record or from the intent
     * extra; the same state "0" also keeps member_id_card out of the submit.
     */
    @InjectView(R.id.aciv_loading_confirm)
    AppCompatImageView aciv_loading_confirm;
    @InjectView(R.id.rl_name)
    RelativeLayout rlName;
    @InjectView(R.id.ll_content)
    LinearLayout ll_content;
    @InjectView(R.id.tv_name_)
    TextView tv_name_;
    @InjectView(R.id.tv_school_)
    TextView tv_school_;
    @InjectView(R.id.tv_grade_and_school_)
    TextView tv_grade_and_school_;
    @InjectView(R.id.tv_area_)
    TextView tv_area_;
    @InjectView(R.id.tv_id_caard_)
    TextView tv_id_caard_;
    @InjectView(R.id.rl_all)
    RelativeLayout rl_all;
    @InjectView(R.id.tv_all)
    TextView tv_all;
    @InjectView(R.id.actv_service)
    AppCompatTextView actv_service;
    @InjectView(R.id.cl)
    ConstraintLayout cl;
    /**
     * Disabled for type 0; the click handler still routes it through isCommit and zm_id.
     */
    @InjectView(R.id.btn_commit)
    Button mBtnCommit;
    private static final String TAG = "SchoolRollWriteSecondActivity";
    private Context context;
    /**
     * City and district names that completeAdd joins with two spaces into member_areainfo; set by
     * splitting the loaded area info, by the area popup, by a located fix for a new record, or by
     * result code 10.
     */
    private String school_roll_write_area_city = "";
    private String school_roll_write_area_street = "";
    /**
     * Server ids of the current picks, sent by completeAdd as member_cityid, member_areaid,
     * member_school_id, member_grade and member_class; empty until loaded or picked.
     */
    private String city_select_id = "";
    private String street_select_id = "";
    private String school_select_id = "";
    private String grade_select_id = "";
    private String class_select_id = "";
    /**
     * Taken from the intent and sent back unchanged on every submit.
     */
    private String member_user_bind = "";
    /**
     * Unmasked ID number sent on submit; written by the loaded record, by typing, by autoSaveData
     * and by the ID prompt after a 300 reply.
     */
    private String new_id_caed = "";
    private String token = "";//用户登录凭证
    /**
     * Empty means a new record: onCreate loads nothing, and the commit button does nothing unless
     * isCommit has been set.
     */
    private String zm_id = "";//用户的m_id
    private SchoolRollWriteInfoInfo data;
    private List<SchoolRollWriteAreaListInfo.AreaListBean> area_list = new ArrayList<>();
    private List<SchoolRollWriteGradeListInfo.DataBean.GradeListBean> grade_list = new ArrayList<>();
    private List<SchoolRollWriteClassListInfo.DataBean.ClassListBean> class_list = new ArrayList<>();
    /**
     * Candidates shown by EqualName; autoSaveData reads the row at the position the dialog
     * returns.
     */
    private List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> nameGetInfo_list = new ArrayList<>();
    /**
     * Display names of the chosen school, grade and class; completeAdd refuses to submit while any
     * of them, or the area info, is empty.
     */
    private String input_school = "";
    /**
     * Read by handleSchoolRollWriteInfo only when mType is 1, where a value of "2" locks the
     * matching field.
     */
    private SchoolRollWriteInfoInfo.EditStudentMenuBean edit_student_menu;//代表个人信息的多种状态
    /**
     * Working copy of the student record; child screens get it as an extra and return an edited
     * copy with result 13 or 14, and completeAdd reads most extra fields from it.
     */
    private SchoolRollWriteInfoInfo.MemberBean finally_data=new SchoolRollWriteInfoInfo.MemberBean();
    private String input_grade = "";
    private String input_class = "";
    /**
     * These flags are forwarded to the detail and parent screens and set together by onCreate for
     * an existing record; in autoSaveData a false flag lets the matching field be overwritten or
     * cleared.
     */
    private boolean is_auto_complete_1 = false;//代表是否自动填入一、二类项
    private boolean is_auto_complete_2 = false;
    private boolean is_star_1 = false;//代表第一类项的各单独项的星的状态
    private boolean is_star_1_1 = false;
    private boolean is_star_1_2 = false;
    private boolean is_star_1_3 = false;
    private boolean is_star_1_4 = false;
    private boolean is_star_2 = false;
    private boolean is_star_3 = false;
    private boolean is_star_3_1 = false;
    /**
     * Forwarded to the detail screen; nothing in this class changes it.
     */
    private boolean is_auto_match = true;
    /**
     * True for an existing record; it stops location fixes and checkAddress from overwriting the
     * loaded area names and ids.
     */
    private boolean is_look = false;//true代表为查看页面，false代表为添加页面
    /**
     * When true, results 10 and 11 keep the grade text and clear only the class; when false both
     * reset to the prompt text.
     */
    private boolean is_shengxue = false;//是否是升学时选择的学校
    private boolean is_add = false;
    private boolean isMatching;
    private AlertDialogUtils alertDialogUtils;
    // 高德定位
    private boolean cancleLocation = false;
    /**
     * Both are replaced on each initLocation call and released in onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Location shortcut of the area popup now open; null until dialogArea runs, which is why the
     * listener and onPermissionsDenied test it first.
     */
    private AppCompatTextView actv_location_view;
    String[] perms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};

    /**
     * Made once in onCreate and reused by every popup; each popup sets new item listeners on them,
     * replacing those of the previous popup.
     */
    private AreaAdapter areaAdapter;
    private AreaChildAdapter areaChildAdapter;
    private GradeAdapter gradeAdapter;
    private ClassAdapter classAdapter;
    /**
     * Root view of the latest area popup.
     */
    private View diaCity;
    private String areaName;
    private TabLayout tabLayout;
    private TabLayout tabLayoutClass;
    /**
     * School name as loaded; initCommit asks the user to confirm whenever the chosen school name
     * differs from it.
     */
    private String record_member_school_name;
    private String new_province;//定位得到的省份
    /**
     * Names from the latest fix inside the province; the popup's location shortcut copies them
     * into the area name fields.
     */
    private String new_text_school_roll_write_area_city;
    private String new_text_school_roll_write_area_street;
    /**
     * Replaced in onCreate by the "code" extra, which gives 0 when absent; a value of 1 blocks the
     * more-info screen.
     */
    private int mCode = 1;
    /**
     * onEventMainThred compares incoming strings with this value.
     */
    public static final String STUDNET_EDIT = "student_roll_edit";
    public static final String STUDNET_EDIT_ADD_STUDENT = "studnet_edit_add_student";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so an
     * older instance's teardown cannot wipe a newer one.
     */
    public static SchoolRollWriteSecondActivity schoolRollWriteSecondActivity;
    /**
     * Set by an EventBus string equal to STUDNET_EDIT and never reset; once set, the commit button
     * calls completeAdd directly and skips initCommit.
     */
    private String isCommit = "";//用来区分从何种入口进来的添加
    /**
     * Chooses which inputs handleSchoolRollWriteInfo enables; values 0 to 4 are handled, any other
     * leaves the views as inflated.
     */
    private int mType = 0;
    /**
     * Chooses the id key on load and submit: "0" sends zm_id, anything else m_id; "1" also limits
     * the grades initCommit accepts. Result 16 replaces it.
     */
    private String mPreset;
    private String mName;
    /**
     * Null until a 301 reply sets it to "1"; every later submit sends that value.
     */
    private String is_sure;

    /**
     * Order matters: EventBus and ButterKnife are set up before any view work, extras are read
     * before the record request that needs token and mPreset, and init runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_roll_write_second);
        // Registered here and unregistered in onDestroy; without it onEventMainThred would never
        // receive STUDNET_EDIT.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        context = this;
        schoolRollWriteSecondActivity = this;
        // Starts the location request early, so the located names can already be stored when the
        // area popup opens.
        locationTask();
        // Required fields get a "*" prefix, the two optional ones a full-width space instead.
        tv_name_.setText(TextColorUtils.setTextColor("*", " 学生姓名"));
        tv_school_.setText(TextColorUtils.setTextColor("*", " 就读学校"));
        tv_grade_and_school_.setText(TextColorUtils.setTextColor("*", "年级/班级"));
        tv_area_.setText(TextColorUtils.setTextColor("*", " 地区"));
        tv_id_caard_.setText(TextColorUtils.setTextColor("　", "身份证"));
        tv_all.setText(TextColorUtils.setTextColor("　", "补充更多信息"));
        // The four adapters feed both popups; their data is replaced each time a popup list is
        // loaded.
        areaAdapter = new AreaAdapter();//所在地区
        areaChildAdapter = new AreaChildAdapter();//区县
        gradeAdapter = new GradeAdapter();//年级
        classAdapter = new ClassAdapter();//班级
        token = SharedPreferencesUtil.getToken();//获取token
        Bundle bundle = getIntent().getExtras();
        // The zm_id extra decides below whether an existing record is loaded; the getInstance
        // helpers always put it.
        zm_id = (String) bundle.get("zm_id");//获取zm_id进行网络请求
        member_user_bind = (String) bundle.get("member_user_bind");
        mPreset = getIntent().getStringExtra("preset");
        mCode = getIntent().getIntExtra("code", 0);
        String typeText = getIntent().getStringExtra("type");
        // The "type" extra may be a String (first getInstance) or an int (the others): a
        // digit-only string such as "2" is parsed to 2, otherwise getIntExtra is used, giving 0
        // for a missing or non-int extra.
        mType = !TextUtils.isEmpty(typeText) && TextUtils.isDigitsOnly(typeText) ? Integer.parseInt(typeText) : getIntent().getIntExtra("type", 0);
        is_add = getIntent().getBooleanExtra("is_add", false);
        rl_all.setVisibility(View.VISIBLE);

        // Returning "" drops the whole inserted chunk, so typing "Li" is kept but pasting "Li3"
        // inserts nothing; spaces and digits are refused too, and the class also admits a literal
        // '|'. Returning null keeps the chunk as typed.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5]+");
            if (!pattern.matcher(source.toString()).matches()) {
                return "";
            } else return null;
        };
        // The character filter runs first, then LengthFilter caps the result at 20 characters.
        mAcedStudentName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        // The area list is needed by both popup and checkAddress, so it is requested for new and
        // existing records alike.
        getSchoolWriteAreaList();//进行网络请求地区列表
        // An existing record: all autofill and star flags are set before the load, so the detail
        // screens receive them even if the load fails.
        if (!zm_id.isEmpty()) {
            is_auto_complete_1 = true;
            is_auto_complete_2 = true;
            is_star_1 = true;
            is_star_1_1 = false;
            is_star_1_2 = true;
            is_star_1_3 = true;
            is_star_1_4 = true;
            is_star_2 = true;
            is_star_3 = true;
            is_star_3_1 = true;
            is_look = true;
            getSchoolWriteInfo(zm_id);
        } else {
            // A blank record, so completeAdd and the child screens have a MemberBean to read and
            // fill.
            finally_data = new SchoolRollWriteInfoInfo.MemberBean();
            is_look = false;
        }
        init();
        // Set after init so the ID field shows its text through AllReplaceTransformationMethod.
        aced_id_card.setTransformationMethod(new AllReplaceTransformationMethod());//替换身份证号输入框的*
    }

    private void init() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("学籍信息编辑");
        // The right title action is given text and colour but stays hidden.
        tvTitlebarRight.setVisibility(View.GONE);
        tvTitlebarRight.setText("提交");
        tvTitlebarRight.setTextColor(Color.parseColor("#ee1d23"));
        actv_service.setText(TextColorUtils.setTextRightColor("班级无此学籍信息时,请联系", "在线客服"));
        // Opens online customer service with the label "学籍信息" when the line under the form is
        // tapped.
        actv_service.setOnClickListener(view -> ServiceUtils.Companion.startService(SchoolRollWriteSecondActivity.this,
                "", "", "学籍信息", "", ""));
        aced_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Masked text, like the value shown after loading, contains the asterisk run and
                // is ignored, so the real number stays in new_id_caed; any text typed without it
                // replaces the stored number.
                if (!s.toString().contains("*****")) {
                    new_id_caed = s.toString();
                }
            }
        });
    }

    /**
     * 所在地区列表网络请求
     */
    private void getSchoolWriteAreaList() {
        // No parameters; the area list is the same for every student.
        HttpParams httpParams = new HttpParams();
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=area_list", this, httpParams, new DialogCallback<ResponseBean<SchoolRollWriteAreaListInfo>>(this, true, true) {

            @Override
            public void onReLoading() {
                super.onReLoading();
                // Reloading simply issues the same request again.
                getSchoolWriteAreaList();
            }

            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteAreaListInfo>> response) {
                SchoolRollWriteAreaListInfo info = response.body().data;
                // Fills the city list and caches the response, so a later checkAddress can match a
                // location fix against it.
                handleAreaListInfo(info);
            }
        });
    }

    /**
     * 学籍信息加载数据
     */
    private void getSchoolWriteInfo(String zm_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        // Same key rule as completeAdd: with mPreset "0" the id is sent as zm_id, otherwise as
        // m_id.
        httpParams.put(mPreset.equals("0")?"zm_id":"m_id", zm_id);
        httpParams.put("preset", mPreset);
        httpParams.put("edition", "20180920");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_Info", this, httpParams, new DialogCallback<ResponseBean<SchoolRollWriteInfoInfo>>(this) {
            @Override
            public void onError(Response<ResponseBean<SchoolRollWriteInfoInfo>> response) {
                // A failed load fills every row with "无" so no prompt text suggests the fields are
                // editable.
                super.onError(response);
                handleSchoolRollWriteErrorInfo();
            }

            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteInfoInfo>> response) {
                data = response.body().data;
                edit_student_menu = data.getEdit_student_menu();
                // This local hides the field of the same name; the field is replaced only inside
                // handleSchoolRollWriteInfo.
                SchoolRollWriteInfoInfo.MemberBean finally_data = data.getMember();
                // A null state leaves the confirm badge as it was; "0" shows it and any other
                // value hides it.
                if (finally_data.getMember_idcard_state() != null) {
                    if ("0".equals(finally_data.getMember_idcard_state())) {
                        aciv_loading_confirm.setVisibility(View.VISIBLE);
                    } else {
                        aciv_loading_confirm.setVisibility(View.GONE);
                    }
                }
                handleSchoolRollWriteInfo(finally_data);
            }
        });
    }

    /**
     * 加载地区列表数据
     *
     * @param data
     */
    private void handleAreaListInfo(SchoolRollWriteAreaListInfo data) {

        // area_list is what checkAddress searches; the adapter gets the same list for the city
        // tab.
        area_list = data.getArea_list();
        areaAdapter.setNewData(data.getArea_list());
        Gson gson = new Gson();
        String student_json = gson.toJson(data);
        // Cached as JSON under "sp_area_list" so other screens can read the list without a
        // request.
        SharedPreferencesUtil.putString(context, "sp_area_list", student_json);
    }


    /**
     * 学生信息加载数据
     *
     * @param finally_data
     */
    private void handleSchoolRollWriteInfo(SchoolRollWriteInfoInfo.MemberBean finally_data) {
        // Replaces the working copy, so later child screens and completeAdd see the loaded values.
        this.finally_data = finally_data;
        String is_default = finally_data.getIs_default();//是否为默认学生
        String member_address = finally_data.getMember_address();//学生住址
        String member_areaid = finally_data.getMember_areaid();//学生所在区县id
        String member_areainfo = finally_data.getMember_areainfo();//学生所在地区信息
        String member_birth_time = finally_data.getMember_birth_time();//学生出生日期
        String member_cityid = finally_data.getMember_cityid();//学生所在市id
        String member_class = finally_data.getMember_class();//班级id
        String member_class_name = finally_data.getMember_class_name();//班级名
        String member_enrollment_number = finally_data.getMember_enrollment_number();//报名号
        String member_grade = finally_data.getMember_grade();//年级id
        String member_gts_time = finally_data.getMember_gts_time();
        String member_id = finally_data.getMember_id();
        // The real number is kept here, while the field below only shows the masked form.
        new_id_caed = finally_data.getMember_id_card();//身份证号
        String member_mobile = finally_data.getMember_mobile();//联系电话
        String member_nation_id = finally_data.getMember_nation_id();//民族id
        String member_nation_name = finally_data.getMember_nation_name();//民族名
        String member_native_place = finally_data.getMember_native_place();//户籍地址
        String member_parent_name = finally_data.getMember_parent_name();//家长姓名
        String member_parent_phone = finally_data.getMember_parent_phone();//家长电话
        String member_parent_type = finally_data.getMember_parent_type();//家长关系
        String member_province = finally_data.getMember_province();//学生所属省份
        String member_school_id = finally_data.getMember_school_id();//所在学校id
        String member_sex = finally_data.getMember_sex();//性别
        String member_student_number = finally_data.getMember_student_number();//学号
        String member_truename = finally_data.getMember_truename();//学生姓名
        String zm_id = finally_data.getZm_id();//zm_id
        String member_school_name = finally_data.getMember_school_name();//所在学校名称
        String member_grade_name = finally_data.getMember_grade_name();//年级名称


        if (!TextUtils.isEmpty(member_areainfo)) {//地区的回显
            tvArea.setText(member_areainfo);
            // Area info is split on two ASCII spaces, the separator completeAdd writes: "X  Y"
            // gives city X and district Y, while text without that separator leaves the district
            // empty.
            String[] areaInfo = member_areainfo.split("  ");
            school_roll_write_area_city = areaInfo[0];
            if (areaInfo.length > 1) school_roll_write_area_street = areaInfo[1];
            else school_roll_write_area_street = "";
        } else {
            if (!TextUtils.isEmpty(zm_id)) {
                if (zm_id.equals("")) {

                } else {

                }
            }
        }
        if (!TextUtils.isEmpty(member_school_name)) {//学校的回显
            // Kept for initCommit, which asks for confirmation when the chosen school name differs
            // from this one.
            record_member_school_name = member_school_name;
            tvSchool.setText(member_school_name);
            input_school = member_school_name;
        } else {
            if (!TextUtils.isEmpty(zm_id)) {
                if (zm_id.equals("")) {

                } else {

                }
            }
        }

        // Grade and class names are echoed joined without a separator; input_class is set only
        // when a class name exists, otherwise it keeps its previous value.
        if (!TextUtils.isEmpty(member_grade_name)) {//年级/班级的回显
            tvGradeAndSchool.setText(member_grade_name);
            input_grade = member_grade_name;
            if (!TextUtils.isEmpty(member_class_name)) {
                tvGradeAndSchool.setText(member_grade_name + member_class_name);
                input_grade = member_grade_name;
                input_class = member_class_name;
            }
        } else {
            if (!TextUtils.isEmpty(zm_id)) {
                if (zm_id.equals("")) {

                } else {

                }
            }
        }

        if (!TextUtils.isEmpty(member_truename)) {//学生姓名的回显
            mAcedStudentName.setText(member_truename);
        } else {
            if (!TextUtils.isEmpty(zm_id)) {
                if (zm_id.equals("")) {

                } else {

                }
            }
        }

        // Parent type "1", "2" or "3" shows the relation; any other non-empty value shows the
        // prompt. An empty type shows "无" when the record has a zm_id and the prompt when it has
        // none.
        if (!TextUtils.isEmpty(member_parent_type)) {//家长信息的回显
            if (member_parent_type.equals("1")) tvParent.setText("父亲");
            else if (member_parent_type.equals("2")) tvParent.setText("母亲");
            else if (member_parent_type.equals("3")) tvParent.setText("其他亲属");
            else tvParent.setText("请填写家长信息");
            // A failed load makes the row unclickable, so it is made clickable again here.
            rlParent.setClickable(true);
        } else {
            if (!TextUtils.isEmpty(zm_id)) {
                if (zm_id.equals("")) {
                    tvParent.setText("请填写家长信息");
                } else tvParent.setText("无");
            } else {
                tvParent.setText("请填写家长信息");
            }
        }

        // A null id keeps the value already held.
        if (member_areaid != null) {//区县id
            street_select_id = member_areaid;
        }
        if (member_cityid != null) {//市级id
            city_select_id = member_cityid;
        }
        if (member_school_id != null) {//学校id
            school_select_id = member_school_id;
        }
        if (member_grade != null) {//年级id
            grade_select_id = member_grade;
        }
        if (member_class != null) {//班级id
            class_select_id = member_class;
        }
        // Shows the first three characters, eleven asterisks and the tail from index 14, so an
        // 18-character number keeps 3 and 4 real characters; the asterisk run keeps the
        // TextWatcher from overwriting new_id_caed.
        if (finally_data.getMember_id_card() != null && !finally_data.getMember_id_card().isEmpty()) {
            aced_id_card.setText(finally_data.getMember_id_card().substring(0, 3) + "***********" + finally_data.getMember_id_card().substring(14));
        }
        // The intent extra can show the confirm badge even when the record has no state; it never
        // hides it.
        if (getIntent().getStringExtra("member_idcard_state") != null) {
            if ("0".equals(getIntent().getStringExtra("member_idcard_state"))) {
                aciv_loading_confirm.setVisibility(View.VISIBLE);
            }
        }
        //根据类型设置各输入项是否可编辑
        switch (mType) {
            case 0:
                rlArea.setEnabled(false);
                rlSchool.setEnabled(false);
                rlGradeAndClass.setEnabled(false);
                mAcedStudentName.setEnabled(false);
                aced_id_card.setEnabled(false);
                mBtnCommit.setEnabled(false);
                rl_all.setEnabled(false);
                tv_all.setEnabled(false);
                break;
            case 1:
                rlArea.setEnabled(false);
                rlSchool.setEnabled(false);
                rlGradeAndClass.setEnabled(false);
                mAcedStudentName.setEnabled(false);
                // A null ID leaves the ID field in whatever state it had.
                if (finally_data.getMember_id_card() != null) {
                    if (finally_data.getMember_id_card().isEmpty()) aced_id_card.setEnabled(true);
                    else aced_id_card.setEnabled(false);
                }
                rl_all.setEnabled(true);
                tv_all.setEnabled(true);
                break;
            case 2:
                rlArea.setEnabled(true);
                rlSchool.setEnabled(true);
                rlGradeAndClass.setEnabled(true);
                mAcedStudentName.setEnabled(true);
                aced_id_card.setEnabled(true);
                rl_all.setEnabled(true);
                tv_all.setEnabled(true);
                break;
            case 3:
                rlArea.setEnabled(false);
                rlSchool.setEnabled(false);
                rlGradeAndClass.setEnabled(false);
                mAcedStudentName.setEnabled(false);
                aced_id_card.setEnabled(true);
                rl_all.setEnabled(true);
                tv_all.setEnabled(true);
                break;
            case 4:
                rlArea.setEnabled(true);
                rlSchool.setEnabled(true);
                rlGradeAndClass.setEnabled(true);
                mAcedStudentName.setEnabled(false);
                if (finally_data.getMember_id_card() != null) {
                    if (finally_data.getMember_id_card().isEmpty())
                        aced_id_card.setEnabled(true);
                    else aced_id_card.setEnabled(false);
                }
                rl_all.setEnabled(true);
                tv_all.setEnabled(true);
                break;
        }
        // For type 1 the server menu then overrides the switch: "2" locks a field and hides its
        // arrow, grade and class lock only when both are "2", and a null truename leaves the name
        // editable.
        if (mType == 1) {//根据menu信息判断是否可输入
            String region = edit_student_menu.getRegion();
            String school = edit_student_menu.getSchool();
            String grade = edit_student_menu.getGrade();
            String classx = edit_student_menu.getClassx();
            if (region.equals("2")) {
                iv1.setVisibility(View.GONE);//设置所在地区是否可点击，ture为可点击
                rlArea.setEnabled(false);
            } else {
                rlArea.setEnabled(true);
            }
            if (school.equals("2")) {
                iv2.setVisibility(View.GONE);//设置学校是否可点击，ture为可点击
                rlSchool.setEnabled(false);
            } else rlSchool.setEnabled(true);
            if (grade.equals("2") && classx.equals("2")) {
                iv3.setVisibility(View.GONE);//设置年级班级是否可点击，ture为可点击
                rlGradeAndClass.setEnabled(false);
            } else rlGradeAndClass.setEnabled(true);
            if (edit_student_menu.getTruename() != null && edit_student_menu.getTruename().equals("2"))
                mAcedStudentName.setEnabled(false);
            else mAcedStudentName.setEnabled(true);
            // This replaces the empty-ID rule applied by case 1 above.
            if (edit_student_menu.getId_number().equals("2")) aced_id_card.setEnabled(false);
            else aced_id_card.setEnabled(true);
        }
    }

    /**
     * 发生网络错误时为各个模块初始化信息
     */
    private void handleSchoolRollWriteErrorInfo() {
        // Called only when the record request fails.
        tvArea.setText("无");
        tvSchool.setText("无");
        tvGradeAndSchool.setText("无");
        mAcedStudentName.setText("无");
        tvParent.setText("无");
        // Keeps the parent screen from opening with no loaded record behind it.
        rlParent.setClickable(false);
    }

    /**
     * The annotation lists view ids as plain numbers; the switch acts only on the R.id cases it
     * names and ignores any other id.
     */
    @OnClick({2131297636, 2131298276, 2131298379, 2131298320, 2131298346, 2131298360, 2131296816, 2131296331,
            2131298274, 2131298858})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                // Result 18 is set on every exit path, back arrow, back key and onDestroy.
                setResult(18);
                finish();
                break;
            case R.id.rl_area://所在地区
                dialogArea();
                break;
            case R.id.rl_school://就读学校
                // checkReminder("1") needs an area first; the school picker gets the city and
                // district ids so it can list that area's schools.
                if (checkReminder("1")) {
                    Intent intent = new Intent(context, SchoolRollWriteSecondSchoolActivity.class);
                    intent.putExtra("city_select_id", city_select_id);//市级id
                    intent.putExtra("street_select_id", street_select_id);
                    // onActivityResult dispatches on the result code the child returns, not on
                    // this request code.
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.rl_grade_and_class://年级和班级
                // Needs both area and school text; the grade request then uses school_select_id.
                if (checkReminder("2")) getGradeAndClassInfo();
                break;
            case R.id.rl_parent://家长信息
                Intent intent = new Intent(context, SchoolRollWriteSecondParentActivity.class);
                // The parent screen edits the same MemberBean and returns it with result 14.
                intent.putExtra("finally_data", finally_data);
                intent.putExtra("is_star_3", is_star_3);
                intent.putExtra("is_star_3_1", is_star_3_1);
                intent.putExtra("zm_id", zm_id);
                intent.putExtra("is_look", is_look);
                intent.putExtra("edit_student_menu", edit_student_menu);
                startActivityForResult(intent, 14);
                break;
            case R.id.rl_all:
            case R.id.tv_all:
                // Any code but 1 opens the detail screen; a launch with code 1 only shows a toast.
                if (mCode != 1) {
                    startStudetnDetails(true);
                } else {
                    ToastUtil.makeText("当前学籍不可编辑",17);
                }

                break;
            case R.id.btn_commit://提交
                // A set isCommit sends straight to completeAdd; otherwise only an existing record,
                // one with a zm_id, goes through initCommit.
                if (!isCommit.isEmpty()) completeAdd();
                else {
                    if (!zm_id.isEmpty()) initCommit(true, true);
                }
                break;
        }
    }
    /**
     * Opens the detail screen with the record, the picked ids and all flags; its result 13 returns
     * an edited MemberBean that replaces finally_data.
     */
    private void startStudetnDetails(boolean isllOther) {
        Intent intent = new Intent(context, SchoolRollWriteSecondNameSecondActivity.class);
        intent.putExtra("finally_data", finally_data);
        intent.putExtra("zm_id", zm_id);
        intent.putExtra("school_select_id", school_select_id);
        intent.putExtra("grade_select_id", grade_select_id);
        intent.putExtra("class_select_id", class_select_id);
        intent.putExtra("is_auto_complete_1", is_auto_complete_1);
        intent.putExtra("is_auto_complete_2", is_auto_complete_2);
        intent.putExtra("is_star_1", is_star_1);
        intent.putExtra("is_star_1_1", is_star_1_1);
        intent.putExtra("is_star_1_2", is_star_1_2);
        intent.putExtra("is_star_1_3", is_star_1_3);
        intent.putExtra("is_star_1_4", is_star_1_4);
        intent.putExtra("is_star_2", is_star_2);
        intent.putExtra("is_auto_match", is_auto_match);
        intent.putExtra("is_look", is_look);
        intent.putExtra("preset", mPreset);
        intent.putExtra("edit_student_menu",edit_student_menu);
        intent.putExtra("type", "");
        intent.putExtra("isllOther", isllOther);
        intent.putExtra("matching", isMatching);
        startActivityForResult(intent, 13);
    }

    /**
     * 请求网络，选择年级和班级
     */
    private void getGradeAndClassInfo() {
        HttpParams httpParams = new HttpParams();
        // Fetches grades and classes together for the chosen school, so the popup needs no further
        // request when a grade is tapped.
        httpParams.put("school_id", school_select_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=school&op=get_grade_class", this, httpParams, new DialogCallback<ResponseBean<SchoolRollWriteGradeAndClassListInfo>>(this, true, true) {
            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteGradeAndClassListInfo>> response) {
                SchoolRollWriteGradeAndClassListInfo gradeInfo = response.body().data;
                List<SchoolRollWriteGradeAndClassListInfo.GradeListBean> gradeList = gradeInfo.getGrade_list();
                // The list is set before the check; an empty list only shows a toast and opens no
                // popup.
                gradeAdapter.setNewData(gradeList);
                if (!gradeList.isEmpty()) {
                    dialogClass(gradeInfo);
                } else {
                    ToastUtil.makeText("暂无班级信息",17);
                }
            }
        });
    }

    /**
     * Reuses the area popup layout with two tabs, grade then class; the class tab stays
     * unclickable until a grade is picked.
     */
    private void dialogClass(SchoolRollWriteGradeAndClassListInfo gradeInfo) {
        View dialog = LayoutInflater.from(SchoolRollWriteSecondActivity.this).inflate(R.layout.dialog_pop_school_area, null);
        PopupWindow pop = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AppCompatTextView textView = dialog.findViewById(R.id.actv_area_);
        textView.setText("请选择所在年级/班级");

        ((AppCompatTextView) dialog.findViewById(R.id.actv_location_)).setVisibility(View.GONE);

        tabLayoutClass = dialog.findViewById(R.id.dia_tab);
        MyRecyclervVew recyclerView = dialog.findViewById(R.id.dia_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(gradeAdapter);
        tabLayoutClass.addTab(tabLayoutClass.newTab().setText("请选择年级"));
        tabLayoutClass.addTab(tabLayoutClass.newTab().setText("请选择班级"));
        // TabLayout's first child is the strip of tab views, so child 1 is the class tab.
        LinearLayout tabs = (LinearLayout) tabLayoutClass.getChildAt(0);
        tabs.getChildAt(1).setClickable(false);//班级不可点击
        tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabs.setDividerDrawable(ContextCompat.getDrawable(SchoolRollWriteSecondActivity.this, R.drawable.sp_exposure_select));
        tabs.setDividerPadding(0);
        // Dims the window while the popup is open; popDismiss sets it back to 1.
        setBackgroundAlpha(0.5f);
        pop.showAtLocation(dialog, Gravity.BOTTOM, 0, 0);
        // Tapping the title line closes the popup without changing any pick.
        dialog.findViewById(R.id.actv_area_).setOnClickListener(view -> popDismiss(pop));
        tabLayoutClass.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//第一个为年级，第二个为班级，切换打开列表

                // While tab 0 still shows the prompt no grade is chosen, so switching is refused
                // with a toast.
                if (TextUtils.equals(tabLayoutClass.getTabAt(0).getText(), "请选择年级")) {//未选年级时不切换
                    ToastUtil.makeText("请选择年级");
                    return;
                }
                // Going back to grades resets both labels, so a new grade must be picked before
                // classes show again.
                if (tab.getPosition() == 0) {
                    tabLayoutClass.getTabAt(0).setText("请选择年级");
                    tabLayoutClass.getTabAt(1).setText("请选择班级");
                    recyclerView.setAdapter(gradeAdapter);
                } else if (tab.getPosition() == 1) recyclerView.setAdapter(classAdapter);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A grade pick stores its id and name, labels tab 0, unlocks and selects the class tab,
        // which swaps in classAdapter, then loads that grade's classes.
        gradeAdapter.setOnItemClickListener((adapter, view, position) -> {
            grade_select_id = gradeAdapter.getData().get(position).getGrade_id();
            input_grade = gradeAdapter.getData().get(position).getGrade_name();
            tabLayoutClass.getTabAt(0).setText(gradeAdapter.getData().get(position).getGrade_name());
            tabs.getChildAt(1).setClickable(true);//班级可点击
            tabLayoutClass.getTabAt(1).select();
            classAdapter.setNewData(gradeAdapter.getData().get(position).getClass_data());
        });

        // A class pick stores id and name, shows "grade/class" on the form and closes the popup.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            class_select_id = classAdapter.getData().get(position).getClass_id();
            input_class = classAdapter.getData().get(position).getClass_name();
            tvGradeAndSchool.setText(tabLayoutClass.getTabAt(0).getText() + "/" + classAdapter.getData().get(position).getClass_name());
            popDismiss(pop);
        });
    }


    /**
     * Reads the form text, where empty or prompt text means not picked: type "1" needs an area,
     * type "2" needs an area and a school, any other type passes.
     */
    private boolean checkReminder(String type) {
        String area = tvArea.getText().toString().trim();
        String school = tvSchool.getText().toString().trim();
        String grade_and_class = tvGradeAndSchool.getText().toString().trim();
        if (type.equals("1")) {//学校选择前的检测
            //先检测所在地区的动作
            if (area.equals("") || area.equals("请选择地区")) {//检测是否已填
                ToastUtil.makeText(context, "请先选择地区！");
                return false;
            } else return true;
        } else if (type.equals("2")) {//班级选择前的检测
            //先检测学校的动作
            if (area.equals("") || area.equals("请选择地区")) {//检测是否已填
                ToastUtil.makeText(context, "请先选择地区！");
                return false;
            } else {
                if (school.equals("") || school.equals("请选择学校")) {//检测是否已填
                    ToastUtil.makeText(context, "请先选择学校！");
                    return false;
                } else return true;
            }
        }
        return true;
    }

    /**
     * 根据定位得到的市和区县匹配地区列表中的id
     */
    private void checkAddress() {
        String city = SharedPreferencesUtil.getString(context, "location_city", "");
        String street = SharedPreferencesUtil.getString(context, "location_street", "");
        // An empty district, as stored for a fix outside the province, skips matching.
        if (street.equals("")) return;
        if (area_list != null && area_list.size() > 0) {
            int i;
            for (i = 0; i < area_list.size(); i++) {
                //选择区域
                SchoolRollWriteAreaListInfo.AreaListBean area = area_list.get(i);
                String id = area.getArea_id();
                String name = area.getArea_name();
                List<SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean> child = area.getArea_child();
                // Names must match exactly; a city with no matching district sets the city id
                // only, and new_street_select_id keeps what it held.
                if (name.equals(city)) {
                    if (!is_look) {
                        city_select_id = id;
                        school_roll_write_area_city = city;
                    }
                    new_city_select_id = id;
                    // Rewrites the stored city with the list's own name, the same text that
                    // matched.
                    SharedPreferencesUtil.putString(context, "location_city", name);
                    //选择子区域
                    int j;
                    for (j = 0; j < child.size(); j++) {
                        SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean childBean = child.get(j);
                        String childBean_id = childBean.getArea_id();
                        String childBean_name = childBean.getArea_name();
                        if (childBean_name.equals(street)) {
                            if (!is_look) {
                                street_select_id = childBean_id;
                                school_roll_write_area_street = street;
                            }
                            new_street_select_id = childBean_id;
                            SharedPreferencesUtil.putString(context, "location_street", childBean_name);
                            break;
                        }
                    }
                    break;
                }
            }
            if (school_roll_write_area_city.equals("")) {
                school_roll_write_area_street.equals("");
            }
        }
    }

    /**
     * 编辑时的所在地区模块
     */
    private void dialogArea() {
        // Inflated against ll_content without attaching, so the layout params resolve while the
        // popup owns the view.
        diaCity = LayoutInflater.from(SchoolRollWriteSecondActivity.this).inflate(R.layout.dialog_pop_school_area, ll_content, false);
        actv_location_view = diaCity.findViewById(R.id.actv_location_);
        // Restarts location so this popup's shortcut, just looked up above, gets filled by the
        // next fix.
        locationTask();

        PopupWindow pop = new PopupWindow(diaCity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayout = diaCity.findViewById(R.id.dia_tab);
        MyRecyclervVew recyclerView = diaCity.findViewById(R.id.dia_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(areaAdapter);
        // Tab 0 holds the fixed province and is made unclickable; tab 1 lists cities and tab 2,
        // added on the first city pick, lists districts.
        tabLayout.addTab(tabLayout.newTab().setText("湖南省"));
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));

        LinearLayout tabs = (LinearLayout) tabLayout.getChildAt(0);
        View tvTabView = tabs.getChildAt(0);
        if (tvTabView != null) {
            tvTabView.setClickable(false);
        }
        tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabs.setDividerDrawable(ContextCompat.getDrawable(SchoolRollWriteSecondActivity.this, R.drawable.sp_exposure_select));
        tabs.setDividerPadding(0);
        setBackgroundAlpha(0.5f);
        pop.showAtLocation(diaCity, Gravity.BOTTOM, 0, 0);
        // Selected before the listener is added, so this call only marks the city tab and does not
        // run the listener.
        tabLayout.getTabAt(1).select();
        // Tapping the title line closes the popup and keeps the earlier area.
        diaCity.findViewById(R.id.actv_area_).setOnClickListener(view -> popDismiss(pop));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//第二个为市级，第三个为区县，切换打开列表
                // Going back to cities resets tab 1 and hides the district tab without removing
                // it, so the tab count stays 3 and a later city pick shows it again.
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).setText("请选择");
                    if (tabLayout.getTabCount() > 2) tabs.getChildAt(2).setVisibility(View.GONE);

                    recyclerView.setAdapter(areaAdapter);
                } else if (tab.getPosition() == 2) {
                    recyclerView.setAdapter(areaChildAdapter);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A city pick stores its id and name at once, before any district is chosen.
                areaName = areaAdapter.getData().get(position).getArea_name();
                city_select_id = areaAdapter.getData().get(position).getArea_id();
                school_roll_write_area_city = areaAdapter.getData().get(position).getArea_name();
                tabLayout.getTabAt(1).setText(areaName);
                // The district tab is added on the first city pick only; later picks make the
                // hidden tab visible again.
                if (tabLayout.getTabCount() < 3) {
                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                } else tabs.getChildAt(2).setVisibility(View.VISIBLE);
                tabLayout.getTabAt(2).select();
                // Feeds the chosen city's districts to the district list.
                areaChildAdapter.setNewData(areaAdapter.getData().get(position).getArea_child());
            }
        });
        areaChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabLayout.getTabAt(2).setText(areaChildAdapter.getData().get(position).getArea_name());
            street_select_id = areaChildAdapter.getData().get(position).getArea_id();
            school_roll_write_area_street = areaChildAdapter.getData().get(position).getArea_name();
            StringBuilder areaInfo = new StringBuilder();
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                areaInfo.append(tabLayout.getTabAt(i).getText() + "　");
            }
            showArea(areaInfo.toString());
            popDismiss(pop);
        });
        // The shortcut copies the located ids and names in one step; the ids are null if
        // checkAddress never matched the fix.
        actv_location_view.setOnClickListener(view -> {
            popDismiss(pop);
            street_select_id = new_street_select_id;
            city_select_id = new_city_select_id;
            school_roll_write_area_city = new_text_school_roll_write_area_city;
            school_roll_write_area_street = new_text_school_roll_write_area_street;
            showArea("湖南省　" + actv_location_view.getText().toString());
        });
    }

    /** Shows the area picked; a new area clears the school, grade and class picked for the old one. */
    private void showArea(String areaInfo) {
        // The test is plain string equality, so picking the exact same text keeps school, grade
        // and class.
        if (!tvArea.getText().toString().equals(areaInfo)) {
            tvSchool.setText("");
            tvGradeAndSchool.setText("");
            input_school = "";
            input_grade = "";
            input_class = "";
            school_select_id = "";
        }
        tvArea.setText(areaInfo);
    }

    /**
     * Filled by checkAddress from the latest fix and read only by the popup's location shortcut.
     */
    private String new_city_select_id;
    private String new_street_select_id;

    /**
     * All four adapters share one row layout and write the name into the same view of it.
     */
    class AreaAdapter extends BaseQuickAdapter<SchoolRollWriteAreaListInfo.AreaListBean,
            BaseViewHolder> {

        public AreaAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteAreaListInfo.AreaListBean bean) {
            helper.setText(2131299034, bean.getArea_name());
        }
    }

    class AreaChildAdapter extends BaseQuickAdapter<SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean, BaseViewHolder> {

        public AreaChildAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean bean) {
            helper.setText(2131299034, bean.getArea_name());
        }
    }

    class GradeAdapter extends BaseQuickAdapter<SchoolRollWriteGradeAndClassListInfo.GradeListBean,
            BaseViewHolder> {

        public GradeAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteGradeAndClassListInfo.GradeListBean bean) {
            helper.setText(2131299034, bean.getGrade_name());
        }
    }

    class ClassAdapter extends BaseQuickAdapter<SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean,
            BaseViewHolder> {

        public ClassAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean bean) {
            helper.setText(2131299034, bean.getClass_name());
        }
    }


    /**
     * 页面关闭
     */
    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity and releases the location client, so no
        // callback reaches a finished screen.
        OkGo.getInstance().cancelTag(this);
        setResult(18);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (schoolRollWriteSecondActivity == this) schoolRollWriteSecondActivity = null;
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gets every String posted on the main thread; only STUDNET_EDIT is kept and any other string
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String isCommit) {
        //判断是否是从编辑入口进来的添加
        if (TextUtils.equals(STUDNET_EDIT, isCommit)) this.isCommit = isCommit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the system settings screen, location restarts at once without checking
        // permission again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            initLocation();
        }
        // Result 10 carries a new area: school is reset to the prompt, and grade too unless
        // is_shengxue is set; ids and names come from the extras.
        if (resultCode == 10 && data != null) {
            input_school = "";
            tvSchool.setText("请选择学校");
            if (!is_shengxue) {
                input_class = "";
                tvGradeAndSchool.setText("请选择年级/班级");
            } else {
                input_class = "";
                tvGradeAndSchool.setText(input_grade);
            }
            school_roll_write_area_city = (String) data.getExtras().get("school_roll_write_area_city");//市级
            school_roll_write_area_street = (String) data.getExtras().get("school_roll_write_area_street");//区县
            city_select_id = (String) data.getExtras().get("city_select_id");
            street_select_id = (String) data.getExtras().get("street_select_id");
            // Shown with the two-space separator completeAdd uses, or the city alone when no
            // district came back.
            if (TextUtils.isEmpty(school_roll_write_area_street))
                tvArea.setText(school_roll_write_area_city);
            else
                tvArea.setText(school_roll_write_area_city + "  " + school_roll_write_area_street);
        } else if (resultCode == 11 && data != null) {//所在学校
            // A new school clears the class; the grade text stays only when is_shengxue is set.
            if (!is_shengxue) {//升学后，年级仍然保留，非升学则清空
                input_class = "";
                tvGradeAndSchool.setText("请选择年级/班级");
            } else {
                input_class = "";
                tvGradeAndSchool.setText(input_grade);
            }
            school_select_id = (String) data.getExtras().get("school_select_id");
            input_school = (String) data.getExtras().get("input_school");
            tvSchool.setText(input_school);
        } else if (resultCode == 12 && data != null) {//年级班级数据回传
            grade_select_id = (String) data.getExtras().get("grade_select_id");//年级id
            input_grade = (String) data.getExtras().get("input_grade");//输入年级名
            class_select_id = (String) data.getExtras().get("class_select_id");//班级id
            input_class = (String) data.getExtras().get("input_class");//输入班级名
            tvGradeAndSchool.setText(input_grade + "/" + input_class);
        } else if (resultCode == 13 && data != null) {//信息回传：学生信息实体数据
            // The detail screen's copy replaces the working record as a whole.
            finally_data = (SchoolRollWriteInfoInfo.MemberBean) data.getExtras().get("finally_data");
        } else if (resultCode == 14 && data != null) {//信息回传：家长信息等实体数据
            finally_data = (SchoolRollWriteInfoInfo.MemberBean) data.getExtras().get("finally_data");
            //家长信息回显
            String member_parent_type = finally_data.getMember_parent_type();
            if (!TextUtils.isEmpty(member_parent_type)) {
                if (member_parent_type.equals("1")) tvParent.setText("父亲");
                else if (member_parent_type.equals("2")) tvParent.setText("母亲");
                else if (member_parent_type.equals("3")) tvParent.setText("其他亲属");
            }
        } else if (resultCode == 16 && data != null) {//姓名身份变化
            // Result 16 replaces mPreset, which changes the id key of later requests, and puts the
            // returned name in the form.
            mPreset = data.getStringExtra("preset");
            mName = data.getStringExtra("name");
            mAcedStudentName.setText(mName);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 4:
                setResult(18);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭pop
     *
     * @param pop
     */
    private void popDismiss(PopupWindow pop) {
        // Dismisses and restores window alpha only while showing, so a second call does nothing.
        if (pop.isShowing()) {
            setBackgroundAlpha(1f);
            pop.dismiss();
        }
    }


    /**
     * 提交前的检查
     */
    private void initCommit(boolean isAutoSave, boolean showDialog) {
        // With preset "1", grade ids other than 1, 7 and 10 stop here with a message: id "3" is
        // stopped, id "7" goes on.
        if (mPreset.equals("1")
                && Integer.valueOf(grade_select_id) != 1
                && Integer.valueOf(grade_select_id) != 7
                && Integer.valueOf(grade_select_id) != 10) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.show("学籍预置（新增）只针对小一、初一、高一新生", this)
                    .setHeight(200)
                    .setContentGrivate()
                    .setCancelVisibility(View.GONE)
                    .setExecute(new DialogUtils.ExecuteImpl() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return;
        }
        // TextUtils.equals treats two nulls as equal; for a new record the loaded name is null and
        // input_school is at least "", so the confirm dialog appears.
        if (!TextUtils.equals(record_member_school_name, input_school)) {
            alertDialogUtils = new AlertDialogUtils(this);
            alertDialogUtils.setTitle("为保证您能正常征订", "#C91B1D", 20)
                    .setDeleteIsGone(View.GONE)
                    .setContent("请确认选择的学校为:\n\n" + tvArea.getText().toString().concat(" " + tvSchool.getText().toString()).concat("\n\n"));
            alertDialogUtils.show();
            alertDialogUtils.setOnEditStudentCode(new AlertDialogUtils.OnEditStudentCode() {
                @Override
                public void onEditStudentCodeConfirm() {
                    // Confirming goes straight to completeAdd; cancelling sends nothing.
                    completeAdd();
                }

                @Override
                public void onEditStudentCodeCancel() {

                }
            });
        } else {
            if (showDialog) showCommitDialog(isAutoSave);
            else completeAdd();
        }
    }

    /**
     * 提交
     */
    private void showCommitDialog(boolean isAutoSave) {
        // Only forwards to completeAdd.
        completeAdd();
    }


    /**
     * 完善信息
     */
    private void completeAdd() {
        // The user id comes from SharedPreferences key "yd_user_id" and is empty when unset.
        String member_id = SharedPreferencesUtil.getString(context, "yd_user_id", "");//获取用户id
        String member_areainfo = "";//区域信息
        // Same format that handleSchoolRollWriteInfo splits: city "X" with district "Y" gives "X
        // Y", with no district just "X".
        if (TextUtils.isEmpty(school_roll_write_area_street)) {
            member_areainfo = school_roll_write_area_city;
        } else
            member_areainfo = school_roll_write_area_city + "  " + school_roll_write_area_street;
        String member_truename = mAcedStudentName.getText().toString().trim();//学生名
        String member_mobile = finally_data.getMember_mobile();//联系电话
        String member_parent_phone = finally_data.getMember_parent_phone();//家长电话
        String member_parent_name = finally_data.getMember_parent_name();//家长姓名
        String member_enrollment_number = finally_data.getMember_enrollment_number();//报名号
        String member_student_number = finally_data.getMember_student_number();//学号
        String member_native_place = finally_data.getMember_native_place();//户籍地址
        String member_address = finally_data.getMember_address();//现住地址
        String member_nation_id = finally_data.getMember_nation_id();//民族id
        String member_nation_name = finally_data.getMember_nation_name();//民族名
        String member_sex = finally_data.getMember_sex();//性别
        String member_birth_time = finally_data.getMember_birth_time();//生日
        // Validation uses the display names, not the ids; with any of the four empty only a toast
        // is shown and nothing is sent.
        if (!TextUtils.isEmpty(member_areainfo)
                && !TextUtils.isEmpty(input_school)
                && !TextUtils.isEmpty(input_grade)
                && !TextUtils.isEmpty(input_class)
        ) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", token);//用户登录凭证
            // Same key rule as the load request: mPreset "0" sends zm_id, otherwise m_id.
            httpParams.put(mPreset.equals("0")?"zm_id":"m_id", zm_id);//用户的zm_id
            httpParams.put("member_id", member_id);//用户id
            httpParams.put("member_truename", member_truename);//学生名
            httpParams.put("member_mobile", member_mobile);//联系电话
            httpParams.put("member_areaid", street_select_id);//区域id
            httpParams.put("member_cityid", city_select_id);//市级id
            httpParams.put("member_areainfo", member_areainfo);//具体地址信息
            httpParams.put("member_school_id", school_select_id);//学校id
            httpParams.put("member_grade", grade_select_id);//年级id
            httpParams.put("member_class", class_select_id);//班级id
            httpParams.put("member_user_bind", member_user_bind);
            httpParams.put("member_school_name", input_school);//填入学校名
            httpParams.put("member_grade_name", input_grade);//填入年级名
            httpParams.put("member_class_name", input_class);//填入班级名
            httpParams.put("member_native_place", member_native_place);
            // State "0" leaves member_id_card out; a null or any other state sends new_id_caed.
            if (!"0".equals(finally_data.getMember_idcard_state())){
                httpParams.put("member_id_card", new_id_caed);//身份证号
            }
            httpParams.put("member_address", member_address);//现住地址
            httpParams.put("member_parent_type", finally_data.getMember_parent_type());//家长关系
            httpParams.put("member_parent_phone", finally_data.getMember_parent_phone());//家长电话
            httpParams.put("member_parent_name", finally_data.getMember_parent_name());//家长名
            httpParams.put("member_enrollment_number", finally_data.getMember_enrollment_number());//报名号
            httpParams.put("member_student_number", finally_data.getMember_student_number());//学号
            httpParams.put("member_nation_id", finally_data.getMember_nation_id());//民族id
            httpParams.put("member_nation_name", finally_data.getMember_nation_name());//民族名
            httpParams.put("member_sex", finally_data.getMember_sex());//性别
            httpParams.put("member_birth_time", finally_data.getMember_birth_time());//出生日期
            httpParams.put("preset", mPreset);
            // Carries "1" after a 301 reply, so the resubmit confirms what the server asked about.
            httpParams.put("is_sure", is_sure);
            httpParams.put("student_avatar", finally_data.student_avatar);
            httpParams.put("edition", "20180920");
            // The body type is SchoolRollNameGetSecondInfo itself, so the reply code and message
            // are read from it directly.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_edit", this, httpParams, new DialogCallback<SchoolRollNameGetSecondInfo>(this, true, false) {

                @Override
                public void onError(Response<SchoolRollNameGetSecondInfo> response) {
                    // Shows the server message when the error body has one, and tells the detail
                    // screen, if open, with "student_edit_error".
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getMsg() != null)
                        ToastUtil.makeText(response.body().getData().getMsg());
                    if (SchoolRollWriteSecondNameSecondActivity.context != null) {
                        EventBus.getDefault().post("student_edit_error");
                    }
                }

                @Override
                public void onSuccess(Response<SchoolRollNameGetSecondInfo> response) {
                    // 301 sets is_sure and shows the message; confirming (type 1) submits again
                    // with is_sure "1".
                    if (response.body().getCode() == 301) {
                        is_sure = "1";
                        if (response.body().getData().getMsg() != null) {
                            errorDialog(response.body().getData().getMsg(), 1);
                        }
                    } else if (response.body().getCode() == 302) {
                        if (response.body().getData().getMsg() != null) {
                            errorDialog(response.body().getData().getMsg(), 2);
                        }
                    } else if (response.body().getCode() == 300) {
                        AlertDialogUtils alertDialogUtils = new AlertDialogUtils(SchoolRollWriteSecondActivity.this);
                        alertDialogUtils.setTitle("请您填入学生身份证号,或联系客服400-000-0000。以便更快完成关联!", "#C91B1D", 20)
                                .setDeleteIsGone(View.GONE)
                                .setStudetnIdCardIsGone(View.VISIBLE)
                                .setContent("学生身份证号:");
                        alertDialogUtils.show();
                        alertDialogUtils.setDissmiss(false);
                        alertDialogUtils.setOnEditStudentCode(new AlertDialogUtils.OnEditStudentCode() {
                            @Override
                            public void onEditStudentCodeConfirm() {
                                if (alertDialogUtils.getStudetnIdCard().isEmpty()) {
                                    ToastUtil.makeText("请输入身份证号");
                                    return;
                                }
                                if (!KotlinUtilsKt.isIDCard(alertDialogUtils.getStudetnIdCard())) {
                                    ToastUtil.makeText("请输入正确的身份证号");
                                    return;
                                }
                                // A valid number closes the dialog and submits again straight
                                // through completeAdd, skipping initCommit's gates.
                                alertDialogUtils.getAlertDialog().dismiss();
                                new_id_caed = alertDialogUtils.getAced().getText().toString();
                                completeAdd();
                            }

                            @Override
                            public void onEditStudentCodeCancel() {

                            }
                        });
                    } else if (response.body().getCode() == 702) {
                        List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> member = response.body().getData().getMember();
                        newStudentIdCard(member, member.get(0).error_type + "");
                    } else if (response.body().getCode() == 200) {
                        ToastUtil.makeText(response.body().getData().getMsg());
                        if (SchoolRollWriteSecondNameSecondActivity.context != null)
                            SchoolRollWriteSecondNameSecondActivity.context.finish();//完成则关闭相关的学生界面
                        if (StudentEditActivity.Companion.getStudentEditActivity() != null)
                            StudentEditActivity.Companion.getStudentEditActivity().finish();
                        if (IdentityChoseActivity.instance != null)
                            IdentityChoseActivity.instance.finish();
                        SharedPreferencesUtil.putString(context, "default_change", "1");
                        SharedPreferencesUtil.putString(context, "schoolroll_change", "1");
                        alertDialogUtils = null;
                        // MySchoolRollActivity.context is null once the roll list is closed.
                        if (MySchoolRollActivity.context != null)
                            MySchoolRollActivity.context.isDeleteStudentNews = true;
                        // UPSTUDENT asks the roll list to refresh; "smallB" is posted for other
                        // subscribers.
                        EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT);
                        EventBus.getDefault().post("smallB");
                        finish();
                    } else if (response.body().error.equals("请登录")) {
                        if (DialogCallback.isNoLoginDialog == 0) {
                            DialogCallback.isNoLoginDialog = 1;
                            new DialogUtils().show("账号在别处登录", SchoolRollWriteSecondActivity.this)
                                    .setHeight(200)
                                    .setCancelVisibility(View.GONE)
                                    .setContentGrivate()
                                    .setExecute(new DialogUtils.ExecuteImpl() {
                                        @Override
                                        public void onConfirm() {
                                            // Confirming opens login, removes the stored token and
                                            // marks the home page for refresh.
                                            LoginActivity.startLogin(SchoolRollWriteSecondActivity.this, 0, 15);
                                            SharedPreferencesUtil.remove(SampleApplicationLike.instance, "token");
                                            MainActivity.setHomeRefresh(true);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                        // If the video page is alive, its web view is told to pause playback.
                        if (H5VideoActivity.Companion.getH5VideoActivity() != null){
                            H5VideoActivity.Companion.getH5VideoActivity().getWeb().evaluateJavascript("javascript:playPause()",new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    } else
                        ToastUtil.makeText(response.body().error, 17);
                }
            });
        } else {
            ToastUtil.makeText(context, "请完善学籍信息！");
        }
    }

    private void errorDialog(String msg, int type) {
        new DialogUtils().show(msg, this)
                .setHeight(200)
                .setContentGrivate()
                .setExecute(new DialogUtils.ExecuteImpl() {
                    @Override
                    public void onConfirm() {
                        // Only type 1 resubmits on confirm; any other type just closes.
                        if (type == 1) completeAdd();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 学籍信息确认弹窗
     */
    private void newStudentRoll() {
        // Popup summing up school, grade/class, name and a masked ID; confirming runs
        // initCommit(false, true).
        View dialog = LayoutInflater.from(SchoolRollWriteSecondActivity.this).inflate(R.layout.dialog_pop_student_roll, null);
        initView(dialog);
        PopupWindow pop = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actvCreaGrade.setText(tvSchool.getText());
        actvClass.setText(tvGradeAndSchool.getText());
        actvName.setText(mAcedStudentName.getText().toString());
        if (!aced_id_card.getText().toString().isEmpty())
            actvIdCard.setText(aced_id_card.getText().toString().substring(0, 3) + "***********" + aced_id_card.getText().toString().substring(14));
        setBackgroundAlpha(0.5f);
        pop.showAtLocation(dialog, Gravity.BOTTOM, 0, 0);
        acivSchoolCancle.setOnClickListener(view -> popDismiss(pop));
        acivSchoolCommit.setOnClickListener(view -> {
            popDismiss(pop);
            initCommit(false, true);
        });
    }

    /**
     * Views of the popup last built; initView rebinds them to each new layout.
     */
    private AppCompatTextView actvTitle;
    private AppCompatTextView actvCreaGrade;
    private AppCompatTextView actvClass;
    private AppCompatTextView actvName;
    private AppCompatTextView actvIdCard;
    private AppCompatImageView acivSchoolCancle;
    private AppCompatImageView acivSchoolCommit;

    /**
     * Views the given layout lacks come back null from findViewById.
     */
    private void initView(View dialog) {
        actvTitle = dialog.findViewById(R.id.actv_title_);
        actvCreaGrade = dialog.findViewById(R.id.actv_crea_grade);
        actvClass = dialog.findViewById(R.id.actv_class_);
        actvName = dialog.findViewById(R.id.actv_name_);
        actvIdCard = dialog.findViewById(R.id.actv_id_card_);
        acivSchoolCancle = dialog.findViewById(R.id.aciv_school_cancle);
        acivSchoolCommit = dialog.findViewById(R.id.aciv_school_commit);
    }

    /**
     * 身份证需要进一步验证时的弹窗
     *
     * @param number
     */
    private void newStudentIdCard(List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> number, String errorType) {
        // A null or empty list opens nothing; otherwise only the first member is used.
        if (number == null || number.isEmpty()) return;
        SchoolRollNameGetSecondInfo.DataBean.MemberBean bean = number.get(0);//获取数据
        View dialog = LayoutInflater.from(SchoolRollWriteSecondActivity.this).inflate(R.layout.dialog_pop_student_id_card, null);
        initView(dialog);
        PopupWindow pop = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundAlpha(0.5f);
        pop.showAtLocation(dialog, Gravity.BOTTOM, 0, 0);
        AppCompatTextView actvContent = dialog.findViewById(R.id.actv_content_);
        // The popup offers self-service verification or online customer service.
        actvContent.setText("您的身份证需要更进一步验证\n   \n您可以选择自助验证\n \n或联系在线客服");
        // The view with id actv_id_card_ in this layout closes the popup.
        dialog.findViewById(R.id.actv_id_card_).setOnClickListener(view -> popDismiss(pop));
        dialog.findViewById(2131296335).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDismiss(pop);
                // The service message lists school, grade, class, name and the stored ID number
                // for the agent.
                ServiceUtils.Companion.startService(SchoolRollWriteSecondActivity.this,
                        "身份证验证", "", "", "", "", "身份证验证:\n" + "学校:" + input_school + "\n" +
                                "年级:" + input_grade + "\n" +
                                "班级:" + input_class + "\n" +
                                "姓名:" + mAcedStudentName.getText().toString().trim() + "\n" +
                                "身份证:" + new_id_caed);
                HttpParams httpParams = new HttpParams();
                // Sends the current picks and the server's error type with empty ID photos to the
                // ID check endpoint.
                httpParams.put("check_type", "1");
                httpParams.put("error_type", errorType);
                httpParams.put("member_id_card", new_id_caed);
                httpParams.put("id_card_front", "");
                httpParams.put("id_card_back", "");
                httpParams.put("class_id", class_select_id);
                httpParams.put("zm_id", bean.getZm_id());
                // m_id is added only for an existing record; zm_id always comes from the matched
                // member.
                if (!zm_id.isEmpty()) httpParams.put("m_id", zm_id);
                httpParams.put("member_class", class_select_id);
                httpParams.put("member_grade", grade_select_id);
                httpParams.put("member_school_id", school_select_id);
                httpParams.put("preset", bean.preset);
                httpParams.put("member_truename", mAcedStudentName.getText().toString().trim());
                //以监听器为请求标签，页面关闭时onDestroy中的cancelTag不会取消此请求
                OkUtil.postRequest(IOConstant.CHECK_MEMBER_IDCARD, this, httpParams, new DialogCallback<EditMyHeadInfo>(null) {
                    @Override
                    public void onSuccess(Response<EditMyHeadInfo> response) {
                        //刷新列表
                        EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT);
                    }
                });
                // finish() follows the post at once; the success handler only posts the refresh
                // event.
                finish();
            }
        });
        dialog.findViewById(2131296336).setOnClickListener(view -> {
            popDismiss(pop);
            // preset is compared as text, so "1" or "2", in whatever form, copies the current
            // picks into the member first.
            if ("1".equals(bean.preset + "") || "2".equals(bean.preset + "")) {
                bean.setMember_school_name(input_school);
                bean.setMember_id_card(new_id_caed);
                bean.setMember_grade_name(input_grade);
                bean.setMember_class_name(input_class);
                bean.setMember_truename(mAcedStudentName.getText().toString().trim());
                bean.setMember_school_id(school_select_id);
                bean.setMember_class(class_select_id);
                bean.setMember_grade(grade_select_id);
            }
            // A fresh record built from the member and current picks is what IdCardUpActivity
            // receives.
            SchoolRollWriteInfoInfo info = new SchoolRollWriteInfoInfo();
            SchoolRollWriteInfoInfo.MemberBean member = new SchoolRollWriteInfoInfo.MemberBean();
            member.setMember_truename(mAcedStudentName.getText().toString().trim());
            member.setMember_class(bean.getMember_class());
            member.setZm_id(bean.getZm_id());
            member.setMember_id_card(bean.getMember_id_card());
            member.error_type = errorType;
            member.setPreset(bean.preset + "");
            member.setM_id(zm_id);
            member.setMember_grade(bean.getMember_grade());
            member.setMember_school_id(bean.getMember_school_id());
            info.setMember(member);
            IdCardUpActivity.Companion.start(SchoolRollWriteSecondActivity.this, info);
        });

    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Applies to the whole window, so the popups look modal while the value is below 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 展示Loadding
     */
    public void showLoadding(boolean loadding) {
        // true shows the animated loading gif, false hides the overlay.
        if (loadding) {
            Glide.with(this).asGif().load(R.drawable.loading_img).into(ivLoading);
            llLoadding.setVisibility(View.VISIBLE);
        } else {
            llLoadding.setVisibility(View.GONE);
        }
    }

    /**
     * 获取intent
     */
    public static void getInstance(Activity activity, String member_user_bind, String zm_id, String preset, String type, boolean is_add) {
        Intent intent = new Intent(activity, SchoolRollWriteSecondActivity.class);
        intent.putExtra("member_user_bind", member_user_bind);
        intent.putExtra("zm_id", zm_id);
        intent.putExtra("preset", preset);
        intent.putExtra("type", type);
        intent.putExtra("is_add", is_add);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 获取intent
     */
    public static void getInstance(Activity activity, String member_user_bind, String zm_id, String preset, int type, int code, String checkType, boolean is_add) {
        Intent intent = new Intent(activity, SchoolRollWriteSecondActivity.class);
        intent.putExtra("member_user_bind", member_user_bind);
        intent.putExtra("zm_id", zm_id);
        intent.putExtra("preset", preset);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("check_type", checkType);
        intent.putExtra("is_add", is_add);
        activity.startActivityForResult(intent, code);
    }

    /**
     * 获取intent
     */
    public static void getInstance(Activity activity, String member_user_bind, String zm_id, String preset, int type, int code, String checkType, boolean is_add, String member_idcard_state) {
        Intent intent = new Intent(activity, SchoolRollWriteSecondActivity.class);
        intent.putExtra("member_user_bind", member_user_bind);
        intent.putExtra("zm_id", zm_id);
        intent.putExtra("preset", preset);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("check_type", checkType);
        intent.putExtra("is_add", is_add);
        intent.putExtra("member_idcard_state", member_idcard_state);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Called when a row is picked in the same-name dialog; the dialog closes, then the picked
     * student is saved without the confirm step.
     */
    @Override
    public void getPosition(int position) {
        studentNewsDialog.dismiss();
        autoSaveData(position,false);
    }
    private StudentNewsDialog studentNewsDialog ;
    /**
     * The adapter callback points back here, so a row tap calls getPosition with its index.
     */
    private void EqualName(){
        studentNewsDialog = new StudentNewsDialog(this);
        studentNewsDialog.show();
        studentNewsDialog.setDatas(nameGetInfo_list);
        studentNewsDialog.bootom(this);
        studentNewsDialog.getStudentSleectAdapter().setNameCallBack(this);
    }

    /**
     * 用选中的学生信息自动保存
     */
    private void autoSaveData(int position,boolean showNews){
        String member_truename = mAcedStudentName.getText().toString().trim();//学生名
        SchoolRollNameGetSecondInfo.DataBean.MemberBean bean = nameGetInfo_list.get(position);
        String is_default = bean.getIs_default();//是否为默认学生
        String member_address = bean.getMember_address();//学生住址
        String member_areaid = bean.getMember_areaid();//学生所在区县id
        String member_areainfo = bean.getMember_areainfo();//学生所在地区信息
        String member_birth_time = bean.getMember_birth_time();//学生出生日期
        String member_cityid = bean.getMember_cityid();//学生所在市id
        String member_class = bean.getMember_class();//班级id
        String member_class_name = bean.getMember_class_name();//班级名
        String member_grade = bean.getMember_grade();//年级id
        String member_gts_time = bean.getMember_gts_time();
        String member_mobile = bean.getMember_mobile();//联系电话
        String member_nation_id = bean.getMember_nation_id();//民族id
        String member_nation_name = bean.getMember_nation_name();//民族名
        String member_native_place = bean.getMember_native_place();//户籍地址
        String member_parent_type = bean.getMember_parent_type();//家长关系
        String member_province = bean.getMember_province();//学生所属省份
        String member_school_id = bean.getMember_school_id();//所在学校id
        String member_sex = bean.getMember_sex();//性别
        String member_student_number = bean.getMember_student_number();//学号
        String member_truename1 = bean.getMember_truename();//学生姓名
        String zm_id = bean.getZm_id();//zm_id
        String member_school_name = bean.getMember_school_name();//所在学校名称
        String member_grade_name = bean.getMember_grade_name();//年级名称
        String member_parent_name = bean.getMember_parent_name();//家长姓名
        String member_parent_phone = bean.getMember_parent_phone();//家长电话
        // A non-empty ID replaces new_id_caed and is shown with the same mask as a loaded record.
        if (bean.getMember_id_card() != null && !bean.getMember_id_card().isEmpty()) {
            new_id_caed = bean.getMember_id_card();
            aced_id_card.setText(bean.getMember_id_card().substring(0, 3) + "***********" + bean.getMember_id_card().substring(14));
        }
        // Parent data and zm_id are always taken from the picked student.
        finally_data.setMember_parent_phone(member_parent_phone);
        finally_data.setMember_parent_name(member_parent_name);
        finally_data.setMember_parent_type(member_parent_type);
        finally_data.setZm_id(zm_id);

        // Each false flag lets one field be written: name from the form, mobile, student number
        // and address from the pick; enrollment number and ID are cleared.
        if (!is_star_1_1) finally_data.setMember_truename(member_truename);
        if (!is_star_1) finally_data.setMember_mobile(member_mobile);//联系电话
        if (!is_star_1_3) finally_data.setMember_enrollment_number("");//报名号
        if (!is_star_1_2) finally_data.setMember_student_number(member_student_number);//学号
        finally_data.setMember_native_place(member_native_place);//户籍地址
        if (!is_star_1_4) finally_data.setMember_address(member_address);//现住地址
        if (!is_star_2) finally_data.setMember_id_card("");//身份证号
        finally_data.setMember_nation_name(member_nation_name);//民族名
        finally_data.setMember_nation_id(member_nation_id);//民族id
        finally_data.setMember_sex(member_sex);//性别
        finally_data.setMember_birth_time(member_birth_time);//生日

        // From here on requests send this zm_id, as zm_id or m_id depending on mPreset.
        this.zm_id = zm_id;
        //数据加载自动保存
        initCommit(true,showNews);
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        cancleLocation = true;
        if (actv_location_view != null) {
            actv_location_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(100)
    public void locationTask() {
        // With all three permissions it starts location now; otherwise it requests them under code
        // 100.
        if (EasyPermissions.hasPermissions(this, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "允许程序开启手机定位", 100, perms);
        }
    }

    /**
     * Each call stops the previous client, then creates and starts a new one. It is called from
     * onCreate, from every area popup, and after request 16061.
     */
    private void initLocation() {
        //初始化定位
        if (mLocationClient != null) {
            // The old client is stopped and destroyed first, so repeated calls never leave two
            // clients reporting.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Built on the application context, so the client does not hold this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Repeats every 2000 ms until stopped in onDestroy or by the next initLocation.
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }


    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is a good fix; any other is logged and may raise the settings
                // dialog.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    int locationType = amapLocation.getLocationType();//获取当前定位结果来源
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    float accuracy = amapLocation.getAccuracy();//获取精度信息
                    String address = amapLocation.getAddress();//地址
                    String country = amapLocation.getCountry();//国家信息
                    String province = amapLocation.getProvince();//省信息
                    String city = amapLocation.getCity();//城市信息
                    String district = amapLocation.getDistrict();//城区信息
                    String street = amapLocation.getStreet();//街道信息
                    String streetNum = amapLocation.getStreetNum();//街道门牌号信息
                    String cityCode = amapLocation.getCityCode();//城市编码
                    String adCode = amapLocation.getAdCode();//地区编码
                    String aoiName = amapLocation.getAoiName();//获取当前定位点的AOI信息
                    String buildingId = amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    String floor = amapLocation.getFloor();//获取当前室内定位的楼层
                    //判断是否为湖南地区，若是给地址赋值，不是则不显示地址
                    if (province.contains("湖南")) {
                        // Stored for checkAddress, which reads these keys rather than the fix
                        // itself.
                        SharedPreferencesUtil.putString(context, "location_city", city);//保存用户的城市信息
                        SharedPreferencesUtil.putString(context, "location_street", district);//保存用户的城区信息
                        // For a blank record these set the area names, so a submit after a
                        // location fix sends the located names.
                        if (!is_look) {
                            school_roll_write_area_city = city;
                            school_roll_write_area_street = district;
                        }
                        new_province = province;
                        new_text_school_roll_write_area_city = city;
                        new_text_school_roll_write_area_street = district;
                        if (actv_location_view != null) {
                            actv_location_view.setVisibility(View.VISIBLE);
                            actv_location_view.setText(new_text_school_roll_write_area_city + "　" + new_text_school_roll_write_area_street);
                        }
                        // Runs after the values are stored, since checkAddress reads them back
                        // from SharedPreferences.
                        checkAddress();
                    } else {
                        if (actv_location_view != null) actv_location_view.setVisibility(View.GONE);
                        // An empty district makes checkAddress return at once for fixes outside
                        // the province.
                        SharedPreferencesUtil.putString(context, "location_city", "湖南省");
                        SharedPreferencesUtil.putString(context, "location_street", "");
                    }
                } else {
                    //定位失败
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Codes 12 and 13 open the settings dialog once per screen; any other error is
                    // only logged.
                    if ((amapLocation.getErrorCode() == 13 || amapLocation.getErrorCode() == 12) && !cancleLocation) {
                        cancleLocation = true;
                        new AppSettingsDialog.Builder(SchoolRollWriteSecondActivity.this)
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
    };
}

/*
 * Binds a student's school-roll record to the signed-in account. The user picks a region from a
 * server-fetched area list, which can be prefilled from an AMap location fix inside Hunan. The
 * school comes back from a picker screen, and grade and class from a popup fed by a per-school
 * request. The user also types a name and an optional ID card number. The commit button runs
 * toMatch, which asks the server for matching students; depending on the response code, the preset
 * and add_switch, it opens a chooser, a new-student confirmation, an ID-verification popup or
 * another screen, or saves. The selection fields, the real ID number in new_id_caed and the
 * finally_data bean are shared state that completeAdd (save endpoint) and editStudentStatus (edit
 * endpoint, reached through upNewStudentAddEdit) turn into the same request parameters.
 */
package com.k12n.activity;

import android.app.ActionBar;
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
import com.k12n.impl.UpNewStudentAddEditImpl;
import com.k12n.kactivity.IdCardUpActivity;
import com.k12n.kactivity.StudentChangActivity;
import com.k12n.kactivity.StudentEditActivity;
import com.k12n.kactivity.StudentIdCardActivity;
import com.k12n.kactivity.StudentTypeActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks for the location permission,
 * StudentSleectAdapter.onCallBackImpl so the duplicate-name chooser can report a picked row to
 * getPosition, and UpNewStudentAddEditImpl so another screen can hand back edited details and
 * trigger the edit request.
 */
public class NewAddStudentStatusActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, StudentSleectAdapter.onCallBackImpl, UpNewStudentAddEditImpl {

    /**
     * Display names of the chosen city and district; they are set by a location fix, by the area
     * popup or by result code 10, and joined as "city  street" into member_areainfo.
     */
    private String school_roll_write_area_city = "";
    private String school_roll_write_area_street = "";
    /**
     * Server ids for the current selections; each one is sent as is in the save, edit and match
     * requests, and school_select_id is the key for fetching grades and classes.
     */
    private String city_select_id = "";
    private String street_select_id = "";
    private String school_select_id = "";
    /**
     * Grade id; initCommit parses it as an integer when the preset is "1", so it has to hold a
     * numeric id by then.
     */
    private String grade_select_id = "";
    private String class_select_id = "";
    /**
     * Taken from the launching intent and passed through unchanged as member_user_bind in the save
     * and edit requests.
     */
    private String member_user_bind = "";
    /**
     * Session token used by the save and edit requests; toMatch reads its own copy from the
     * "token" preference instead.
     */
    private String token = "";
    /**
     * Id of the matched record; it starts from the intent, is replaced by autoSaveData with the
     * chosen member's id and is cleared when the preset becomes "1". It goes out under the key
     * "zm_id" when mPreset is "0" and under "m_id" otherwise.
     */
    private String zm_id = "";
    /**
     * City list with nested districts; handleAreaListInfo replaces it, and checkAddress searches
     * it by name to turn a location fix into ids.
     */
    private List<SchoolRollWriteAreaListInfo.AreaListBean> area_list = new ArrayList<>();
    private List<SchoolRollWriteGradeListInfo.DataBean.GradeListBean> grade_list = new ArrayList<>();

    private List<SchoolRollWriteClassListInfo.DataBean.ClassListBean> class_list = new ArrayList<>();

    /**
     * Name of the chosen school; completeAdd and editStudentStatus refuse to send unless this, the
     * grade name, the class name and the area text are all non-empty.
     */
    private String input_school = "";
    /**
     * Accumulates the optional member details (parent, nation, sex, birth time and so on) that the
     * save and edit requests read. It is replaced wholesale by result codes 13 and 14 and by
     * upNewStudentAddEdit.
     */
    private SchoolRollWriteInfoInfo.MemberBean finally_data = new SchoolRollWriteInfoInfo.MemberBean();
    private SchoolRollWriteInfoInfo data;
    private SchoolRollWriteInfoInfo.EditStudentMenuBean edit_student_menu;


    private String input_grade = "";
    private String input_class = "";
    private boolean is_auto_complete_1 = false;
    private boolean is_auto_complete_2 = false;
    /**
     * Each is_star flag that is false lets autoSaveData copy (or blank) the matching field of a
     * matched member into finally_data.
     */
    private boolean is_star_1 = false;
    private boolean is_star_1_1 = false;//姓名
    private boolean is_star_1_2 = false;//学号
    private boolean is_star_1_3 = false;//准考证号
    private boolean is_star_1_4 = false;//地址
    private boolean is_star_2 = false;
    private boolean is_star_3 = false;
    private boolean is_star_3_1 = false;
    private boolean is_auto_match = true;
    /**
     * Decides whether a changed area or school resets the grade/class label to its placeholder
     * (false) or keeps showing input_grade (true); input_class is cleared in both cases.
     */
    private boolean is_shengxue = false;
    private boolean is_add = false;
    /**
     * Guards the app-settings prompt so that location errors 12 or 13 show it at most once;
     * denying the permission sets it as well.
     */
    private boolean cancleLocation = false;
    private View diaCity;
    private TabLayout tabLayout, tabLayoutClass;
    private GradeAdapter gradeAdapter;
    private ClassAdapter classAdapter;
    /**
     * The current-location row inside the area popup; it stays null until dialogArea first
     * inflates the popup.
     */
    private AppCompatTextView actv_location_view;
    public static final String STUDNET_EDIT_ADD_STUDENT = "studnet_edit_add_student";
    /**
     * Carries add_switch into the next toMatch call as "no_member" after the user picks the last
     * row of a chooser; toMatch resets it right after reading it, so it applies to one request.
     */
    private String add_switchNoStudent;
    private String add_switch;
    /**
     * Null until an edit response with code 301 sets it to "1"; the follow-up completeAdd then
     * sends that confirmation flag.
     */
    private String is_sure;
    /**
     * Values from the last location fix inside Hunan, kept apart from the live selection so the
     * location row of the area popup can restore them after a manual pick.
     */
    private String new_province;
    private String new_city_select_id;
    private String new_street_select_id;
    private String new_text_school_roll_write_area_city;
    private String new_text_school_roll_write_area_street;
    /**
     * Static handles set in onCreate so other screens can reach this activity and its edit
     * callback.
     */
    public static NewAddStudentStatusActivity newAddStudentStatusActivity;
    public static UpNewStudentAddEditImpl upNewStudentAddEdit;
    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationClient mLocationClient = null;
    /**
     * Location permissions requested together; locationTask starts locating only when all of them
     * are held.
     */
    String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    private Context context;

    /**
     * Read from the "code" extra, so it is 0 when the launcher did not pass one.
     */
    private int mCode = 1;


    @InjectView(R.id.actv_service)
    AppCompatTextView actv_service;

    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.tv_area)
    TextView tvArea;
    @InjectView(R.id.tv_school)
    TextView tvSchool;
    @InjectView(R.id.tv_grade_and_school)
    TextView tvGradeAndSchool;
    @InjectView(R.id.tv_parent)
    TextView tvParent;
    @InjectView(R.id.aced_student_name)
    AppCompatEditText mAcedStudentName;
    @InjectView(R.id.aced_student_id)
    AppCompatEditText aced_student_id;
    @InjectView(R.id.aced_id_card)
    AppCompatEditText aced_id_card;
    @InjectView(R.id.rl_area)
    LinearLayout rlArea;
    @InjectView(R.id.rl_school)
    LinearLayout rlSchool;
    @InjectView(R.id.rl_grade_and_class)
    RelativeLayout rlGradeAndClass;
    @InjectView(R.id.rl_parent)
    RelativeLayout rlParent;
    @InjectView(R.id.rl_name)
    RelativeLayout rlName;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.ll_loadding)
    LinearLayout llLoadding;
    @InjectView(R.id.iv_1)
    ImageView iv1;
    @InjectView(R.id.iv_2)
    ImageView iv2;
    @InjectView(R.id.iv_3)
    ImageView iv3;
    @InjectView(R.id.iv_5)
    ImageView iv5;
    @InjectView(R.id.ll_content)
    LinearLayout ll_content;
    @InjectView(R.id.rl_all)
    RelativeLayout rl_all;
    @InjectView(R.id.tv_area_)
    TextView tv_area_;
    @InjectView(R.id.tv_school_)
    TextView tv_school_;
    @InjectView(R.id.tv_grade_and_school_)
    TextView tv_grade_and_school_;
    @InjectView(R.id.tv_name_)
    TextView tv_name_;
    @InjectView(R.id.tv_id_caard_)
    TextView tv_id_caard_;
    @InjectView(R.id.btn_commit)
    Button mBtnCommit;
    @InjectView(2131296929)
    ConstraintLayout cl;
    /**
     * Preset mode: it comes from the intent and is then overwritten by the match response or by
     * result code 16. "0" selects the zm_id key, and "1" triggers the new-student flow and the
     * grade check in initCommit.
     */
    private String mPreset;
    private String mName;
    private StudentNewsDialog studentNewsDialog;

    /**
     * Shows the chooser for several students sharing the entered name, with this activity as the
     * row callback, so a tap lands in getPosition.
     */
    private void EqualName() {

        studentNewsDialog = new StudentNewsDialog(this);
        studentNewsDialog.show();
        studentNewsDialog.setDatas(nameGetInfo_list);
        studentNewsDialog.bootom(this);

        studentNewsDialog.getStudentSleectAdapter().setNameCallBack(this);
    }

    /**
     * Copies the chosen member from nameGetInfo_list into finally_data, records its zm_id and
     * continues to initCommit, which ends in completeAdd. The isIdCard flag only decides whether
     * initCommit goes through showCommitDialog, and both branches reach the same save. Fields
     * whose is_star flag is true keep what finally_data already held.
     */
    private void autoSaveData(final int i, boolean isIdCard) {
        String str_student_name = mAcedStudentName.getText().toString().trim();
        SchoolRollNameGetSecondInfo.DataBean.MemberBean member_bean = nameGetInfo_list.get(i);
        member_bean.getIs_default();
        String member_address = member_bean.getMember_address();
        String member_areaid = member_bean.getMember_areaid();
        String member_areainfo = member_bean.getMember_areainfo();
        String member_birth_time = member_bean.getMember_birth_time();
        String member_cityid = member_bean.getMember_cityid();
        String member_class = member_bean.getMember_class();
        String member_class_name = member_bean.getMember_class_name();
        String member_grade = member_bean.getMember_grade();
        String member_gts_time = member_bean.getMember_gts_time();
        String member_mobile = member_bean.getMember_mobile();
        String member_nation_id = member_bean.getMember_nation_id();
        String member_nation_name = member_bean.getMember_nation_name();
        String member_native_place = member_bean.getMember_native_place();
        String member_parent_type = member_bean.getMember_parent_type();
        String member_province = member_bean.getMember_province();
        String member_school_id = member_bean.getMember_school_id();
        String member_sex = member_bean.getMember_sex();
        String member_student_number = member_bean.getMember_student_number();
        String member_truename = member_bean.getMember_truename();
        String zm_id = member_bean.getZm_id();
        String member_school_name = member_bean.getMember_school_name();
        String member_grade_name = member_bean.getMember_grade_name();
        String member_parent_name = member_bean.getMember_parent_name();
        String member_parent_phone = member_bean.getMember_parent_phone();
        // Keeps the real number in new_id_caed and shows a masked one. An 18-character number
        // becomes its first 3 characters, 11 asterisks and its last 4 (from index 14), so the
        // length stays 18. The ID text watcher skips text containing "*****", so this masked text
        // does not overwrite new_id_caed.
        if (member_bean.getMember_id_card() != null && !member_bean.getMember_id_card().isEmpty()) {
            new_id_caed = member_bean.getMember_id_card();
            aced_id_card.setText(member_bean.getMember_id_card().substring(0, 3) + "***********" + member_bean.getMember_id_card().substring(14));
        }
        finally_data.setMember_parent_phone(member_parent_phone);
        finally_data.setMember_parent_name(member_parent_name);
        finally_data.setMember_parent_type(member_parent_type);

        finally_data.setZm_id(zm_id);
        if (!is_star_1_1) {
            finally_data.setMember_truename(str_student_name);

        }
        if (!is_star_1) {
            finally_data.setMember_mobile(member_mobile);
        }
        if (!is_star_1_3) {
            finally_data.setMember_enrollment_number("");
        }

        if (!is_star_1_2) {
            finally_data.setMember_student_number(member_student_number);
        }
        finally_data.setMember_native_place(member_native_place);
        if (!is_star_1_4) {
            finally_data.setMember_address(member_address);
        }
        // Blanking finally_data's ID card does not affect the request, which reads member_id_card
        // from new_id_caed.
        if (!is_star_2) {
            finally_data.setMember_id_card("");
        }
        finally_data.setMember_nation_name(member_nation_name);
        finally_data.setMember_nation_id(member_nation_id);
        finally_data.setMember_sex(member_sex);
        finally_data.setMember_birth_time(member_birth_time);
        // The local zm_id shadows the field, so this assignment is what stores the matched id for
        // the save request.
        this.zm_id = zm_id;
        initCommit(true, isIdCard);
    }

    /**
     * Turns the last located city and district names, read from preferences, into area ids by
     * exact name match. The city is matched against area_list and the district against that city's
     * children. It returns early when no district is stored (the value written for fixes outside
     * Hunan) or when the area list has not loaded yet. If the city matches but no district does,
     * only the city id and name change.
     */
    private void checkAddress() {
        String location_city = SharedPreferencesUtil.getString(context, "location_city", "");
        String location_street = SharedPreferencesUtil.getString(context, "location_street", "");
        if (location_street.equals("")) {
            return;
        }
        if (area_list == null || area_list.size() <= 0) {
            return;
        }

        for (int i = 0; i < area_list.size(); i++) {
            SchoolRollWriteAreaListInfo.AreaListBean areaListBean = area_list.get(i);
            String area_id = areaListBean.getArea_id();
            String area_name = areaListBean.getArea_name();
            List<SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean> area_child = areaListBean.getArea_child();
            if (area_name.equals(location_city)) {
                city_select_id = area_id;
                new_city_select_id = area_id;
                school_roll_write_area_city = location_city;
                SharedPreferencesUtil.putString(context, "location_city", area_name);
                for (int j = 0; j < area_child.size(); j++) {
                    SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean areaChildBean = area_child.get(j);
                    String area_id1 = areaChildBean.getArea_id();
                    String area_name1 = areaChildBean.getArea_name();
                    if (area_name1.equals(location_street)) {
                        street_select_id = area_id1;
                        new_street_select_id = area_id1;
                        school_roll_write_area_street = location_street;
                        SharedPreferencesUtil.putString(context, "location_street", area_name1);
                        break;
                    }
                }
                break;

            }
        }
        if (school_roll_write_area_city.equals("") && school_roll_write_area_street.equals("")) {
            return;
        }
    }

    /**
     * Checks that the preconditions for opening a picker are met: type "1" needs an area, and type
     * "2" needs an area and a school. Any other type passes. A label that still shows its
     * placeholder prompt counts as empty, and each failure shows a toast and returns false.
     */
    private boolean checkReminder(String type) {
        String str_area = tvArea.getText().toString().trim();
        String str_school = tvSchool.getText().toString().trim();
        String str_grade_class = tvGradeAndSchool.getText().toString().trim();
        if (type.equals("1")) {
            if (str_area.equals("") || str_area.equals("请选择地区")) {
                ToastUtil.makeText(context, "请先选择地区！");
                return false;
            }
        } else if (type.equals("2")) {
            if (str_area.equals("") || str_area.equals("请选择地区")) {
                ToastUtil.makeText(context, "请先选择地区！");
                return false;
            }
            if (str_school.equals("") || str_school.equals("请选择学校")) {
                ToastUtil.makeText(context, "请先选择学校！");
                return false;
            }
        }
        return true;
    }

    /**
     * The real, unmasked ID card number that every request sends. It is set by the text watcher,
     * autoSaveData, the code-300 input dialog and upNewStudentAddEdit.
     */
    private String new_id_caed = "";

    /**
     * Sends the full record to the save endpoint. The area text is the city alone when no district
     * is set, otherwise "city  street" with two spaces. Without area, school, grade and class
     * names it only shows a toast.
     */
    private void completeAdd() {
        String user_id = SharedPreferencesUtil.getString(context, "yd_user_id", "");
        String areaFinally = "";
        if (TextUtils.isEmpty(school_roll_write_area_street)) {
            areaFinally = school_roll_write_area_city;
        } else {
            areaFinally = school_roll_write_area_city + "  " + school_roll_write_area_street;
        }

        String student_name = mAcedStudentName.getText().toString().trim();
        // The member_mobile parameter is filled from finally_data's mobile, not from a field on
        // this screen.
        String student_id = finally_data.getMember_mobile();
        String parent_phone = finally_data.getMember_parent_phone();
        String parent_name = finally_data.getMember_parent_name();
        String enrollment_number = finally_data.getMember_enrollment_number();
        String student_number = finally_data.getMember_student_number();
        String native_place = finally_data.getMember_native_place();
        String address = finally_data.getMember_address();
        String nation_id = finally_data.getMember_nation_id();
        String nation_name = finally_data.getMember_nation_name();
        String sex = finally_data.getMember_sex();

        String birth_time = finally_data.getMember_birth_time();

        if (!TextUtils.isEmpty(areaFinally) &&
                !TextUtils.isEmpty(input_school) &&
                !TextUtils.isEmpty(input_grade) &&
                !TextUtils.isEmpty(input_class)) {
            HttpParams school_roll_write_info_request = new HttpParams();
            school_roll_write_info_request.put("token", token, new boolean[0]);
            // mPreset must be non-null here; with "0" the record id is sent as zm_id, with any
            // other preset as m_id.
            school_roll_write_info_request.put(mPreset.equals("0") ? "zm_id" : "m_id", zm_id, new boolean[0]);
            school_roll_write_info_request.put("member_id", user_id, new boolean[0]);
            school_roll_write_info_request.put("member_truename", student_name, new boolean[0]);
            school_roll_write_info_request.put("member_mobile", student_id, new boolean[0]);
            school_roll_write_info_request.put("member_areaid", street_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_cityid", city_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_areainfo", areaFinally, new boolean[0]);

            school_roll_write_info_request.put("member_school_id", school_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_grade", grade_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_class", class_select_id, new boolean[0]);

            school_roll_write_info_request.put("member_user_bind", member_user_bind, new boolean[0]);

            school_roll_write_info_request.put("member_school_name", input_school, new boolean[0]);
            school_roll_write_info_request.put("member_grade_name", input_grade, new boolean[0]);
            school_roll_write_info_request.put("member_class_name", input_class, new boolean[0]);
            school_roll_write_info_request.put("member_native_place", native_place, new boolean[0]);
            school_roll_write_info_request.put("member_id_card", new_id_caed, new boolean[0]);
            school_roll_write_info_request.put("member_address", address, new boolean[0]);

            school_roll_write_info_request.put("member_parent_type", finally_data.getMember_parent_type(), new boolean[0]);

            school_roll_write_info_request.put("member_parent_phone", finally_data.getMember_parent_phone(), new boolean[0]);
            school_roll_write_info_request.put("member_parent_name", finally_data.getMember_parent_name(), new boolean[0]);
            school_roll_write_info_request.put("member_enrollment_number", finally_data.getMember_enrollment_number(), new boolean[0]);
            school_roll_write_info_request.put("member_student_number", finally_data.getMember_student_number(), new boolean[0]);
            school_roll_write_info_request.put("member_nation_id", finally_data.getMember_nation_id(), new boolean[0]);
            school_roll_write_info_request.put("member_nation_name", finally_data.getMember_nation_name(), new boolean[0]);
            school_roll_write_info_request.put("member_sex", finally_data.getMember_sex(), new boolean[0]);
            school_roll_write_info_request.put("member_birth_time", finally_data.getMember_birth_time(), new boolean[0]);

            school_roll_write_info_request.put("preset", mPreset, new boolean[0]);
            school_roll_write_info_request.put("is_sure", is_sure, new boolean[0]);
            school_roll_write_info_request.put("student_avatar", finally_data.student_avatar, new boolean[0]);
            school_roll_write_info_request.put("edition", "20180920", new boolean[0]);


            // The response is handled by code. 702 opens ID verification for the first returned
            // member. Any other non-200 code shows the server error. 200 marks "default_change",
            // closes the identity and student-change screens if they are alive, and posts
            // UPSTUDENT so roll lists refresh.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_save", this, school_roll_write_info_request, new DialogCallback<SchoolRollNameGetSecondInfo>(this, true, false) {
                @Override
                public void onError(Response<SchoolRollNameGetSecondInfo> response) {
                    if (response.body() != null && response.body().error != null) {
                        ToastUtil.makeText(response.body().error);
                    }
                }

                @Override
                public void onSuccess(Response<SchoolRollNameGetSecondInfo> response) {
                    if (response.body().getCode() == 702) {
                        List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> member = response.body().getData().getMember();
                        newStudentIdCard(member, response.body().getData().getMember().get(0).error_type + "");
                        return;
                    }
                    if (response.body().getCode() != 200) {
                        ToastUtil.makeText(response.body().error);
                        return;
                    }
                    if (response.body().getData().getMsg() != null) {
                        ToastUtil.makeText(response.body().getData().getMsg());
                    }

                    SharedPreferencesUtil.putString(context, "default_change", "1");
                    if (IdentityChoseActivity.instance != null) {
                        IdentityChoseActivity.instance.finish();
                    }
                    if (StudentChangActivity.Companion.getStudentChangActivity() != null) {
                        StudentChangActivity.Companion.getStudentChangActivity().finish();
                    }

                    EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT);
                    // When the server sets start, the student-type screen opens and this activity
                    // stays open. Otherwise the ID-card screen opens and this activity finishes.
                    if (response.body().getData().start) {
                        StudentTypeActivity.Companion.start(NewAddStudentStatusActivity.this, response.body().getData().start, response.body().getData().has_package, mPreset, zm_id);
                    } else {
                        StudentIdCardActivity.Companion.start(NewAddStudentStatusActivity.this, StudentIdCardActivity.Companion.getID_CARD());
                        NewAddStudentStatusActivity.this.finish();
                    }

                }
            });
        } else {
            ToastUtil.makeText(context, "请完善学籍信息！");
        }
    }

    /**
     * Shows the full-screen region popup as a tab strip: a fixed province tab, a city tab and a
     * district tab that appears once a city is picked. It calls locationTask again so the
     * current-location row can be filled while the popup is open. Picking a district writes the
     * joined tab texts to tvArea and closes the popup.
     */
    private void dialogArea() {
        diaCity = LayoutInflater.from(this).inflate(R.layout.dialog_pop_school_area, ll_content, false);
        actv_location_view = diaCity.findViewById(R.id.actv_location_);
        locationTask();

        final PopupWindow popupWindow = new PopupWindow(diaCity,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        tabLayout = diaCity.findViewById(R.id.dia_tab);
        final MyRecyclervVew rvDia = diaCity.findViewById(R.id.dia_rv);
        rvDia.setLayoutManager(new LinearLayoutManager(this));
        rvDia.setAdapter(areaAdapter);

        tabLayout.addTab(tabLayout.newTab().setText("湖南省"));
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        // TabLayout's first child is its internal strip of tab views, indexed like the tabs. The
        // province tab view is made unclickable, so the selection listener only sees positions 1
        // and 2.
        final LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        View view = tabStrip.getChildAt(0);
        if (view != null) {
            view.setClickable(false);
        }
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.sp_exposure_select));
        tabStrip.setDividerPadding(0);
        // Dims the activity window behind the popup; popDismiss restores full opacity.
        setBackgroundAlpha(0.5f);


        popupWindow.showAtLocation(diaCity, Gravity.BOTTOM, 0, 0);

        // Starts on the city tab. The listener is attached afterwards, so this selection does not
        // run it.
        tabLayout.getTabAt(1).select();

        diaCity.findViewById(R.id.actv_area_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss(popupWindow);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Going back to the city tab resets its label and hides the district tab view
                // instead of removing it, so a later city pick can show it again.
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).setText("请选择");
                    if (tabLayout.getTabCount() > 2) {
                        tabStrip.getChildAt(2).setVisibility(View.GONE);
                    }
                    rvDia.setAdapter(areaAdapter);
                } else if (tab.getPosition() == 2) {
                    rvDia.setAdapter(areaChildAdapter);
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
                areaName = areaAdapter.getData().get(position).getArea_name();
                city_select_id = areaAdapter.getData().get(position).getArea_id();
                school_roll_write_area_city = areaAdapter.getData().get(position).getArea_name();
                tabLayout.getTabAt(1).setText(areaName);
                // The first city pick adds the district tab; later picks reuse the hidden one.
                // Selecting it switches the list to areaChildAdapter, which then gets the
                // districts of that city.
                if (tabLayout.getTabCount() < 3) {
                    tabLayout.addTab(tabLayout.newTab().setText("请选择"));
                } else {
                    tabStrip.getChildAt(2).setVisibility(View.VISIBLE);

                }
                tabLayout.getTabAt(2).select();
                areaChildAdapter.setNewData(areaAdapter.getData().get(position).getArea_child());
            }
        });
        areaChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabLayout.getTabAt(2).setText(areaChildAdapter.getData().get(position).getArea_name());
                street_select_id = areaChildAdapter.getData().get(position).getArea_id();
                school_roll_write_area_street = areaChildAdapter.getData().get(position).getArea_name();
                // A manual district pick stops locating so a late fix does not overwrite the
                // choice.
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                }
                StringBuilder areas = new StringBuilder();
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    areas.append(tabLayout.getTabAt(i).getText() + "　");
                }
                if (!tvArea.getText().toString().equals(areas.toString())) {
                    tvSchool.setText("");
                    tvGradeAndSchool.setText("");
                }
                tvArea.setText(areas);
                popDismiss(popupWindow);
            }
        });
        actv_location_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss(popupWindow);
                // Restores the ids from the last Hunan location fix; the name fields were already
                // set by that same fix.
                street_select_id = new_street_select_id;
                city_select_id = new_city_select_id;
                tvArea.setText("湖南省　" + actv_location_view.getText().toString());
            }
        });
    }


    private AppCompatTextView actvTitle, actvCreaGrade, actvClass, actvName, actvIdCard;
    private AppCompatImageView acivSchoolCancle, acivSchoolCommit;

    /**
     * Binds the views shared by the new-student and ID-verification popup layouts; views absent
     * from the inflated layout come back null.
     */
    private void initView(View view) {
        actvTitle = view.findViewById(R.id.actv_title_);
        actvCreaGrade = view.findViewById(R.id.actv_crea_grade);
        actvClass = view.findViewById(R.id.actv_class_);
        actvName = view.findViewById(R.id.actv_name_);
        actvIdCard = view.findViewById(R.id.actv_id_card_);
        acivSchoolCancle = view.findViewById(2131296374);
        acivSchoolCommit = view.findViewById(2131296375);
    }

    /**
     * Confirmation popup for preset "1". It echoes school, grade/class, name and a masked ID
     * (first 3 characters, 11 asterisks, then from index 14 on). Confirming calls
     * initCommit(false, true), which runs the preset grade check before completeAdd.
     */
    private void newStudentRoll() {
        View vNewStudReg = LayoutInflater.from(this).inflate(R.layout.dialog_pop_student_roll, null);
        initView(vNewStudReg);
        final PopupWindow popupWindow = new PopupWindow(vNewStudReg,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);


        actvCreaGrade.setText(tvSchool.getText());
        actvClass.setText(tvGradeAndSchool.getText());
        actvName.setText(mAcedStudentName.getText().toString());
        if (!aced_id_card.getText().toString().isEmpty()) {
            actvIdCard.setText(aced_id_card.getText().toString().substring(0, 3) + "***********" + aced_id_card.getText().toString().substring(14));
        }


        setBackgroundAlpha(0.5f);


        popupWindow.showAtLocation(vNewStudReg, Gravity.BOTTOM, 0, 0);
        acivSchoolCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss(popupWindow);
            }
        });
        acivSchoolCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss(popupWindow);
                initCommit(false, true);
            }
        });
    }

    /**
     * ID-verification popup shown for code 702, built from the first returned member; an empty or
     * null list shows nothing. The close view only dismisses it. The service button opens customer
     * service and files a check request. The commit view opens IdCardUpActivity to upload card
     * images.
     */
    private void newStudentIdCard(List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> member, final String error_type) {
        if (member == null || member.isEmpty()) {
            return;
        }
        SchoolRollNameGetSecondInfo.DataBean.MemberBean memberBean = member.get(0);
        View vNewStudReg = LayoutInflater.from(this).inflate(R.layout.dialog_pop_student_id_card, null);
        initView(vNewStudReg);
        final PopupWindow popupWindow = new PopupWindow(vNewStudReg,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(vNewStudReg, Gravity.BOTTOM, 0, 0);
        ((AppCompatTextView) vNewStudReg.findViewById(R.id.actv_content_)).setText("您的身份证需要更进一步验证\n   \n您可以选择自助验证\n \n或联系在线客服");
        vNewStudReg.findViewById(R.id.actv_id_card_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss(popupWindow);
            }
        });
        // Opens customer service with a text that summarises school, grade, class, name and the
        // real ID number, then posts a check request with check_type "1" and empty image fields.
        // The activity finishes right after sending, without waiting for the reply; a success only
        // posts UPSTUDENT.
        vNewStudReg.findViewById(2131296335).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss(popupWindow);

                ServiceUtils.Companion.startService(NewAddStudentStatusActivity.this, "身份证验证", "", "", "", "", "身份证验证:\n学校:" + input_school + "\n年级:" + input_grade + "\n班级:" + input_class + "\n姓名:" + mAcedStudentName.getText().toString().trim() + "\n身份证:" + new_id_caed);

                HttpParams httpParams = new HttpParams();
                httpParams.put("check_type", "1", new boolean[0]);
                httpParams.put("error_type", error_type, new boolean[0]);//错误码  error_type
                httpParams.put("member_id_card", new_id_caed, new boolean[0]);//会员身份证号
                httpParams.put("id_card_front", "", new boolean[0]);
                httpParams.put("id_card_back", "", new boolean[0]);
                httpParams.put("class_id", class_select_id, new boolean[0]);//班级id
                httpParams.put("zm_id", memberBean.getZm_id(), new boolean[0]);
                // m_id is added only when a record id is known; zm_id always comes from the
                // returned member.
                if (!zm_id.isEmpty()) {
                    httpParams.put("m_id", zm_id, new boolean[0]);
                }
                httpParams.put("member_class", class_select_id, new boolean[0]);//班级id
                httpParams.put("member_grade", grade_select_id, new boolean[0]);//年级id
                httpParams.put("member_school_id", school_select_id, new boolean[0]);//学校id
                httpParams.put("preset", memberBean.preset, new boolean[0]);
                httpParams.put("member_truename", mAcedStudentName.getText().toString().trim(), new boolean[0]);//会员名字

                OkUtil.postRequest(IOConstant.CHECK_MEMBER_IDCARD, this, httpParams, new DialogCallback<EditMyHeadInfo>(null) {
                    @Override
                    public void onSuccess(Response<EditMyHeadInfo> response) {
                        EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT);

                    }
                });
                finish();
            }
        });
        vNewStudReg.findViewById(R.id.actv_commit_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss(popupWindow);
                // preset is compared through string concatenation, so the check works whatever
                // type the bean stores. For presets 1 and 2 the member is first overwritten with
                // the current on-screen selections.
                if ("1".equals("" + memberBean.preset) || "2".equals("" + memberBean.preset)) {
                    memberBean.setMember_school_name(input_school);
                    memberBean.setMember_id_card(new_id_caed);
                    memberBean.setMember_grade_name(input_grade);
                    memberBean.setMember_class_name(input_class);
                    memberBean.setMember_truename(mAcedStudentName.getText().toString().trim());
                    memberBean.setMember_school_id(school_select_id);
                    memberBean.setMember_class(class_select_id);
                    memberBean.setMember_grade(grade_select_id);
                }
                SchoolRollWriteInfoInfo data = new SchoolRollWriteInfoInfo();
                // A new local bean, shadowing the field, carries what the upload screen needs,
                // including error_type and the current record id as m_id.
                SchoolRollWriteInfoInfo.MemberBean finally_data = new SchoolRollWriteInfoInfo.MemberBean();
                finally_data.setMember_truename(mAcedStudentName.getText().toString().trim());
                finally_data.setMember_class(memberBean.getMember_class());
                finally_data.setZm_id(memberBean.getZm_id());
                finally_data.setMember_id_card(memberBean.getMember_id_card());
                finally_data.error_type = error_type;
                finally_data.setPreset("" + memberBean.preset);
                finally_data.setM_id(zm_id);
                finally_data.setMember_grade(memberBean.getMember_grade());
                finally_data.setMember_school_id(memberBean.getMember_school_id());
                data.setMember(finally_data);
                IdCardUpActivity.Companion.start(NewAddStudentStatusActivity.this, data);
            }
        });
    }


    /**
     * Grade/class popup built on the region layout, with the header retitled and the location row
     * hidden. The class tab is unclickable until a grade is picked. Picking a class writes
     * "grade/class" to tvGradeAndSchool and closes the popup.
     */
    private void dialogClass(SchoolRollWriteGradeAndClassListInfo data) {
        View diaClass = LayoutInflater.from(this).inflate(R.layout.dialog_pop_school_area, null);
        final PopupWindow popupWindow = new PopupWindow(diaClass,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ((AppCompatTextView) diaClass.findViewById(R.id.actv_area_)).setText("请选择所在年级/班级");
        ((AppCompatTextView) diaClass.findViewById(R.id.actv_location_)).setVisibility(View.GONE);
        tabLayoutClass = diaClass.findViewById(R.id.dia_tab);
        final MyRecyclervVew rvDia = diaClass.findViewById(R.id.dia_rv);
        rvDia.setLayoutManager(new LinearLayoutManager(this));
        rvDia.setAdapter(gradeAdapter);

        tabLayoutClass.addTab(tabLayoutClass.newTab().setText("请选择年级"));
        tabLayoutClass.addTab(tabLayoutClass.newTab().setText("请选择班级"));
        final LinearLayout tabStrip = (LinearLayout) tabLayoutClass.getChildAt(0);
        tabStrip.getChildAt(1).setClickable(false);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.sp_exposure_select));
        tabStrip.setDividerPadding(0);
        setBackgroundAlpha(0.5f);


        popupWindow.showAtLocation(diaClass, Gravity.BOTTOM, 0, 0);
        diaClass.findViewById(R.id.actv_area_).setOnClickListener(v -> popDismiss(popupWindow));
        tabLayoutClass.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // While the grade tab still shows its placeholder, any tab selection is refused
                // with a toast.
                if (TextUtils.equals(tabLayoutClass.getTabAt(0).getText(), "请选择年级")) {
                    ToastUtil.makeText("请选择年级");
                    return;
                }
                // Returning to the grade tab resets both labels and shows the grades again, so a
                // new class has to be picked.
                if (tab.getPosition() == 0) {
                    tabLayoutClass.getTabAt(0).setText("请选择年级");
                    tabLayoutClass.getTabAt(1).setText("请选择班级");
                    rvDia.setAdapter(gradeAdapter);
                } else if (tab.getPosition() == 1) {
                    rvDia.setAdapter(classAdapter);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting the class tab here runs the tab listener; because the grade tab now carries
        // the grade name, it passes the placeholder check and switches the list to classAdapter
        // before the classes are loaded.
        gradeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            grade_select_id = gradeAdapter.getData().get(position).getGrade_id();
            input_grade = gradeAdapter.getData().get(position).getGrade_name();
            tabLayoutClass.getTabAt(0).setText(gradeAdapter.getData().get(position).getGrade_name());
            tabStrip.getChildAt(1).setClickable(true);
            tabLayoutClass.getTabAt(1).select();
            classAdapter.setNewData(gradeAdapter.getData().get(position).getClass_data());
        });
        classAdapter.setOnItemClickListener((adapter, view12, position) -> {
            class_select_id = classAdapter.getData().get(position).getClass_id();
            input_class = classAdapter.getData().get(position).getClass_name();
            tvGradeAndSchool.setText(tabLayoutClass.getTabAt(0).getText() + "/" + classAdapter.getData().get(position).getClass_name());
            popDismiss(popupWindow);
        });
    }

    /**
     * Restores window opacity only when the popup is still showing, so a repeated dismiss does not
     * touch the alpha.
     */
    private void popDismiss(PopupWindow popupWindow) {
        if (popupWindow.isShowing()) {
            setBackgroundAlpha(1.0f);
            popupWindow.dismiss();
        }
    }


    /**
     * Shows a server message; on confirm, code 1 re-submits through completeAdd (after a 301 set
     * is_sure to "1"), while other codes are only informational.
     */
    private void errorDialog(String msg, int code) {

        new DialogUtils().show(msg, this).setHeight(200).setContentGrivate().setExecute(new DialogUtils.ExecuteImpl() {
            @Override
            public void onConfirm() {
                if (code == 1) {
                    completeAdd();
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 编辑更多状态并提交
     */
    private void editStudentStatus() {
        // Builds the same parameters as completeAdd but posts to the edit endpoint.
        String user_id = SharedPreferencesUtil.getString(context, "yd_user_id", "");
        String areaFinally = "";
        if (TextUtils.isEmpty(school_roll_write_area_street)) {
            areaFinally = school_roll_write_area_city;
        } else {
            areaFinally = school_roll_write_area_city + "  " + school_roll_write_area_street;
        }

        String student_name = mAcedStudentName.getText().toString().trim();
        String student_id = finally_data.getMember_mobile();
        String native_place = finally_data.getMember_native_place();
        String address = finally_data.getMember_address();

        if (!TextUtils.isEmpty(areaFinally) &&
                !TextUtils.isEmpty(input_school) &&
                !TextUtils.isEmpty(input_grade) &&
                !TextUtils.isEmpty(input_class)) {
            HttpParams school_roll_write_info_request = new HttpParams();
            school_roll_write_info_request.put("token", token, new boolean[0]);
            school_roll_write_info_request.put(mPreset.equals("0") ? "zm_id" : "m_id", zm_id, new boolean[0]);
            school_roll_write_info_request.put("member_id", user_id, new boolean[0]);
            school_roll_write_info_request.put("member_truename", student_name, new boolean[0]);
            school_roll_write_info_request.put("member_mobile", student_id, new boolean[0]);
            school_roll_write_info_request.put("member_areaid", street_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_cityid", city_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_areainfo", areaFinally, new boolean[0]);

            school_roll_write_info_request.put("member_school_id", school_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_grade", grade_select_id, new boolean[0]);
            school_roll_write_info_request.put("member_class", class_select_id, new boolean[0]);

            school_roll_write_info_request.put("member_user_bind", member_user_bind, new boolean[0]);

            school_roll_write_info_request.put("member_school_name", input_school, new boolean[0]);
            school_roll_write_info_request.put("member_grade_name", input_grade, new boolean[0]);
            school_roll_write_info_request.put("member_class_name", input_class, new boolean[0]);
            school_roll_write_info_request.put("member_native_place", native_place, new boolean[0]);
            school_roll_write_info_request.put("member_id_card", new_id_caed, new boolean[0]);
            school_roll_write_info_request.put("member_address", address, new boolean[0]);

            school_roll_write_info_request.put("member_parent_type", finally_data.getMember_parent_type(), new boolean[0]);

            school_roll_write_info_request.put("member_parent_phone", finally_data.getMember_parent_phone(), new boolean[0]);
            school_roll_write_info_request.put("member_parent_name", finally_data.getMember_parent_name(), new boolean[0]);
            school_roll_write_info_request.put("member_enrollment_number", finally_data.getMember_enrollment_number(), new boolean[0]);
            school_roll_write_info_request.put("member_student_number", finally_data.getMember_student_number(), new boolean[0]);
            school_roll_write_info_request.put("member_nation_id", finally_data.getMember_nation_id(), new boolean[0]);
            school_roll_write_info_request.put("member_nation_name", finally_data.getMember_nation_name(), new boolean[0]);
            school_roll_write_info_request.put("member_sex", finally_data.getMember_sex(), new boolean[0]);
            school_roll_write_info_request.put("member_birth_time", finally_data.getMember_birth_time(), new boolean[0]);

            school_roll_write_info_request.put("preset", mPreset, new boolean[0]);
            school_roll_write_info_request.put("is_sure", is_sure, new boolean[0]);
            school_roll_write_info_request.put("student_avatar", finally_data.student_avatar, new boolean[0]);
            school_roll_write_info_request.put("edition", "20180920", new boolean[0]);

            // Response codes steer the follow-up. 301 asks for confirmation and then re-submits
            // through completeAdd. 302 is informational. 300 asks for an ID card number and saves
            // through completeAdd. 702 opens ID verification. Other non-200 codes show the error.
            // 200 closes the related screens, sets the "default_change" and "schoolroll_change"
            // flags, posts UPSTUDENT and finishes.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_edit", this, school_roll_write_info_request, new DialogCallback<SchoolRollNameGetSecondInfo>(this, true, false) {
                @Override
                public void onError(Response<SchoolRollNameGetSecondInfo> response) {
                    // onError reads getData() only when the response carries a body.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getMsg() != null) {
                        ToastUtil.makeText(response.body().getData().getMsg());
                    }
                    // The error event is posted only while that screen's static context is set.
                    if (SchoolRollWriteSecondNameSecondActivity.context != null) {
                        EventBus.getDefault().post("student_edit_error");
                    }
                }

                @Override
                public void onSuccess(Response<SchoolRollNameGetSecondInfo> response) {
                    SchoolRollNameGetSecondInfo body = response.body();
                    if (body.getCode() == 301) {
                        is_sure = "1";
                        if (body.getData().getMsg() != null) {
                            errorDialog(body.getData().getMsg(), 1);
                        }
                    } else if (body.getCode() == 302) {
                        if (body.getData().getMsg() != null) {
                            errorDialog(body.getData().getMsg(), 2);
                        }
                    } else if (body.getCode() == 300) {
                        final AlertDialogUtils alertDialogUtils = new AlertDialogUtils(NewAddStudentStatusActivity.this);
                        alertDialogUtils.setTitle("请您填入学生身份证号,或联系客服400-555-0123。以便更快完成关联!", "#C91B1D", 20.0f)
                                .setDeleteIsGone(View.GONE)
                                .setStudetnIdCardIsGone(View.VISIBLE)
                                .setContent("学生身份证号:");
                        alertDialogUtils.show();
                        // The dialog stays open while the input is empty or fails
                        // KotlinUtilsKt.isIDCard; a valid number replaces new_id_caed before the
                        // save.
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
                                alertDialogUtils.getAlertDialog().dismiss();
                                new_id_caed = alertDialogUtils.getStudetnIdCard();
                                completeAdd();
                            }

                            @Override
                            public void onEditStudentCodeCancel() {

                            }
                        });
                    } else if (body.getCode() == 702) {
                        List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> member = body.getData().getMember();
                        newStudentIdCard(member, member.get(0).error_type + "");
                    } else {
                        if (body.getCode() != 200) {
                            ToastUtil.makeText(body.error, 17);
                            return;
                        }
                        ToastUtil.makeText(body.getData().getMsg());
                        if (SchoolRollWriteSecondNameSecondActivity.context != null) {
                            SchoolRollWriteSecondNameSecondActivity.context.finish();
                        }
                        if (StudentEditActivity.Companion.getStudentEditActivity() != null) {
                            StudentEditActivity.Companion.getStudentEditActivity().finish();
                        }
                        if (IdentityChoseActivity.instance != null) {
                            IdentityChoseActivity.instance.finish();
                        }
                        SharedPreferencesUtil.putString(context, "default_change", "1");
                        SharedPreferencesUtil.putString(context, "schoolroll_change", "1");
                        EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT);
                        NewAddStudentStatusActivity.this.finish();
                    }
                }
            });
        } else {
            ToastUtil.makeText(context, "请完善学籍信息！");
        }
    }

    /**
     * Candidates from the last match response; it is cleared and refilled on each one, and chooser
     * row indexes point into it.
     */
    private List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> nameGetInfo_list = new ArrayList<>();

    /**
     * Fetches the region tree; the reload hook repeats the same request, and a success hands the
     * payload to handleAreaListInfo.
     */
    private void getSchoolWriteAreaList() {
        HttpParams areaList = new HttpParams();
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=area_list", this, areaList, new DialogCallback<ResponseBean<SchoolRollWriteAreaListInfo>>(this, true, true) {
            @Override
            public void onReLoading() {
                super.onReLoading();
                getSchoolWriteAreaList();
            }

            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteAreaListInfo>> response) {
                ResponseBean<SchoolRollWriteAreaListInfo> body = response.body();
                handleAreaListInfo(body.data);

            }
        });
    }


    /**
     * Fetches grades with nested classes for school_select_id. The popup opens only if at least
     * one grade comes back; otherwise a toast reports that no class data exists.
     */
    private void getGradeAndClassInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("school_id", school_select_id, new boolean[0]);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=school&op=get_grade_class", this, httpParams, new DialogCallback<ResponseBean<SchoolRollWriteGradeAndClassListInfo>>(this, true, true) {
            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteGradeAndClassListInfo>> response) {
                ResponseBean<SchoolRollWriteGradeAndClassListInfo> body = response.body();
                SchoolRollWriteGradeAndClassListInfo data = body.data;
                gradeAdapter.setNewData(data.getGrade_list());
                if (!data.getGrade_list().isEmpty()) {
                    dialogClass(data);
                } else {
                    ToastUtil.makeText("暂无班级信息", 17);
                }
            }
        });
    }

    /**
     * Feeds the city list, keeps it for checkAddress and caches it as JSON under "sp_area_list".
     */
    private void handleAreaListInfo(SchoolRollWriteAreaListInfo data) {
        areaAdapter.setNewData(data.getArea_list());
        area_list = data.getArea_list();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        SharedPreferencesUtil.putString(context, "sp_area_list", json);
    }

    /**
     * Sets up the title bar (the right-hand submit text is styled but hidden) and makes the
     * service hint open customer service.
     */
    private void init() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("学籍信息绑定");
        tvTitlebarRight.setVisibility(View.GONE);
        tvTitlebarRight.setText("提交");
        tvTitlebarRight.setTextColor(Color.parseColor("#ee1d23"));
        actv_service.setText(TextColorUtils.setTextRightColor("班级无此学籍信息时,请联系", "在线客服"));
        actv_service.setOnClickListener(view ->
                ServiceUtils.Companion.startService(NewAddStudentStatusActivity.this, "", "", "学籍信息", "", ""));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject binds the annotated views.
        setContentView(R.layout.activity_school_roll_write_second);
        upNewStudentAddEdit = this;
        ButterKnife.inject(this);
        context = this;
        newAddStudentStatusActivity = this;
        // Locating starts before the area list arrives, so checkAddress can run before area_list
        // is filled and then returns early.
        locationTask();
        tv_area_.setText(TextColorUtils.setTextColor("*", " 地区"));
        tv_school_.setText(TextColorUtils.setTextColor("*", " 就读学校"));
        tv_grade_and_school_.setText(TextColorUtils.setTextColor("*", "年级/班级"));
        tv_name_.setText(TextColorUtils.setTextColor("*", " 学生姓名"));
        tv_id_caard_.setText(TextColorUtils.setTextColor("　", "身份证"));
        // All four adapters exist before the area request is sent, since its callback and the
        // popups use them.
        areaAdapter = new AreaAdapter();
        areaChildAdapter = new AreaChildAdapter();
        gradeAdapter = new GradeAdapter();
        classAdapter = new ClassAdapter();

        token = SharedPreferencesUtil.getToken();
        // These extras are read with casts, so the launcher has to supply zm_id and
        // member_user_bind as Strings.
        zm_id = (String) getIntent().getExtras().get("zm_id");
        member_user_bind = (String) getIntent().getExtras().get("member_user_bind");
        mPreset = getIntent().getStringExtra("preset");
        mCode = getIntent().getIntExtra("code", 0);
        // A "type" extra stored as a String reads back here as the default 0.
        type = getIntent().getIntExtra("type", 0);
        is_add = getIntent().getBooleanExtra("is_add", false);

        rl_all.setVisibility(View.GONE);

        // Each inserted chunk must wholly match ASCII letters, "|" or ideographs from u4e00 to
        // u9fa5; a chunk with any other character is dropped whole (returning "") and a match is
        // kept as typed (returning null). A deletion's empty source also returns "", which removes
        // nothing. Pasting "Ann1" is therefore dropped entirely.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5]+");
            Matcher matcher = pattern.matcher(source.toString());
            if (!matcher.matches()) {
                return "";
            }
            return null;
        };
        mAcedStudentName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});

        getSchoolWriteAreaList();
        finally_data = new SchoolRollWriteInfoInfo.MemberBean();
        aced_id_card.setTransformationMethod(new AllReplaceTransformationMethod());
        init();
        aced_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().contains("*****")) {
                    new_id_caed = s.toString();
                }
            }
        });
    }

    private AreaAdapter areaAdapter;
    private AreaChildAdapter areaChildAdapter;
    private String areaName;

    /**
     * List adapter for cities; it shows each area name in the shared row layout.
     */
    class AreaAdapter extends BaseQuickAdapter<SchoolRollWriteAreaListInfo.AreaListBean, BaseViewHolder> {

        public AreaAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteAreaListInfo.AreaListBean item) {
            helper.setText(R.id.actv_address, item.getArea_name());
        }
    }

    /**
     * List adapter for the districts of the picked city.
     */
    class AreaChildAdapter extends BaseQuickAdapter<SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean, BaseViewHolder> {

        public AreaChildAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteAreaListInfo.AreaListBean.AreaChildBean item) {
            helper.setText(R.id.actv_address, item.getArea_name());
        }
    }

    /**
     * List adapter for grades; each grade carries the class list loaded on pick.
     */
    class GradeAdapter extends BaseQuickAdapter<SchoolRollWriteGradeAndClassListInfo.GradeListBean, BaseViewHolder> {

        public GradeAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteGradeAndClassListInfo.GradeListBean item) {
            helper.setText(R.id.actv_address, item.getGrade_name());
        }
    }

    /**
     * List adapter for the classes of the picked grade.
     */
    class ClassAdapter extends BaseQuickAdapter<SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean, BaseViewHolder> {

        public ClassAdapter() {
            super(R.layout.item_school_roll_write_area_street_listview);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolRollWriteGradeAndClassListInfo.GradeListBean.ClassDataBean item) {
            helper.setText(R.id.actv_address, item.getClass_name());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the app settings screen opened by AppSettingsDialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            initLocation();
        }
        // The branches test resultCode, not requestCode. Code 10 carries a new area: it clears the
        // school and resets the grade/class label before applying the new names and ids.
        if (resultCode == 10) {
            if (data != null) {
                input_school = "";
                tvSchool.setText("请选择学校");
                if (!is_shengxue) {
                    input_class = "";
                    tvGradeAndSchool.setText("请选择年级/班级");
                } else {
                    input_class = "";
                    tvGradeAndSchool.setText(input_grade);
                }
                school_roll_write_area_city = (String) data.getExtras().get("school_roll_write_area_city");
                school_roll_write_area_street = (String) data.getExtras().get("school_roll_write_area_street");
                city_select_id = (String) data.getExtras().get("city_select_id");
                street_select_id = (String) data.getExtras().get("street_select_id");
                if (TextUtils.isEmpty(school_roll_write_area_street)) {
                    tvArea.setText(school_roll_write_area_city);
                } else {
                    tvArea.setText(school_roll_write_area_city + "  " + school_roll_write_area_street);
                }
            }
        }
        // Code 11 is the school picker's result: it resets the class and stores the school id and
        // name.
        if (resultCode == 11) {
            if (data != null) {
                if (!is_shengxue) {
                    input_class = "";
                    tvGradeAndSchool.setText("请选择年级/班级");
                } else {
                    input_class = "";
                    tvGradeAndSchool.setText(input_grade);
                }

                school_select_id = (String) data.getExtras().get("school_select_id");
                input_school = (String) data.getExtras().get("input_school");
                tvSchool.setText(input_school);
            }
        }
        if (resultCode == 12) {
            if (data != null) {
                grade_select_id = (String) data.getExtras().get("grade_select_id");
                input_grade = (String) data.getExtras().get("input_grade");
                class_select_id = (String) data.getExtras().get("class_select_id");
                input_class = (String) data.getExtras().get("input_class");
                tvGradeAndSchool.setText(input_grade + "/" + input_class);
            }
        }

        // Codes 13 and 14 replace finally_data wholesale. Code 14 also labels parent type "1", "2"
        // and "3" as father, mother and other relative; other values leave the label unchanged.
        if (resultCode == 13) {
            if (data != null) {
                finally_data = (SchoolRollWriteInfoInfo.MemberBean) data.getExtras().get("finally_data");
            }
        }
        if (resultCode == 14) {
            if (data != null) {
                finally_data = (SchoolRollWriteInfoInfo.MemberBean) data.getExtras().get("finally_data");
                String member_parent_type = finally_data.getMember_parent_type();
                if (!TextUtils.isEmpty(member_parent_type)) {
                    if (member_parent_type.equals("1")) {
                        tvParent.setText("父亲");
                    } else if (member_parent_type.equals("2")) {
                        tvParent.setText("母亲");
                    } else if (member_parent_type.equals("3")) {
                        tvParent.setText("其他亲属");
                    }
                }
            }
        }
        // Code 16 replaces the preset and fills the name field.
        if (resultCode == 16) {
            if (data != null) {
                mPreset = data.getStringExtra("preset");
                mName = data.getStringExtra("name");
                mAcedStudentName.setText(mName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending OkGo requests tagged with this activity so callbacks do not run after it
        // is destroyed, then releases the location client.
        OkGo.getInstance().cancelTag(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        setResult(18);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports result 18 to the caller like the title-bar back button; the event is still
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(18);
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gate before saving. When the preset is "1" the grade id must parse as 1, 7 or 10, so grade 8
     * shows the dialog and stops. Both later branches end in completeAdd, since showCommitDialog
     * calls it directly.
     */
    private void initCommit(boolean is_match, boolean showDialog) {
        //有预置的情况 如果选择的不是 1,7,10 年级就提示
        if (mPreset.equals("1") && Integer.valueOf(grade_select_id) != 1 && Integer.valueOf(grade_select_id) != 7 && Integer.valueOf(grade_select_id) != 10) {
            new DialogUtils().show("学籍预置（新增）只针对小一、初一、高一新生", this).setHeight(200).setContentGrivate().setCancelVisibility(View.GONE).setExecute(new DialogUtils.ExecuteImpl() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }

        if (showDialog) {
            showCommitDialog(is_match);
        } else {
            completeAdd();
        }
    }

    private void showCommitDialog(boolean is_match) {
        completeAdd();
    }


    /**
     * Validates area, school, grade/class and name in that order, plus the ID number only when one
     * was entered, and then asks the server for matching students. The reply drives the rest of
     * the commit flow.
     */
    private void toMatch() {

        if (tvArea.getText().toString().isEmpty()) {
            ToastUtil.makeText("请选择地区", 17);
            return;
        }
        if (tvSchool.getText().toString().isEmpty()) {
            ToastUtil.makeText("请选择就读学校", 17);
            return;
        }
        if (TextUtils.isEmpty(school_select_id) || TextUtils.isEmpty(grade_select_id) || TextUtils.isEmpty(class_select_id)) {
            ToastUtil.makeText("请选择所在年级/班级", 17);
            return;
        }
        String str_student_name = mAcedStudentName.getText().toString().trim();
        if (TextUtils.isEmpty(str_student_name)) {
            ToastUtil.makeText("请输入姓名", 17);
            return;
        }

        if (!TextUtils.isEmpty(new_id_caed)) {
            boolean idCard = KotlinUtilsKt.isIDCard(new_id_caed);
            if (!idCard) {
                ToastUtil.makeText("请输入正确的身份证号", 17);
                return;
            }
        }
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token, new boolean[0]);
        httpParams.put("member_school_id", school_select_id, new boolean[0]);
        httpParams.put("member_grade", grade_select_id, new boolean[0]);
        httpParams.put("member_class", class_select_id, new boolean[0]);
        httpParams.put("member_truename", str_student_name, new boolean[0]);
        httpParams.put("member_id_card", new_id_caed, new boolean[0]);
        httpParams.put("edition", "20180920", new boolean[0]);

        // A pending "no_member" value from the chooser is sent once and then cleared.
        if (add_switchNoStudent != null && !add_switchNoStudent.isEmpty()) {
            httpParams.put("no_member", add_switchNoStudent, new boolean[0]);
        }
        add_switchNoStudent = "";

        String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=new_get_student_name";
        OkUtil.postRequest(url, this, httpParams, new DialogCallback<SchoolRollNameGetSecondInfo>(this, true) {
            @Override
            public void onSuccess(Response<SchoolRollNameGetSecondInfo> response) {
                SchoolRollNameGetSecondInfo body = response.body();
                // Code 400 stops with the server error. Otherwise the candidate list is replaced
                // before 702 (ID verification) or 701 (student-change screen for the first
                // candidate, with its class set to the selected one) is handled.
                if (body.getCode() == 400) {
                    ToastUtil.makeText(response.body().error, 17);
                    return;
                }
                SchoolRollNameGetSecondInfo.DataBean data = body.getData();
                List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> member = data.getMember();
                if (nameGetInfo_list != null) {
                    nameGetInfo_list.clear();
                }
                nameGetInfo_list.addAll(member);
                if (body.getCode() == 702) {
                    newStudentIdCard(nameGetInfo_list, member.get(0).error_type + "");
                    return;
                } else if (body.getCode() == 701) {
                    nameGetInfo_list.get(0).setMember_class(class_select_id);
                    StudentChangActivity.Companion.start(NewAddStudentStatusActivity.this, nameGetInfo_list.get(0), tvSchool.getText().toString(), tvGradeAndSchool.getText().toString(), class_select_id, new_id_caed);
                    return;
                }

                add_switch = data.getAdd_switch();
                String msg = data.getMsg();
                // A non-empty candidate list forces preset "0"; only an empty list takes the
                // preset from the server.
                if (data.getMember() == null || data.getMember().size() != 0) {
                    mPreset = "0";

                } else {
                    mPreset = data.getPreset();
                }
                // Preset "1" treats the student as new: the record id is dropped and the
                // new-student confirmation is shown.
                if (mPreset.equals("1")) {
                    zm_id = "";
                    newStudentRoll();
                } else {
                    if (nameGetInfo_list == null) {
                        return;
                    }
                    // For add_switch 3, 4 or 5 the chooser gets its own callback. Its last row
                    // re-runs the match with no_member set. Under "3" another row opens the
                    // student-change screen; otherwise it saves that candidate.
                    if (add_switch.equals("3") || add_switch.equals("4") || add_switch.equals("5")) {
                        studentNewsDialog = new StudentNewsDialog(NewAddStudentStatusActivity.this);
                        studentNewsDialog.show();
                        studentNewsDialog.setDatas(nameGetInfo_list);
                        studentNewsDialog.bootom(NewAddStudentStatusActivity.this);
                        if ("3".equals(add_switch)) {
                            studentNewsDialog.getActv_().setText("请问您是从以下学校毕业的吗?");
                        }
                        studentNewsDialog.getStudentSleectAdapter().setNameCallBack(new StudentSleectAdapter.onCallBackImpl() {
                            @Override
                            public void getPosition(int i) {
                                studentNewsDialog.dismiss();
                                if (i == studentNewsDialog.getDatas().size() - 1) {
                                    add_switchNoStudent = add_switch;
                                    toMatch();
                                } else {
                                    if (add_switch.equals("3")) {
                                        StudentChangActivity.Companion.start(NewAddStudentStatusActivity.this, nameGetInfo_list.get(i), tvSchool.getText().toString(), tvGradeAndSchool.getText().toString(), class_select_id, new_id_caed);
                                        return;
                                    }
                                    autoSaveData(i, true);
                                }
                            }
                        });

                    } else {
                        // Without a special add_switch, one candidate is saved at once, several
                        // open the name chooser, and none shows the server message.
                        if (nameGetInfo_list.size() == 1) {
                            autoSaveData(0, true);
                        } else if (nameGetInfo_list.size() > 1) {
                            EqualName();
                        } else {
                            ToastUtil.makeBgText(NewAddStudentStatusActivity.this, msg);
                        }
                    }
                }
            }
        });

    }

    /**
     * Row callback from the EqualName chooser. The last row re-runs toMatch with add_switch as
     * no_member, and any other row saves that candidate.
     */
    @Override
    public void getPosition(int i) {
        studentNewsDialog.dismiss();
        if (i == studentNewsDialog.getDatas().size() - 1) {
            add_switchNoStudent = add_switch;
            toMatch();
        } else {
            autoSaveData(i, false);
        }
    }

    /**
     * EasyPermissions calls this again once request 100 is granted, so locating starts without
     * another tap.
     */
    @AfterPermissionGranted(100)
    public void locationTask() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "允许程序开启手机定位", 100, perms);
        }

    }

    /**
     * Destroys any previous client first so only one client reports fixes. Then it starts a
     * high-accuracy client with a 2000 ms interval and address lookup, which supplies the
     * province, city and district the listener reads.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());//声明mlocationClient对象
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();//初始化定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mLocationClient.startLocation();//启动定位
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCountry();//国家信息
                    String province = amapLocation.getProvince();
                    String location_city = amapLocation.getCity();
                    String location_street = amapLocation.getDistrict();
                    //地区
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    amapLocation.getFloor();//获取当前室内定位的楼层
                    // Only fixes inside Hunan fill the area fields and preferences and run
                    // checkAddress. Other fixes hide the location row and store the province name
                    // with an empty district, which makes checkAddress return early.
                    if (province.contains("湖南")) {
                        SharedPreferencesUtil.putString(context, "location_city", location_city);
                        SharedPreferencesUtil.putString(context, "location_street", location_street);
                        school_roll_write_area_city = location_city;
                        school_roll_write_area_street = location_street;
                        new_province = province;
                        new_text_school_roll_write_area_city = location_city;
                        new_text_school_roll_write_area_street = location_street;
                        // the area dialog may not have been opened yet
                        if (actv_location_view != null) {
                            actv_location_view.setVisibility(View.VISIBLE);
                            actv_location_view.setText(new_text_school_roll_write_area_city + "　" + new_text_school_roll_write_area_street);
                        }
                        checkAddress();
                    } else {
                        if (actv_location_view != null) {
                            actv_location_view.setVisibility(View.GONE);
                        }
                        SharedPreferencesUtil.putString(context, "location_city", "湖南省");
                        SharedPreferencesUtil.putString(context, "location_street", "");
                    }

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtil.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    // For error codes 12 or 13 a settings dialog is shown once; returning from it
                    // restarts locating in onActivityResult.
                    if (amapLocation.getErrorCode() == 13 || amapLocation.getErrorCode() == 12) {
                        if (!cancleLocation) {
                            cancleLocation = true;
                            new AppSettingsDialog.Builder(NewAddStudentStatusActivity.this).setNegativeButton("取消").setPositiveButton("确定").setTitle("设置权限").setRationale("您需要在设置中打开定位权限！").build().show();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial hides the location row and marks the prompt as handled, so later location errors do
     * not open the settings dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        cancleLocation = true;
        if (actv_location_view != null) {
            actv_location_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so the granted or denied callbacks and the
        // @AfterPermissionGranted method run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @OnClick({2131297636, 2131298276, 2131298379, 2131298320, 2131298346, 2131298360, R.id.btn_commit, 2131296331, 2131298274, 2131298858})
    public void onViewClicked(View view) {
        // The school picker needs an area and returns through result code 11 with the chosen city
        // and district ids. The grade/class popup needs both an area and a school.
        switch (view.getId()) {
            case R.id.btn_commit:
                toMatch();
                break;
            case R.id.iv_titlebar_left:
                setResult(18);
                this.finish();
                break;
            case R.id.rl_area:
                dialogArea();
                break;
            case R.id.rl_school:
                if (checkReminder("1")) {
                    Intent intent = new Intent(context, SchoolRollWriteSecondSchoolActivity.class);
                    intent.putExtra("city_select_id", city_select_id);
                    intent.putExtra("street_select_id", street_select_id);
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.rl_grade_and_class:
                if (checkReminder("2")) {
                    getGradeAndClassInfo();
                }
                break;
        }
    }

    /**
     * Applies the alpha to the whole activity window; 0.5 dims it behind a popup and 1.0 restores
     * it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private int type;

    /**
     * Shows the animated loading GIF through Glide, or hides the loading overlay.
     */
    public void showLoadding(boolean is_show) {
        if (is_show) {
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.loading_img)
                    .into(ivLoading);
            llLoadding.setVisibility(View.VISIBLE);
        } else {
            llLoadding.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the screen with request code 1 and no "code" extra; the type goes in as a String.
     */
    public static void getInstance(Activity activity, String member_user_bind, String zm_id, String preset, String type, boolean is_add) {
        Intent intent = new Intent(activity, NewAddStudentStatusActivity.class);
        intent.putExtra("member_user_bind", member_user_bind);
        intent.putExtra("zm_id", zm_id);
        intent.putExtra("preset", preset);
        intent.putExtra("type", type);
        intent.putExtra("is_add", is_add);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Uses the given code both as the "code" extra and as the request code, and passes the type as
     * an int.
     */
    public static void getInstance(Activity activity, String member_user_bind, String zm_id, String preset, int type, int code, boolean is_add) {
        Intent intent = new Intent(activity, NewAddStudentStatusActivity.class);
        intent.putExtra("member_user_bind", member_user_bind);
        intent.putExtra("zm_id", zm_id);
        intent.putExtra("preset", preset);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("is_add", is_add);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Entry point for another screen that holds this activity as upNewStudentAddEdit. The returned
     * bean replaces finally_data, and its ID card, when non-null, replaces the real number before
     * the edit request is sent.
     */
    @Override
    public void upNewStudentAddEdit(@NotNull SchoolRollWriteInfoInfo.MemberBean data) {
        finally_data = data;
        if (finally_data.getMember_id_card() != null) {
            new_id_caed = finally_data.getMember_id_card();
        }
        editStudentStatus();
    }
}

/*
 * Shows a student-roll record so the guardian and student details can be edited, fills the form
 * from a record passed in the launching Intent, and sends the edited record back. onCreate reads
 * the record and an edit-permission menu from the extras. init then applies the locks, and
 * initFinallyData fills the views, masking some stored values with asterisks and tracking that
 * state in the is_star flags. Pickers for nation, relation and birth date, and the sex toggles,
 * write straight into finally_data, and the avatar picker stores the chosen image as Base64. The
 * match button copies the text back, restores masked originals and validates the phone. It then
 * either hands the record to the new-student callback or returns it with result code 13.
 */
package com.k12n.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.StudentSleectAdapter;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.customview.ToolBarView;
import com.k12n.expandable.SecondaryListAdapter;
import com.k12n.impl.UpNewStudentAddEditImpl;
import com.k12n.kactivity.StudentTypeActivity;
import com.k12n.presenter.net.bean.NationInfo;
import com.k12n.presenter.net.bean.SchoolRollNameGetSecondInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.AssetsUtils;
import com.k12n.util.Base64FileUtil;
import com.k12n.util.Glideutils;
import com.k12n.util.PopupDialogUtils;
import com.k12n.util.RegisterUtil;
import com.k12n.util.StudentNewsDialog;
import com.k12n.util.ToastUtil;
import com.k12n.wheelpicker.OptionPicker;
import com.lzy.okgo.OkGo;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 学籍修改
 */
public class SchoolRollWriteSecondNameSecondActivity extends BaseActivity implements StudentSleectAdapter.onCallBackImpl, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "SchoolRollWriteSecondNameActivity";
    /**
     * Event string. When this same instance is posted on the EventBus, onEventMainThred finishes
     * the screen.
     */
    public static final String STUDENT_EDIT = "student_edit";
    public static final String STUDENT_EDIT_ERROR = "student_edit_error";

    /**
     * Value of the "type" extra that sends the match button to the new-student callback instead of
     * returning an Activity result.
     */
    private static String new_add_student = "new_add_student";

    /**
     * From the "type" extra. The match handler calls equals on it, so it must be present when that
     * button is pressed.
     */
    private String mType;
    /**
     * From the "preset" extra. It is only passed back unchanged in autoSaveData's result.
     */
    private String mPreset;

    /**
     * Set by autoSaveData once a candidate record has been copied in. When it is true and is_look
     * is false, init fills the name field from the record's parent name.
     */
    private boolean is_auto_match;

    /**
     * Candidate ID from the "zm_id" extra. autoSaveData replaces it with the matched candidate's
     * ID and returns it in its result.
     */
    private String zm_id;

    /**
     * Birth-date picker. It is kept in a field because the buttons in its own layout call
     * returnData and dismiss on it.
     */
    private TimePickerView pvCustomTime;

    /**
     * Nation and relation pickers, held in fields for the same reason. Each tap builds a new
     * instance that replaces the previous one.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptionsFather;

    @InjectView(R.id.tv_name)
    AppCompatTextView tvName;
    @InjectView(R.id.et_name)
    AppCompatEditText etName;
    @InjectView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @InjectView(R.id.et_phone)
    AppCompatEditText etPhone;
    @InjectView(R.id.tv_school_enrollment_number)
    AppCompatTextView tvSchoolEnrollmentNumber;
    @InjectView(R.id.et_school_enrollment_number)
    AppCompatEditText etSchoolEnrollmentNumber;
    @InjectView(R.id.tv_student_number)
    AppCompatTextView tvStudentNumber;
    @InjectView(R.id.et_student_number)
    AppCompatEditText etStudentNumber;
    @InjectView(R.id.tv_nation)
    TextView tvNation;
    @InjectView(2131296539)
    AppCompatTextView actv_sex_boy_;
    @InjectView(2131296345)
    AppCompatImageView aciv_boy_check_;
    @InjectView(2131296540)
    AppCompatTextView actv_sex_girl_;
    @InjectView(2131296355)
    AppCompatImageView aciv_girl_check_;
    @InjectView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @InjectView(R.id.tv_gender1)
    AppCompatTextView tvGender1;
    @InjectView(R.id.tv_date_of_birth1)
    AppCompatTextView tvDateOfBirth1;
    @InjectView(R.id.btn_match)
    AppCompatButton btnMatch;

    /**
     * Candidates that autoSaveData indexes by adapter position.
     */
    private List<SchoolRollNameGetSecondInfo.DataBean.MemberBean> nameGetInfo_list = new ArrayList<>();

    /**
     * Toggled by initFinallyData when the enrollment number or the student number is empty.
     */
    private boolean is_auto_complete_1 = false, is_auto_complete_2 = false;

    /**
     * When one of these flags is true, its field shows masked text, and the real value stays in
     * finally_data or in the memBerParent fields. Judged by the listeners and autoSaveData that
     * read them: is_star_1 is the phone, 1_1 the name, 1_2 the student number, 1_3 the enrollment
     * number, 1_4 the address and 2 the ID card.
     */
    private boolean is_star_1, is_star_1_1, is_star_1_2, is_star_1_3, is_star_1_4, is_star_2;

    /**
     * Per-field edit flags copied from edit_student_menu in init. The value 2 disables the nation
     * and birth pickers. In view mode it also shows "无" for an empty number instead of changing
     * the flags.
     */
    private int edit_mobile, edit_register_number, edit_school_number;
    private int edit_native_place;
    /**
     * Unlike the int flags, this one is a String and is compared with "2" in initFinallyData.
     */
    private String edit_id_number;
    private int edit_address, edit_nation, edit_sex, edit_birth;

    /**
     * Edit-permission menu from the "edit_student_menu" extra. When it is null, the int edit flags
     * keep their default 0, so nothing is disabled.
     */
    private SchoolRollWriteInfoInfo.EditStudentMenuBean edit_student_menu;

    private StudentNewsDialog studentNewsDialog;

    private boolean mMatching;

    /**
     * The record being edited. It is read from the "finally_data" extra, changed in place by the
     * pickers, toggles and match button, and put back into the result Intent. Handlers other than
     * the sex toggles expect it to be non-null.
     */
    private SchoolRollWriteInfoInfo.MemberBean finally_data;

    /**
     * Static handle to the live instance, used as the Context for toasts and the failure dialog.
     * onDestroy clears it only when it still points to the instance being destroyed.
     */
    public static SchoolRollWriteSecondNameSecondActivity context;
    /**
     * Unmasked parent phone and name, saved before the fields show masked text. The match button
     * uses them to send the real value when the user leaves the mask in place.
     */
    private String memBerParentPhone;
    private String memBerParentName;

    private boolean mIsllOther;
    /**
     * View-mode flag. With a non-empty record ID it selects the "无" placeholders and keeps some
     * masks on in initFinallyData. It also stops init from refilling the name.
     */
    private boolean is_look;
    private List<SecondaryListAdapter.DataTree<SchoolRollNameGetSecondInfo.DataBean.MemberBean, SchoolRollNameGetSecondInfo.DataBean.MemberBean>> datas = new ArrayList<>();
    @InjectView(R.id.actv_gx_fm)
    TextView actv_gx_fm;
    @InjectView(R.id.stv_photo)
    CircleImageView stv_photo;
    @InjectView(R.id.tbv)
    ToolBarView tbv;
    /*
     * 拦截返回键，使对话框不被返回键关闭
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        // Consumes only the first back-key event (repeat count 0) by returning true, so the dialog
        // stays open. Every other key, including repeated back events, goes to default handling.
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };

    /**
     * Shows the chosen file in the round avatar view, then stores the file's Base64 text as the
     * record's avatar so the image goes back with finally_data. The preview is set before
     * encoding. So if encoding throws, the new image stays on screen while student_avatar keeps
     * its old value, and the exception reaches onActivityResult, which logs it.
     */
    private void ChangeHead(String imagePath) throws Exception {
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        stv_photo.setImageBitmap(bm);
        finally_data.student_avatar=Base64FileUtil.encodeBase64File(imagePath);
    }
    /**
     * Copies the candidate at position into finally_data, returns the record to the caller with
     * result code 13 and closes the screen. A field whose is_star flag is set keeps its current
     * value. Parent data, candidate ID, native place, nation, sex and birth time are overwritten
     * by the candidate every time.
     */
    private void autoSaveData(int position) {

        // When the name field is unmasked, the typed name becomes the true name, not the
        // candidate's name.
        String member_truename1 = etName.getText().toString().trim();

        // Throws IndexOutOfBoundsException if position is outside nameGetInfo_list.
        SchoolRollNameGetSecondInfo.DataBean.MemberBean memberBean = nameGetInfo_list.get(position);

        String is_default = memberBean.getIs_default();
        String member_address = memberBean.getMember_address();
        String member_areaid = memberBean.getMember_areaid();
        String member_areainfo = memberBean.getMember_areainfo();
        String member_birth_time = memberBean.getMember_birth_time();
        String member_cityid = memberBean.getMember_cityid();
        String member_class = memberBean.getMember_class();
        String member_class_name = memberBean.getMember_class_name();
        String member_grade = memberBean.getMember_grade();
        String member_gts_time = memberBean.getMember_gts_time();
        String member_mobile = memberBean.getMember_mobile();
        String member_nation_id = memberBean.getMember_nation_id();
        String member_nation_name = memberBean.getMember_nation_name();
        String member_native_place = memberBean.getMember_native_place();
        String member_parent_type = memberBean.getMember_parent_type();
        String member_provinceid = memberBean.getMember_province();
        String member_school_id = memberBean.getMember_school_id();
        String member_sex = memberBean.getMember_sex();
        String member_student_number = memberBean.getMember_student_number();
        String member_truename = memberBean.getMember_truename();
        String zm_id = memberBean.getZm_id();
        String member_school_name = memberBean.getMember_school_name();
        String member_grade_name = memberBean.getMember_grade_name();
        String member_parent_name = memberBean.getMember_parent_name();
        String member_parent_phone = memberBean.getMember_parent_phone();
        // Parent contact, relation and candidate ID come from the candidate regardless of masking.
        finally_data.setMember_parent_phone(member_parent_phone);
        finally_data.setMember_parent_name(member_parent_name);
        finally_data.setMember_parent_type(member_parent_type);
        finally_data.setZm_id(zm_id);

        // Each guarded setter runs only when its field is not masked. For example, with is_star_1
        // true the stored mobile is left as it was.
        if (!is_star_1_1) finally_data.setMember_truename(member_truename1);
        if (!is_star_1) finally_data.setMember_mobile(member_mobile);

        // When unmasked, the enrollment number and the ID card are set to empty strings rather
        // than copied from the candidate.
        if (!is_star_1_3) finally_data.setMember_enrollment_number("");
        if (!is_star_1_2) finally_data.setMember_student_number(member_student_number);
        finally_data.setMember_native_place(member_native_place);
        if (!is_star_1_4) finally_data.setMember_address(member_address);
        if (!is_star_2) finally_data.setMember_id_card("");


        finally_data.setMember_nation_name(member_nation_name);
        finally_data.setMember_nation_id(member_nation_id);
        finally_data.setMember_sex(member_sex);
        finally_data.setMember_birth_time(member_birth_time);

        // Uses the static context, which onCreate set to this instance.
        ToastUtil.makeText(context, "匹配成功！");

        // Kept both in the field and in the result, so the caller learns that the record came from
        // a match.
        is_auto_match = true;
        this.zm_id = zm_id;

        // 回退数据
        Intent intent = new Intent();
        // Result extras are the updated record, the match flag, the candidate ID and the unchanged
        // preset.
        intent.putExtra("finally_data", finally_data);
        intent.putExtra("is_auto_match", is_auto_match);
        intent.putExtra("zm_id", this.zm_id);
        intent.putExtra("preset", mPreset);
        // Uses the same result code 13 as the edit path of the match button, so the caller sees
        // both through one code.
        setResult(13, intent);
        finish();

    }


    /**
     * Formats the date as year, month and day with zero-padded month and day. For example, day 5
     * of March gives "yyyy-03-05" with the four-digit year in front. A new formatter is made on
     * each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Applies launch state before initFinallyData fills the form. It copies the edit-menu flags
     * that initFinallyData reads, and disables the nation and birth-date pickers when their flag
     * is 2. It must run after finally_data and edit_student_menu have been read from the Intent.
     */
    private void init() {
        // After a match, and outside view mode, the name field shows the record's parent name when
        // one exists.
        if (is_auto_match) {
            if (!is_look) {
                String member_parent_name = finally_data.getMember_parent_name();
                if (!TextUtils.isEmpty(member_parent_name)) {
                    etName.setText(member_parent_name);
                }
            }

        }

        zm_id.equals("");

        // Without a menu, every int edit flag stays 0 and edit_id_number stays null.
        if (edit_student_menu != null) {
            edit_mobile = edit_student_menu.getMobile();
            edit_register_number = edit_student_menu.getRegister_number();
            edit_school_number = edit_student_menu.getSchool_number();

            edit_native_place = edit_student_menu.getNative_place();
            edit_id_number = edit_student_menu.getId_number();
            edit_address = edit_student_menu.getAddress();
            edit_nation = edit_student_menu.getNation();
            edit_sex = edit_student_menu.getSex();
            edit_birth = edit_student_menu.getBirth();

            // A disabled view no longer delivers clicks to onViewClicked, so the picker cannot be
            // opened.
            if (edit_nation == 2) {
                tvNation.setEnabled(false);
            }
            if (edit_birth == 2) {
                tvDateOfBirth.setEnabled(false);
            }
        }
    }

    /**
     * Builds a new nation picker over the given list and shows it at once. The selected index is
     * used on the same list, so the label shown and the ID stored always come from one entry.
     */
    private void initCustomOptionPicker(final List<NationInfo.NationBean> nation) {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the single column. options2 and options3 are not used because
                // only one list is set.
                String tx = nation.get(options1).getPickerViewText();
                finally_data.setMember_nation_name(tx);
                finally_data.setMember_nation_id(nation.get(options1).getNat_id());
                tvNation.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // In the custom layout, the actv_area_ label doubles as a cancel control
                        // and the layout's own btn_match confirms. This btn_match is the button
                        // inside the picker layout, not the activity's match button.
                        final TextView tvSubmit = (AppCompatTextView) v.findViewById(R.id.actv_area_);
                        Button btnMatch = (AppCompatButton) v.findViewById(R.id.btn_match);

                        tvSubmit.setText("请选择民族");
                        btnMatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel choice to the selection
                                // listener above, which writes the record and the label. dismiss
                                // then closes the picker.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without returnData, so nothing is written to the record.
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(0xFFFFFFFF)
                .isDialog(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .build();

        // Passing a single list gives a one-column wheel.
        pvCustomOptions.setPicker(nation);//添加数据源
        pvCustomOptions.show();

    }

    /**
     * Offers three fixed relations with IDs "1" (father), "2" (mother) and "3" (other relatives).
     * The chosen ID becomes the record's parent type, which initFinallyData maps back to the same
     * labels.
     */
    private void initCustomOptionPickerFatherOrMather() {
        NationInfo nationInfo = new NationInfo();

        NationInfo.NationBean nationBean = new NationInfo.NationBean();
        nationBean.setNation_name("父亲");
        nationBean.setNat_id("1");

        NationInfo.NationBean nationBean1 = new NationInfo.NationBean();
        nationBean1.setNation_name("母亲");
        nationBean1.setNat_id("2");

        NationInfo.NationBean nationBean2 = new NationInfo.NationBean();
        nationBean2.setNation_name("其他亲属");
        nationBean2.setNat_id("3");

        // The insertion order sets the wheel index: index 0 is ID "1", index 1 is "2" and index 2
        // is "3".
        List<NationInfo.NationBean> s = new LinkedList<>();
        s.add(nationBean);
        s.add(nationBean1);
        s.add(nationBean2);
        nationInfo.setNation(s);

        pvCustomOptionsFather = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label shown and the ID stored come from the same list entry.
                String tx = nationInfo.getNation().get(options1).getPickerViewText();
                finally_data.setMember_parent_type(nationInfo.getNation().get(options1).getNat_id());
                actv_gx_fm.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (AppCompatTextView) v.findViewById(R.id.actv_area_);
                        Button btnMatch = (AppCompatButton) v.findViewById(R.id.btn_match);
                        // The same shared layout as the nation picker, with only the title text
                        // changed.
                        tvSubmit.setText("请选择关系");
                        btnMatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptionsFather.returnData();
                                pvCustomOptionsFather.dismiss();
                            }
                        });

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptionsFather.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(0xFFFFFFFF)
                .isDialog(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .build();

        pvCustomOptionsFather.setPicker(nationInfo.getNation());//添加数据源
        pvCustomOptionsFather.show();

    }

    /**
     * Installs a focus listener that unmasks the enrollment number on focus and restores the mask
     * if the user leaves the field empty. The masked text is captured now, so this must be called
     * after the masked text has been set.
     */
    private void initEnrollmentNumberStarListener() {
        final String input_enrollment_number = etSchoolEnrollmentNumber.getText().toString().trim();

        etSchoolEnrollmentNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String phone = etSchoolEnrollmentNumber.getText().toString().trim();
                // Gaining focus while masked clears the field so the user can type a new value.
                // The real value is never put into the field.
                if (hasFocus && is_star_1_3) {
                    etSchoolEnrollmentNumber.setText("");
                    is_star_1_3 = false;
                } else if (!hasFocus && !is_star_1_3) {
                    if (TextUtils.isEmpty(phone)) {
                        etSchoolEnrollmentNumber.setText(input_enrollment_number);
                        is_star_1_3 = true;
                    }
                }
            }
        });
    }

    /**
     * Fills every view from finally_data, applying defaults, "无" placeholders and asterisk masks.
     * It does nothing when no record was passed. It reads the edit flags, so init must run first.
     */
    private void initFinallyData() {
        if (finally_data != null) {
            String is_default = finally_data.getIs_default();
            String member_address = finally_data.getMember_address();
            String member_areaid = finally_data.getMember_areaid();
            String member_areainfo = finally_data.getMember_areainfo();
            String member_birth_time = finally_data.getMember_birth_time();
            String member_cityid = finally_data.getMember_cityid();
            String member_class = finally_data.getMember_class();
            String member_class_name = finally_data.getMember_class_name();
            String member_enrollment_number = finally_data.getMember_enrollment_number();
            String member_grade = finally_data.getMember_grade();
            String member_gts_time = finally_data.getMember_gts_time();
            String member_id = finally_data.getMember_id();
            String member_id_card = finally_data.getMember_id_card();
            String member_mobile = finally_data.getMember_mobile();
            String member_nation_id = finally_data.getMember_nation_id();
            String member_nation_name = finally_data.getMember_nation_name();
            String member_native_place = finally_data.getMember_native_place();
            String member_parent_name = finally_data.getMember_parent_name();
            String member_parent_phone = finally_data.getMember_parent_phone();
            String member_parent_type = finally_data.getMember_parent_type();
            String member_province = finally_data.getMember_province();
            String member_school_id = finally_data.getMember_school_id();
            String member_sex = finally_data.getMember_sex();
            String member_student_number = finally_data.getMember_student_number();
            // This local shadows the zm_id field, so the placeholder checks below use the record's
            // own ID.
            String zm_id = finally_data.getZm_id();
            String member_school_name = finally_data.getMember_school_name();
            String member_grade_name = finally_data.getMember_grade_name();
            Glideutils.loadImg(finally_data.student_avatar,R.mipmap.touxiang,stv_photo);
            // An empty nation shows the default label and sets nation ID "1", so the record leaves
            // this screen with a nation ID even if the picker is never used.
            if (!TextUtils.isEmpty(member_nation_name)) {
                tvNation.setText(member_nation_name);
            } else {
                tvNation.setText("汉族");
                finally_data.setMember_nation_id("1");
            }
            // onCreate already replaced an empty parent type with "3", so the empty branch is not
            // reached for a record taken from the Intent. Any type other than "1" or "2" shows the
            // other-relatives label.
            if (!finally_data.getMember_parent_type().isEmpty()) {
                if (finally_data.getMember_parent_type().equals("1")) {
                    actv_gx_fm.setText("父亲");

                } else if (finally_data.getMember_parent_type().equals("2")) {
                    actv_gx_fm.setText("母亲");
                } else {
                    actv_gx_fm.setText("其他亲属");

                }
            } else {
                actv_gx_fm.setText("请选择关系");
            }

            // Keeps the real name, then shows only its first character followed by one asterisk
            // for each remaining character. For example, a three-character name becomes its first
            // character plus "**".
            if (!TextUtils.isEmpty(member_parent_name)) {
                memBerParentName = member_parent_name;
                String temp = "";
                for (int i = 0; i < member_parent_name.length() - 1; i++) {
                    temp += "*";
                }
                member_parent_name = member_parent_name.substring(0, 1) + temp;
                etName.setText(member_parent_name);
                etName.setSelection(member_parent_name.length());
            }
            // Only a value that passes isPhoneNumber is masked. The first 3 characters and
            // everything from index 7 are kept, so "13812345678" becomes "138****5678".
            if (!TextUtils.isEmpty(member_parent_phone) && RegisterUtil.isPhoneNumber(member_parent_phone)) {
                memBerParentPhone = member_parent_phone;
                member_parent_phone = member_parent_phone.substring(0, 3) + "****" + member_parent_phone.substring(7);
                etPhone.setText(member_parent_phone);
                etPhone.setSelection(member_parent_phone.length());
            }

            // Both branches fill the field from the stored value when it exists. With no value,
            // view mode with a non-empty record ID and a register lock of 2 shows "无". Otherwise
            // is_auto_complete_1 flips from its current value.
            if (is_auto_complete_1) {
                if (!TextUtils.isEmpty(member_enrollment_number)) {
                    etSchoolEnrollmentNumber.setText(member_enrollment_number);
                    etSchoolEnrollmentNumber.setSelection(member_enrollment_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_register_number == 2) {
                            etSchoolEnrollmentNumber.setText("无");
                        } else {
                            is_auto_complete_1 = false;
                        }
                    } else {
                        is_auto_complete_1 = false;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(member_enrollment_number)) {
                    etSchoolEnrollmentNumber.setText(member_enrollment_number);
                    etSchoolEnrollmentNumber.setSelection(member_enrollment_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_register_number == 2) {
                            etSchoolEnrollmentNumber.setText("无");
                        } else {
                            is_auto_complete_1 = true;
                        }
                    } else {
                        is_auto_complete_1 = true;
                    }
                }
            }
            // With the enrollment mask on, a stored value is shown as its first character plus
            // asterisks. For example, a six-character value shows one character and five
            // asterisks. An empty value turns the mask off unless the locked view-mode case shows
            // "无". The focus listener is installed afterwards, so it captures whatever is now
            // shown.
            if (is_star_1_3) {
                if (!TextUtils.isEmpty(member_enrollment_number)) {
                    String temp = "";
                    for (int i = 0; i < member_enrollment_number.length() - 1; i++) {
                        temp += "*";
                    }
                    member_enrollment_number = member_enrollment_number.substring(0, 1) + temp;
                    etSchoolEnrollmentNumber.setText(member_enrollment_number);
                    etSchoolEnrollmentNumber.setSelection(member_enrollment_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_register_number == 2) {
                            etSchoolEnrollmentNumber.setText("无");
                        } else {
                            is_star_1_3 = false;
                        }
                    } else {
                        is_star_1_3 = false;
                    }
                }
                initEnrollmentNumberStarListener();
            } else {
                if (!TextUtils.isEmpty(member_enrollment_number)) {
                    etSchoolEnrollmentNumber.setText(member_enrollment_number);
                    etSchoolEnrollmentNumber.setSelection(member_enrollment_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_register_number == 2) {
                            etSchoolEnrollmentNumber.setText("无");
                        }
                    }
                }
            }
            // The same toggle logic as the enrollment block, applied to the student number with
            // edit_school_number as the lock.
            if (is_auto_complete_2) {
                if (!TextUtils.isEmpty(member_student_number)) {
                    etStudentNumber.setText(member_student_number);
                    etStudentNumber.setSelection(member_student_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_school_number == 2) {
                            etStudentNumber.setText("无");
                        } else {
                            is_auto_complete_2 = false;
                        }
                    } else {
                        is_auto_complete_2 = false;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(member_student_number)) {
                    etStudentNumber.setText(member_student_number);
                    etStudentNumber.setSelection(member_student_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_school_number == 2) {
                            etStudentNumber.setText("无");
                        } else {
                            is_auto_complete_2 = true;
                        }
                    } else {
                        is_auto_complete_2 = true;
                    }
                }
            }
            // The student-number mask is built like the enrollment mask. Its listener is installed
            // last so it captures the masked text.
            if (is_star_1_2) {
                if (!TextUtils.isEmpty(member_student_number)) {
                    String temp = "";
                    for (int i = 0; i < member_student_number.length() - 1; i++) {
                        temp += "*";
                    }
                    member_student_number = member_student_number.substring(0, 1) + temp;
                    etStudentNumber.setText(member_student_number);
                    etStudentNumber.setSelection(member_student_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_school_number == 2) {
                            etStudentNumber.setText("无");
                        } else {
                            is_star_1_1 = false;
                        }
                    } else {
                        is_star_1_1 = false;
                    }
                }
                initStudentNumberStarListener();
            } else {
                if (!TextUtils.isEmpty(member_student_number)) {
                    etStudentNumber.setText(member_student_number);
                    etStudentNumber.setSelection(member_student_number.length());
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_school_number == 2) {
                            etStudentNumber.setText("无");
                        }
                    }
                }
            }
            // The ID-card mask keeps the first 3 characters and everything from index 14. For an
            // 18-character number that is 3 plus 4 characters around 11 asterisks. An empty or
            // invalid value turns the flag off unless view mode with a non-empty record ID has an
            // ID lock of "2".
            if (is_star_2) {
                if (!TextUtils.isEmpty(member_id_card) && RegisterUtil.isIDCard(member_id_card)) {
                    member_id_card = member_id_card.substring(0, 3) + "***********" + member_id_card.substring(14);
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (!edit_id_number.equals("2")) {
                            is_star_2 = false;
                        }
                    } else {
                        is_star_2 = false;
                    }

                }
                initIDCardStarListener();
            } else {
                if ((TextUtils.isEmpty(member_id_card) || !RegisterUtil.isIDCard(member_id_card))) {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        edit_id_number.equals("2");
                    }
                }
            }
            // Address mask: one leading character plus asterisks. An empty address turns the flag
            // off unless view mode with a non-empty record ID has edit_address 2.
            if (is_star_1_4) {
                if (!TextUtils.isEmpty(member_address)) {
                    String temp = "";
                    for (int i = 0; i < member_address.length() - 1; i++) {
                        temp += "*";
                    }
                    member_address = member_address.substring(0, 1) + temp;
                } else {
                    if (!TextUtils.isEmpty(zm_id) && is_look) {
                        if (edit_address != 2) {
                            is_star_1_4 = false;
                        }
                    } else {
                        is_star_1_4 = false;
                    }
                }
                initAddressStarListener();
            }

            // Sex "1" shows the boy tick and "2" the girl tick. Any other value, including empty,
            // hides both ticks.
            if (!TextUtils.isEmpty(member_sex)) {
                if (member_sex.equals("1")) {
                    aciv_boy_check_.setVisibility(View.VISIBLE);
                    aciv_girl_check_.setVisibility(View.GONE);
                } else if (member_sex.equals("2")) {
                    aciv_boy_check_.setVisibility(View.GONE);
                    aciv_girl_check_.setVisibility(View.VISIBLE);
                } else {
                    aciv_boy_check_.setVisibility(View.GONE);
                    aciv_girl_check_.setVisibility(View.GONE);
                }
            } else {
                aciv_boy_check_.setVisibility(View.GONE);
                aciv_girl_check_.setVisibility(View.GONE);
            }

            // An empty birth time leaves the prompt text where the date would be.
            if (!TextUtils.isEmpty(member_birth_time)) {
                tvDateOfBirth.setText(member_birth_time);
            } else {
                tvDateOfBirth.setText("请选择出生日期");
            }


        }
    }

    /**
     * Same unmask-on-focus, restore-if-empty behaviour as the enrollment listener, for the name
     * field, driven by is_star_1_1. The masked text is captured when the listener is installed.
     */
    private void initNameStarListener() {
        final String input_name = etName.getText().toString().trim();

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String phone = etName.getText().toString().trim();
                if (hasFocus && is_star_1_1) {
                    etName.setText("");
                    is_star_1_1 = false;
                } else if (!hasFocus && !is_star_1_1) {
                    if (TextUtils.isEmpty(phone)) {
                        etName.setText(input_name);
                        is_star_1_1 = true;
                    }
                }
            }
        });
    }

    /**
     * Like the name listener, but on focus loss it restores the captured masked text whenever the
     * typed text is not exactly 11 characters long. For example, an empty field or a 7-digit entry
     * is discarded and the mask returns.
     */
    private void initPhoneStarListener() {
        final String input_phone = etPhone.getText().toString().trim();

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String phone = etPhone.getText().toString().trim();
                if (hasFocus && is_star_1) {
                    etPhone.setText("");
                    is_star_1 = false;
                } else if (!hasFocus && !is_star_1) {
                    if (phone != null && phone.length() != 11) {
                        etPhone.setText(input_phone);
                        is_star_1 = true;
                    }
                }
            }
        });
    }


    /**
     * Student-number version, driven by is_star_1_2. initFinallyData installs it after the masked
     * number is shown, so input_student_number holds the masked form.
     */
    private void initStudentNumberStarListener() {
        final String input_student_number = etStudentNumber.getText().toString().trim();

        etStudentNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String phone = etStudentNumber.getText().toString().trim();
                if (hasFocus && is_star_1_2) {
                    etStudentNumber.setText("");
                    is_star_1_2 = false;
                } else if (!hasFocus) {
                    if (!is_star_1_2) {
                        if (TextUtils.isEmpty(phone)) {
                            etStudentNumber.setText(input_student_number);
                            is_star_1_2 = true;
                        }
                    }
                }
            }
        });
    }


    private void initIDCardStarListener() {
    }


    private void initAddressStarListener() {
    }


    /**
     * EasyPermissions calls this method again once request code 100 has been granted in full. So
     * the selector opens either at once or after the grant. All three permissions must be held
     * before it opens.
     */
    @AfterPermissionGranted(100)
    public void ImageSelectorTask() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showImageSelector();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "允许程序访问手机摄像头",
                    100, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }



    /**
     * Request code for the image selector, checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x00;
    /**
     * Opens the image selector for a single image with the camera enabled, and crops the result to
     * a 1:1 square of 200 by 200. Thumbnails are loaded with Glide from their file paths.
     */
    private void showImageSelector() {
        //初始化自定义的图片加载器
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, final ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };

        // Built on the application instance held by SampleApplicationLike rather than on this
        // activity.
        ImgSelConfig config = new ImgSelConfig.Builder(SampleApplicationLike.instance, imageLoader)
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.WHITE)
                .btnTextColor(Color.parseColor("#e01b2b"))
                .statusBarColor(Color.parseColor("#ffffff"))
                .backResId(R.mipmap.titlebar_back)
                .title("选择图片")
                .titleColor(Color.parseColor("#000000"))
                .titleBgColor(Color.parseColor("#ffffff"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(9)
                .build();

        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    /**
     * Adapter callback: copies the chosen candidate, which also finishes the screen, then
     * dismisses the candidate dialog.
     */
    @Override
    public void getPosition(int position) {
        autoSaveData(position);
        studentNewsDialog.dismiss();
    }

    /**
     * Any String event dismisses the loading popup shown by the match button. The screen also
     * finishes when the event is the STUDENT_EDIT constant itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String s) {
        PopupDialogUtils.getInstance(this).dissmiss();
        if (s == STUDENT_EDIT) {
            finish();
        }

    }

    /**
     * 匹配失败提示
     *
     * @param str 提示内容
     */
    private void showMatchFaileDialog(String str) {

        // Inflated with the static context, which onCreate sets before any handler can run.
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog dialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);

        dialog.show();
        // 点击屏幕和物理返回键均不可取消此dialog
        dialog.setCanceledOnTouchOutside(false);
        // keylistener swallows the back key, so only the two buttons close this dialog.
        dialog.setOnKeyListener(keylistener);

        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        // The message area is set to 200 px tall with 15 px side margins. The cast requires the
        // layout to place it inside a RelativeLayout.
        RelativeLayout.LayoutParams para1 = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        para1.height = 200;
        para1.leftMargin = 15;
        para1.rightMargin = 15;
        tv_message.setLayoutParams(para1);
        tv_message.setGravity(Gravity.CENTER);
        TextView tv_logout_confirm = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);

        tv_message.setText(str);
        // Both buttons only dismiss the dialog. Nothing else follows from either choice.
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, which looks views up in it.
        setContentView(R.layout.activity_school_roll_write_second_name_second);
        // Registered here and unregistered in onDestroy, which keeps the String events tied to
        // this instance's lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        // Set before any toast or dialog can read the static context.
        context = SchoolRollWriteSecondNameSecondActivity.this;
        tbv.setCenterText("学籍信息");
        tbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
            finish();
            }

            @Override
            public void OnclickRight() {

            }
        });
        // The record, candidate ID, edit menu, type and preset all come from the launching Intent.
        // getExtras is expected to be non-null.
        finally_data = (SchoolRollWriteInfoInfo.MemberBean) getIntent().getSerializableExtra("finally_data");
        zm_id = (String) getIntent().getExtras().get("zm_id");
        edit_student_menu = (SchoolRollWriteInfoInfo.EditStudentMenuBean) getIntent().getExtras().get("edit_student_menu");
        mType = getIntent().getStringExtra("type");
        mPreset = getIntent().getStringExtra("preset");
        // An empty parent type defaults to "3" (other relatives) before the form is filled.
        if (finally_data != null) {
            if (finally_data.getMember_parent_type().isEmpty()) {
                finally_data.setMember_parent_type("3");
            }
        }

        // init runs before initFinallyData, because the fill reads the edit flags that init
        // copies.
        init();
        initFinallyData();

        // The sex toggles write "1" or "2" into the record when one exists and switch the ticks,
        // using the same codes that initFinallyData reads.
        actv_sex_boy_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finally_data != null) {
                    finally_data.setMember_sex("1");
                }
                aciv_boy_check_.setVisibility(View.VISIBLE);
                aciv_girl_check_.setVisibility(View.GONE);
            }
        });
        actv_sex_girl_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finally_data != null) {
                    finally_data.setMember_sex("2");
                }
                aciv_boy_check_.setVisibility(View.GONE);
                aciv_girl_check_.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the head portrait starts the permission check, which leads to the image
        // selector.
        findViewById(R.id.civ_head_portrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectorTask();
            }
        });
    }

    /**
     * Dispatches clicks from the bound views by view ID.
     */
    @OnClick({R.id.tv_nation, R.id.tv_date_of_birth, R.id.btn_match, R.id.actv_gx_fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nation:
                showNation();
                break;
            case R.id.tv_date_of_birth:
                showDateOfBirth();
                break;
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rl_gender:
                showGender();
                break;
            case R.id.actv_gx_fm:
                initCustomOptionPickerFatherOrMather();

                break;
            case R.id.btn_match:

                // The number fields are copied back as they are shown, including any asterisks or
                // "无" still in the text.
                finally_data.setMember_student_number(etStudentNumber.getText().toString());
                finally_data.setMember_enrollment_number(etSchoolEnrollmentNumber.getText().toString());
                if (!etName.getText().toString().contains("*")) {
                    finally_data.setMember_parent_name(etName.getText().toString());
                } else {
                    finally_data.setMember_parent_phone(memBerParentName);
                }
                // A phone that still contains "****" is the untouched mask, so the original saved
                // by initFinallyData is sent instead.
                if (!etPhone.getText().toString().contains("****")) {
                    finally_data.setMember_parent_phone(etPhone.getText().toString());
                } else {
                    finally_data.setMember_parent_phone(memBerParentPhone);
                }
                // An empty phone skips validation. A non-empty invalid phone shows a toast and
                // returns before the loading popup appears.
                if (!finally_data.getMember_parent_phone().isEmpty()) {
                    if (!RegisterUtil.isPhoneNumber(finally_data.getMember_parent_phone())) {
                        ToastUtil.makeText("请输入正确的手机号！");
                        return;
                    }
                }


                // The loading popup stays until a String event or onDestroy dismisses it.
                PopupDialogUtils.getInstance(this).show(this);
                // New-student flow: closes the StudentTypeActivity instance if one is held, then
                // hands the record to the callback stored on NewAddStudentStatusActivity. This
                // screen does not finish in this branch.
                if (mType.equals(new_add_student)) {
                    if (StudentTypeActivity.Companion.getStudentTypeActivity() != null) {
                        StudentTypeActivity.Companion.getStudentTypeActivity().finish();
                    }
                    UpNewStudentAddEditImpl upNewStudentAddEditInterface = NewAddStudentStatusActivity.upNewStudentAddEdit;
                    if (upNewStudentAddEditInterface != null) {
                        upNewStudentAddEditInterface.upNewStudentAddEdit(finally_data);

                    }
                } else {
                    // Edit flow: announces the change on the EventBus, returns the record with
                    // result code 13 and closes the screen.
                    EventBus.getDefault().post("student_roll_edit");
                    Intent intent1 = new Intent();
                    intent1.putExtra("finally_data", finally_data);
                    setResult(13, intent1);
                    finish();
                }
                break;
        }
    }

    /**
     * Opens a year-month-day picker that spans 50 years either side of the current year, and
     * writes the chosen date to the record and the label. When the record has a grade, the first
     * selection is January 1 of the current year minus the grade minus 5. For example, grade 3
     * preselects January 1 eight years back.
     */
    private void showDateOfBirth() {

        String format = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
        int year = Integer.parseInt(format);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // A non-empty grade must parse as an integer.
        if (!finally_data.getMember_grade().isEmpty()) {
            selectedDate.set(Integer.parseInt(format) - Integer.parseInt(finally_data.getMember_grade()) - 5, 0, 1);
        }
        // Calendar months are zero-based, so 0 is January and 11 is December.
        startDate.set(year - 50, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 50, 11, 31);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Record and label get the same yyyy-MM-dd text.
                finally_data.setMember_birth_time(getTime(date));
                tvDateOfBirth.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (AppCompatTextView) v.findViewById(R.id.actv_area_);
                        Button btnMatch = (AppCompatButton) v.findViewById(R.id.btn_match);
                        btnMatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel's date to onTimeSelect above, and
                                // dismiss then closes the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without returnData, so the birth date is left unchanged.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.20f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .build();


        pvCustomTime.show();

    }

    private void showGender() {
        OptionPicker optionPicker = new OptionPicker(this, new String[]{"男", "女"});
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        optionPicker.show();
    }

    /**
     * Reads nation.json from assets on every tap and parses it with Gson into NationInfo. The
     * nation list then feeds a new picker.
     */
    private void showNation() {
        String jsonStr = AssetsUtils.readText(this, "nation.json");
        Gson gson = new Gson();
        NationInfo nation = gson.fromJson(jsonStr, NationInfo.class);
        initCustomOptionPicker(nation.getNation());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the selector's result, and only with RESULT_OK and non-null data.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // Each returned path goes through ChangeHead in turn, so when several paths come back
            // the last one stays as the avatar.
            for (String path : pathList) {
                try {
                    ChangeHead(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }




    /**
     * Dismisses the loading popup, cancels OkGo requests tagged with this activity and unregisters
     * from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PopupDialogUtils.getInstance(this).dissmiss();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        // Cleared only while the static context still refers to this instance, so a newer screen's
        // reference survives.
        if (context == this) {
            context = null;
        }
    }
}

/*
 * Shows an editable form for one school-roll member's personal details (name, phone, enrollment
 * and student numbers, native place, ID card, address, nation, gender and birth date), fills it
 * from the record the caller passes in, and returns the edited record as the activity result.
 * onCreate reads the record and the flags from the intent. init sets up the title bar and switches
 * to read-only when a zm_id is present, and initFinallyData copies the record into the widgets.
 * Title-bar and row clicks reach onViewClicked, which either opens the nation, gender or date
 * picker, each writing back into its label, or calls saveData. Phone and ID values can be shown
 * masked: the is_star flags record this, focus listeners swap between the mask and a blank field,
 * and saveData leaves the stored originals alone while a mask is shown.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.presenter.net.bean.NationInfo;
import com.k12n.presenter.net.bean.SchoolRollNameGetInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.k12n.util.AssetsUtils;
import com.k12n.util.RegisterUtil;
import com.k12n.util.ToastUtil;
import com.k12n.wheelpicker.DatePicker;
import com.k12n.wheelpicker.OptionPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SchoolRollWriteSecondNameActivity extends BaseActivity {
    private static final String TAG = "SchoolRollWriteSecondNameActivity";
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
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.et_name)
    AutoCompleteTextView etName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_school_enrollment_number)
    TextView tvSchoolEnrollmentNumber;
    @InjectView(R.id.et_school_enrollment_number)
    EditText etSchoolEnrollmentNumber;
    @InjectView(R.id.tv_student_number)
    TextView tvStudentNumber;
    @InjectView(R.id.et_student_number)
    EditText etStudentNumber;
    @InjectView(R.id.tv_native_place)
    TextView tvNativePlace;
    @InjectView(R.id.et_native_place)
    EditText etNativePlace;
    @InjectView(R.id.tv_ID_card)
    TextView tvIDCard;
    @InjectView(R.id.et_ID_card)
    EditText etIDCard;
    @InjectView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @InjectView(R.id.et_home_address)
    EditText etHomeAddress;
    @InjectView(R.id.tv_nation)
    TextView tvNation;
    @InjectView(R.id.rl_nation)
    RelativeLayout rlNation;
    @InjectView(R.id.tv_gender)
    TextView tvGender;
    @InjectView(R.id.rl_gender)
    RelativeLayout rlGender;
    @InjectView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @InjectView(R.id.rl_date_of_birth)
    RelativeLayout rlDateOfBirth;
    private Context context;
    /**
     * The record being edited. It is copied into the widgets at start, overwritten field by field
     * in saveData, and sent back as the result extra under the same key it arrived with.
     */
    private SchoolRollWriteInfoInfo.MemberBean finally_data;
    /**
     * Nation id saved with the record. It stays "1" until the record supplies a non-null id or the
     * nation picker or a picked name suggestion sets one.
     */
    private String input_nation_id = "1";
    /**
     * A non-empty value means an existing record: init makes the form read-only, and empty values
     * show the none label instead. It must not be null when init runs, because it is compared with
     * equals.
     */
    private String zm_id;
    private String school_select_id;
    private String grade_select_id;
    private String class_select_id;
    /**
     * Source of the name suggestions. Each entry's name becomes one dropdown line, and a picked
     * entry fills the other fields.
     */
    private List<SchoolRollNameGetInfo.DataBean> nameGetInfo_list = new ArrayList<>();
    private boolean is_auto_complete_1 = false;    //  学籍号是否是自动带出来的
    private boolean is_auto_complete_2 = false;    //  学号是否是自动带出来的
    private boolean is_star_1 = false;    //  手机号是否已经进行星号
    private boolean is_star_2 = false;    //  证件号是否已经进行星号

    /**
     * The title bar shows the back icon, a title and a red save text. When a zm_id is present, the
     * save action is hidden and every input and picker row is disabled, so the screen only
     * displays the record.
     */
    private void init() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("姓名");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("保存");
        tvTitlebarRight.setTextColor(Color.parseColor("#ee1d23"));

        if (!zm_id.equals("")) {
            tvTitlebarRight.setVisibility(View.GONE);
            //  设置EditText不可输入
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            etSchoolEnrollmentNumber.setEnabled(false);
            etStudentNumber.setEnabled(false);
            etNativePlace.setEnabled(false);
            etIDCard.setEnabled(false);
            etHomeAddress.setEnabled(false);
            rlNation.setEnabled(false);
            rlGender.setEnabled(false);
            rlDateOfBirth.setEnabled(false);
        }
    }

    private void initAutoCompleteTextView() {
        // Does nothing in read-only mode. Otherwise, every edit of the name opens the suggestion
        // list and wipes the other fields, so details of a picked person never stay under a
        // different typed name.
        if (!zm_id.equals("")) return;
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A name of only spaces does not open the suggestions.
                if (!etName.getText().toString().trim().equals("")) {
                    showNameGetInfoPopupWindow(nameGetInfo_list);
                }
            }

            // Runs on every change, including the text the dropdown writes when an item is picked.
            // The platform replaces the text before it calls the item-click listener, so this
            // clearing happens first and the values that listener fills in are kept.
            @Override
            public void afterTextChanged(Editable s) {
                //  每次先将输入的其它项的值置为空，等待自动填充,并将标志位tag和zm_id置为false和空
                String input_nameGetInfo_semicolon = "";
                etPhone.setText(input_nameGetInfo_semicolon);
                etSchoolEnrollmentNumber.setText(input_nameGetInfo_semicolon);
                etStudentNumber.setText(input_nameGetInfo_semicolon);
                etNativePlace.setText(input_nameGetInfo_semicolon);
                etIDCard.setText(input_nameGetInfo_semicolon);
                etHomeAddress.setText(input_nameGetInfo_semicolon);
                tvNation.setText("汉族");
                tvGender.setText(input_nameGetInfo_semicolon);
                tvDateOfBirth.setText(input_nameGetInfo_semicolon);

                // Picking a suggestion locks these two fields, so typing a new name unlocks them
                // again.
                etSchoolEnrollmentNumber.setEnabled(true);
                etStudentNumber.setEnabled(true);

                // Dropping zm_id and the parent details detaches the form from the previously
                // picked person. Clearing the flags means saveData will validate and store the
                // phone and ID as typed.
                zm_id = "";
                finally_data.setMember_parent_type("");
                finally_data.setMember_parent_name("");
                finally_data.setMember_parent_phone("");

                is_auto_complete_1 = false;
                is_auto_complete_2 = false;
                is_star_1 = false;
                is_star_2 = false;
            }
        });
    }

    /**
     * Copies finally_data into the widgets. A non-empty text value is shown with the cursor at its
     * end. An empty value shows the none label when the record has a zm_id, and otherwise leaves
     * the widget as it is. The local zm_id is the record's own value and shadows the field read
     * from the intent.
     */
    private void initFinallyData() {
        finally_data.getIs_default();
        final String member_address = finally_data.getMember_address();
        finally_data.getMember_areaid();
        finally_data.getMember_areainfo();
        final String member_birth_time = finally_data.getMember_birth_time();
        finally_data.getMember_cityid();
        finally_data.getMember_class();
        finally_data.getMember_class_name();
        final String member_enrollment_number = finally_data.getMember_enrollment_number();
        finally_data.getMember_grade();
        finally_data.getMember_gts_time();
        finally_data.getMember_id();
        final String member_id_card = finally_data.getMember_id_card();
        final String member_mobile = finally_data.getMember_mobile();
        final String member_nation_id = finally_data.getMember_nation_id();
        final String member_nation_name = finally_data.getMember_nation_name();
        final String member_native_place = finally_data.getMember_native_place();
        finally_data.getMember_parent_name();
        finally_data.getMember_parent_phone();
        finally_data.getMember_parent_type();
        finally_data.getMember_province();
        finally_data.getMember_school_id();
        final String member_sex = finally_data.getMember_sex();
        final String member_student_number = finally_data.getMember_student_number();
        final String member_truename = finally_data.getMember_truename();
        final String zm_id = finally_data.getZm_id();
        finally_data.getMember_school_name();
        finally_data.getMember_grade_name();

        //   姓名
        if (!TextUtils.isEmpty(member_truename)) {
            etName.setText(member_truename);
            etName.setSelection(member_truename.length());
        } else if (!TextUtils.isEmpty(zm_id)) {
            etName.setText("无");
        }

        //   手机号码
        if (is_star_1) {    //   如果是自动填入的就设置星号
            // Masking needs a value that passes the phone check. It keeps the first three
            // characters, adds four x's, then the rest from index 7, so 12345678901 shows as
            // 123xxxx8901 at the same 11-character length. The focus listener is installed after
            // setText, so it captures the masked text.
            if (!TextUtils.isEmpty(member_mobile) && RegisterUtil.isPhoneNumber(member_mobile)) {
                String finally_member_mobile = member_mobile.substring(0, 3) + "xxxx" + member_mobile.substring(7);
                etPhone.setText(finally_member_mobile);
                etPhone.setSelection(finally_member_mobile.length());
                initPhoneStarListener();
            } else if (!TextUtils.isEmpty(zm_id)) {
                etPhone.setText("无");
            } else {
                // With nothing valid to mask and no zm_id, the flag is dropped, so saveData will
                // check and store whatever is typed.
                is_star_1 = false;
            }
        } else {    //   不是自动填入的
            if (!TextUtils.isEmpty(member_mobile) && RegisterUtil.isPhoneNumber(member_mobile)) {
                etPhone.setText(member_mobile);
                etPhone.setSelection(member_mobile.length());
            } else if (!TextUtils.isEmpty(zm_id)) {
                etPhone.setText("无");
            }
        }

        //   学籍号
        if (is_auto_complete_1) {    //   如果是自动填入的就设置为不可编辑
            // A value from an auto-filled entry is shown and locked against editing. If it is
            // empty, the flag is cleared so the field is treated as typed.
            if (!TextUtils.isEmpty(member_enrollment_number)) {
                etSchoolEnrollmentNumber.setText(member_enrollment_number);
                etSchoolEnrollmentNumber.setSelection(member_enrollment_number.length());
                etSchoolEnrollmentNumber.setEnabled(false);
            } else if (!TextUtils.isEmpty(zm_id)) {
                etSchoolEnrollmentNumber.setText("无");
            } else {
                is_auto_complete_1 = false;
            }
        } else {    //   不是自动填入的
            if (!TextUtils.isEmpty(member_enrollment_number)) {
                etSchoolEnrollmentNumber.setText(member_enrollment_number);
                etSchoolEnrollmentNumber.setSelection(member_enrollment_number.length());
            } else if (!TextUtils.isEmpty(zm_id)) {
                etSchoolEnrollmentNumber.setText("无");
            } else {
                is_auto_complete_1 = false;
            }
        }

        //   学号
        if (is_auto_complete_2) {    //   如果是自动填入的就设置为不可编辑
            // Same handling as the enrollment number: locked when auto-filled and present, and the
            // flag is dropped when there is nothing to show.
            if (!TextUtils.isEmpty(member_student_number)) {
                etStudentNumber.setText(member_student_number);
                etStudentNumber.setSelection(member_student_number.length());
                etStudentNumber.setEnabled(false);
            } else if (!TextUtils.isEmpty(zm_id)) {
                etStudentNumber.setText("无");
            } else {
                is_auto_complete_2 = false;
            }
        } else {    //   不是自动填入的
            if (!TextUtils.isEmpty(member_student_number)) {
                etStudentNumber.setText(member_student_number);
                etStudentNumber.setSelection(member_student_number.length());
            } else if (!TextUtils.isEmpty(zm_id)) {
                etStudentNumber.setText("无");
            } else {
                is_auto_complete_2 = false;
            }
        }

        //   籍贯
        if (!TextUtils.isEmpty(member_native_place)) {
            etNativePlace.setText(member_native_place);
            etNativePlace.setSelection(member_native_place.length());
        } else if (!TextUtils.isEmpty(zm_id)) {
            etNativePlace.setText("无");
        }

        //   身份证号
        if (is_star_2) {    //   如果是自动填入的就设置星号
            // The ID mask keeps the first three characters, adds eleven x's and resumes at index
            // 14. For an 18-character ID this gives 3 + 11 + 4 = 18 characters, one of the two
            // lengths the focus listener accepts.
            if (!TextUtils.isEmpty(member_id_card) && RegisterUtil.isIDCard(member_id_card)) {
                String finally_member_id_card = member_id_card.substring(0, 3) + "xxxxxxxxxxx" + member_id_card.substring(14);
                etIDCard.setText(finally_member_id_card);
                etIDCard.setSelection(finally_member_id_card.length());
                initIDCardStarListener();
            } else if (!TextUtils.isEmpty(zm_id)) {
                etIDCard.setText("无");
            } else {
                is_star_2 = false;
            }
        } else {    //   不是自动填入的
            // An unmasked ID is shown only if it passes the ID check; an invalid non-empty value
            // from a record without zm_id leaves the field untouched.
            if (!TextUtils.isEmpty(member_id_card) && RegisterUtil.isIDCard(member_id_card)) {
                etIDCard.setText(member_id_card);
                etIDCard.setSelection(member_id_card.length());
            } else if (!TextUtils.isEmpty(zm_id)) {
                etIDCard.setText("无");
            }
        }

        //   家庭住址
        if (!TextUtils.isEmpty(member_address)) {
            etHomeAddress.setText(member_address);
            etHomeAddress.setSelection(member_address.length());
        } else if (!TextUtils.isEmpty(zm_id)) {
            etHomeAddress.setText("无");
        }

        //   民族
        if (!TextUtils.isEmpty(member_nation_name)) {
            tvNation.setText(member_nation_name);
        } else if (!TextUtils.isEmpty(zm_id)) {
            tvNation.setText("无");
        }
        // Only null keeps the current id; an empty string from the record replaces it.
        if (member_nation_id != null) {
            input_nation_id = member_nation_id;
        }

        //   性别
        if (!TextUtils.isEmpty(member_sex)) {
            // Record sex codes are "1" for the male label and "2" for the female label. Any other
            // code shows the none label for a zm_id record and blank otherwise.
            if (member_sex.equals("1")) {
                tvGender.setText("男");
            } else if (member_sex.equals("2")) {
                tvGender.setText("女");
            } else {
                if (!TextUtils.isEmpty(zm_id)) {
                    tvGender.setText("无");
                } else {
                    tvGender.setText("");
                }
            }
        } else if (!TextUtils.isEmpty(zm_id)) {
            tvGender.setText("无");
        }

        //   出生日期
        if (!TextUtils.isEmpty(member_birth_time)) {
            tvDateOfBirth.setText(member_birth_time);
        } else if (!TextUtils.isEmpty(zm_id)) {
            tvDateOfBirth.setText("无");
        }
    }

    //    身份证号星号的焦点监听事件
    private void initIDCardStarListener() {
        // Captures the text at install time, which is the masked ID because callers set it first.
        // It replaces any earlier focus listener on this field.
        final String input_id_card = etIDCard.getText().toString().trim();
        etIDCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String finally_Id_card = etIDCard.getText().toString().trim();

                // Entering the field while it is still masked clears it, but only if the text is
                // 16 or 18 characters long, so the user types a whole new ID instead of editing
                // the mask. Clearing the flag makes saveData check and store the new entry.
                if (hasFocus && is_star_2 && !TextUtils.isEmpty(finally_Id_card)) {    //   当获取焦点时，还未修改
                    if (finally_Id_card.length() == 16 || finally_Id_card.length() == 18) {
                        etIDCard.setText("");
                        is_star_2 = false;
                    }
                } else if (!hasFocus && !is_star_2 && finally_Id_card != null) {    //   当失去焦点时，并且还未设置为星号，说明已经修改过或者填写列表中的数据
                    if (finally_Id_card.length() == 16 || finally_Id_card.length() == 18) return;

                    etIDCard.setText(input_id_card);
                    is_star_2 = true;
                }
            }
        });
    }

    //    手机号星号的焦点监听事件
    private void initPhoneStarListener() {
        // Uses the same scheme as the ID listener, with 11 characters as the full length. For
        // example, focusing on 123xxxx8901 clears the field. Leaving after typing only five digits
        // restores 123xxxx8901 and sets is_star_1 again.
        final String input_phone = etPhone.getText().toString().trim();
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String finally_phone = etPhone.getText().toString().trim();

                if (hasFocus && is_star_1 && !TextUtils.isEmpty(finally_phone) && finally_phone.length() == 11) {    //   当获取焦点时，还未修改
                    etPhone.setText("");
                    is_star_1 = false;
                } else if (!hasFocus && !is_star_1 && finally_phone != null) {    //   当失去焦点时，并且还未设置为星号，说明已经修改过或者填写列表中的数据
                    if (finally_phone.length() == 11) return;

                    etPhone.setText(input_phone);
                    is_star_1 = true;
                }
            }
        });
    }

    //    保存信息
    private void saveData() {
        //   姓名
        String et_name = etName.getText().toString().trim();
        //   手机号码
        String et_phone = etPhone.getText().toString().trim();
        //   在校学籍号
        String et_school_enrollment_number = etSchoolEnrollmentNumber.getText().toString().trim();
        //   学号
        String et_student_number = etStudentNumber.getText().toString().trim();
        //   籍贯
        String et_native_place = etNativePlace.getText().toString().trim();
        //   身份证号
        String et_ID_card = etIDCard.getText().toString().trim();
        //   家庭住址
        String et_home_address = etHomeAddress.getText().toString().trim();
        //   民族
        String tv_nation = tvNation.getText().toString().trim();
        //   性别
        String tv_gender = tvGender.getText().toString().trim();
        //   出生日期
        String tv_date_of_birth = tvDateOfBirth.getText().toString().trim();

        // The checks run in this order and stop with a toast at the first failure: a name is
        // required; a phone, if unmasked and non-empty, must pass the phone check; an enrollment
        // number, if non-empty, must be exactly 19 characters; an ID, if unmasked and non-empty,
        // must pass the ID check. An empty phone or ID is accepted.
        if(TextUtils.isEmpty(et_name)){
            ToastUtil.makeText(context,"请输入姓名！");
            return;
        }
        if((!is_star_1)&&(!TextUtils.isEmpty(et_phone))&&!RegisterUtil.isPhoneNumber(et_phone)){
            ToastUtil.makeText(context,"请输入正确的手机号！");
            return;
        }
        if(!TextUtils.isEmpty(et_school_enrollment_number)&&(et_school_enrollment_number.length()!=19)){
            ToastUtil.makeText(context,"请输入正确的学籍号！");
            return;
        }
        if((!is_star_2)&&(!TextUtils.isEmpty(et_ID_card))&&!RegisterUtil.isIDCard(et_ID_card)){
            ToastUtil.makeText(context,"请输入正确的身份证号！");
            return;
        }

        finally_data.setMember_truename(et_name);
        // A masked phone or ID is only display text, not the value, so in that case the record
        // keeps its original.
        if(!is_star_1){
            finally_data.setMember_mobile(et_phone);
        }
        finally_data.setMember_enrollment_number(et_school_enrollment_number);
        // The student number and native place are stored as typed, with no check.
        finally_data.setMember_student_number(et_student_number);
        finally_data.setMember_native_place(et_native_place);
        if(!is_star_2){
            finally_data.setMember_id_card(et_ID_card);
        }
        finally_data.setMember_address(et_home_address);
        finally_data.setMember_nation_name(tv_nation);
        finally_data.setMember_nation_id(input_nation_id);
        // Turns the gender label back into a code: the male label gives "1", the female label "2",
        // and an empty or any other label gives "0".
        if(tv_gender.equals("男")){
            finally_data.setMember_sex("1");
        }else if(tv_gender.equals("女")){
            finally_data.setMember_sex("2");
        }else {
            finally_data.setMember_sex("0");
        }
        finally_data.setMember_birth_time(tv_date_of_birth);

        ToastUtil.makeText(context,"保存成功！");
        // Result code 13 carries the record and all four flags under the same keys onCreate reads.
        // Passing them back in therefore restores the same masked and locked state. Nothing is
        // returned when a check fails, because the method returns before this point.
        Intent intent = new Intent();
        intent.putExtra("finally_data",finally_data);
        intent.putExtra("is_auto_complete_1",is_auto_complete_1);
        intent.putExtra("is_auto_complete_2",is_auto_complete_2);
        intent.putExtra("is_star_1",is_star_1);
        intent.putExtra("is_star_2",is_star_2);
        setResult(13,intent);
        finish();
    }

    //    选择出生日期
    private void showDateOfBirth() {
        // Years run from 101 years before the current year up to last year. With current year Y,
        // the range is Y-101 to Y-1, and January 1 of Y-11 is preselected.
        Calendar cal = Calendar.getInstance();
        int endYear = cal.get(Calendar.YEAR) - 1;

        DatePicker picker = new DatePicker(this, 0);
        picker.setRange(endYear - 100, endYear);//年份范围
        picker.setSelectedItem(endYear - 10, 1, 1);//设置选中项
        picker.setTitleText("出生日期");
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The date is stored as year-month-day, built from the picker's own strings.
                tvDateOfBirth.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    //    选择性别
    private void showGender() {
        // Only the male and female labels are offered. The chosen label goes straight into
        // tvGender and becomes a code in saveData.
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        OptionPicker picker = new OptionPicker(this, list.toArray(new String[list.size()]));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvGender.setText(item);
            }
        });
        picker.show();
    }

    //    根据姓名，获取符合条件的集合
    private void showNameGetInfoPopupWindow(final List<SchoolRollNameGetInfo.DataBean> nameGetInfo_list) {
        // A null list shows nothing and leaves the current adapter in place.
        if (nameGetInfo_list == null) {
            return;
        }
        // values holds the names in list order, so an index into values is also an index into
        // nameGetInfo_list.
        final String[] values = new String[nameGetInfo_list.size()];
        for (int i = 0; i < nameGetInfo_list.size(); i++) {
            values[i] = nameGetInfo_list.get(i).getMember_truename();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_school_roll_write_name_listview, values);
        etName.setAdapter(adapter);
        etName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Filtering can shift positions. With names A, B and C and only C matching, C sits
                // at position 0. Looking the picked string up by identity in values recovers its
                // index 2. If no match is found, the position itself is used.
                Object picked = parent.getItemAtPosition(position);
                int index = position;
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == picked) {
                        index = i;
                        break;
                    }
                }
                SchoolRollNameGetInfo.DataBean dataBean = nameGetInfo_list.get(index);
                dataBean.getIs_default();
                String member_address = dataBean.getMember_address();
                dataBean.getMember_areaid();
                dataBean.getMember_areainfo();
                String member_birth_time = dataBean.getMember_birth_time();
                dataBean.getMember_cityid();
                dataBean.getMember_class();
                dataBean.getMember_class_name();
                String member_enrollment_number = dataBean.getMember_enrollment_number();
                dataBean.getMember_grade();
                dataBean.getMember_gts_time();
                dataBean.getMember_id();
                String member_id_card = dataBean.getMember_id_card();
                String member_mobile = dataBean.getMember_mobile();
                String member_nation_id = dataBean.getMember_nation_id();
                String member_nation_name = dataBean.getMember_nation_name();
                String member_native_place = dataBean.getMember_native_place();
                String member_parent_name = dataBean.getMember_parent_name();
                String member_parent_phone = dataBean.getMember_parent_phone();
                String member_parent_type = dataBean.getMember_parent_type();
                dataBean.getMember_province();
                dataBean.getMember_school_id();
                String member_sex = dataBean.getMember_sex();
                String member_student_number = dataBean.getMember_student_number();
                dataBean.getMember_truename();
                String zm_id = dataBean.getZm_id();
                dataBean.getMember_school_name();
                dataBean.getMember_grade_name();

                //   手机号码
                if ((member_mobile != null) && !TextUtils.isEmpty(member_mobile) && RegisterUtil.isPhoneNumber(member_mobile)) {
                    String finally_member_mobile = member_mobile.substring(0, 3) + "xxxx" + member_mobile.substring(7);
                    etPhone.setText(finally_member_mobile);
                    etPhone.setSelection(finally_member_mobile.length());
                    initPhoneStarListener();
                    is_star_1 = true;
                }

                //   学籍号
                if (!TextUtils.isEmpty(member_enrollment_number)) {
                    etSchoolEnrollmentNumber.setText(member_enrollment_number);
                    etSchoolEnrollmentNumber.setEnabled(false);
                }
                //   学号
                if (!TextUtils.isEmpty(member_student_number)) {
                    etStudentNumber.setText(member_student_number);
                    etStudentNumber.setEnabled(false);
                }
                //   籍贯
                if (member_native_place != null) {
                    etNativePlace.setText(member_native_place);
                    etNativePlace.setSelection(member_native_place.length());
                }
                //   身份证号
                if ((member_id_card != null) && !TextUtils.isEmpty(member_id_card) && RegisterUtil.isIDCard(member_id_card)) {
                    String finally_member_id_card = member_id_card.substring(0, 3) + "xxxxxxxxxxx" + member_id_card.substring(14);
                    etIDCard.setText(finally_member_id_card);
                    etIDCard.setSelection(finally_member_id_card.length());
                    initIDCardStarListener();
                    is_star_2 = true;
                }
                //   家庭住址
                if (member_address != null) {
                    etHomeAddress.setText(member_address);
                    etHomeAddress.setSelection(member_address.length());
                }
                //   民族
                if (member_nation_name != null) {
                    tvNation.setText(member_nation_name);
                }
                if (member_nation_id != null) {
                    input_nation_id = member_nation_id;
                }
                //   性别
                if (member_sex != null) {
                    if (member_sex.equals("1")) {
                        tvGender.setText("男");
                    } else if (member_sex.equals("2")) {
                        tvGender.setText("女");
                    } else {
                        tvGender.setText("");
                    }
                }
                //   出生日期
                if (member_birth_time != null) {
                    tvDateOfBirth.setText(member_birth_time);
                }
                //   zm_id
                if(zm_id!=null){
                    SchoolRollWriteSecondNameActivity.this.zm_id = zm_id;
                }

                // Parent details are copied into the record as they are, null included, because
                // this screen has no widget for them.
                finally_data.setMember_parent_type(member_parent_type);
                finally_data.setMember_parent_name(member_parent_name);
                finally_data.setMember_parent_phone(member_parent_phone);

                //    收起软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard opened on the name box once the fields are filled.
                imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
            }
        });
    }

    //    选择民族
    private void showNation() {
        // Reads the nation list from the nation.json asset and parses it with Gson. Names are
        // added in list order, so the picker index selects the same entry in nation, and that
        // entry's nat_id becomes input_nation_id.
        String json = AssetsUtils.readText(this, "nation.json");
        final List<NationInfo.NationBean> nation = new Gson().fromJson(json, NationInfo.class).getNation();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < nation.size(); i++) {
            list.add(nation.get(i).getNation_name());
        }

        OptionPicker picker = new OptionPicker(this, list);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                NationInfo.NationBean nationBean = nation.get(index);
                String nat_id = nationBean.getNat_id();
                nationBean.getNation_name();
                nationBean.getNation_pinyin();

                input_nation_id = nat_id;
                tvNation.setText(item);
            }
        });
        picker.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_roll_write_second_name);
        // Views must be bound before init and initFinallyData use them.
        ButterKnife.inject(this);
        context = this;

        // The caller must supply this record as a serializable extra. zm_id must be non-null for
        // init, and all four boolean extras must be present because each is unboxed.
        finally_data = (SchoolRollWriteInfoInfo.MemberBean) getIntent().getSerializableExtra("finally_data");
        zm_id = (String) getIntent().getExtras().get("zm_id");
        school_select_id = (String) getIntent().getExtras().get("school_select_id");
        grade_select_id = (String) getIntent().getExtras().get("grade_select_id");
        class_select_id = (String) getIntent().getExtras().get("class_select_id");
        is_auto_complete_1 = (Boolean) getIntent().getExtras().get("is_auto_complete_1");
        is_auto_complete_2 = (Boolean) getIntent().getExtras().get("is_auto_complete_2");
        is_star_1 = (Boolean) getIntent().getExtras().get("is_star_1");
        is_star_2 = (Boolean) getIntent().getExtras().get("is_star_2");

        // init runs first, so read-only mode is set before initFinallyData fills the fields and
        // may lock more of them.
        init();
        initFinallyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back icon closes the screen without setting a result. Save calls saveData, which closes
     * only when every check passes. Each row opens its picker.
     */
    @OnClick({R.id.iv_titlebar_left, R.id.tv_titlebar_right, R.id.rl_nation, R.id.rl_gender, R.id.rl_date_of_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_nation:
                showNation();
                break;
            case R.id.rl_gender:
                showGender();
                break;
            case R.id.rl_date_of_birth:
                showDateOfBirth();
                break;
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                saveData();
                break;
        }
    }
}

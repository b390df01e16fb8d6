/*
 * Shows, edits and returns a student record's parent relation, name and phone. onCreate reads the
 * record and display flags from the launching intent, init sets up the title bar and disables
 * fields the edit menu locks, and initFinallyData fills the fields, masking the name or phone with
 * asterisks when asked. Focus listeners clear a mask when the user enters a field and restore it
 * when they leave it unfinished, and the is_star_3 and is_star_3_1 flags they flip decide whether
 * saveData copies the typed value back. saveData checks the phone, writes the record and returns
 * it with result code 14.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.k12n.util.RegisterUtil;
import com.k12n.util.ToastUtil;
import com.k12n.wheelpicker.OptionPicker;

/**
 * 填写学籍--家长信息
 */
public class SchoolRollWriteSecondParentActivity extends BaseActivity {
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.tv_relation_family1)
    TextView tvRelationFamily1;
    @InjectView(R.id.tv_relation_family)
    TextView tvRelationFamily;
    @InjectView(R.id.rl_relation_family)
    RelativeLayout rlRelationFamily;
    @InjectView(R.id.tv_name_family)
    TextView tvNameFamily;
    @InjectView(R.id.et_name_family)
    EditText etNameFamily;
    @InjectView(R.id.tv_phone_family)
    TextView tvPhoneFamily;
    @InjectView(R.id.et_phone_family)
    EditText etPhoneFamily;
    /**
     * The record passed in under "finally_data", changed in place by saveData and sent back under
     * the same key.
     */
    private SchoolRollWriteInfoInfo.MemberBean finally_data;
    private Context context;
    private boolean is_star_3 = false;//家长手机号是否以星号显示
    private boolean is_star_3_1 = false;//家长姓名是否以星号显示
    /**
     * From the intent. Together with a non-empty zm_id on the record and a field locked with state
     * 2, it makes an empty value show as "无".
     */
    private boolean is_look;
    private int edit_parent_type;//家长关系编辑状态,2表示不可编辑
    private int edit_parent_name;//家长姓名编辑状态,2表示不可编辑
    private int edit_parent_phone;//家长手机编辑状态,2表示不可编辑
    private SchoolRollWriteInfoInfo.EditStudentMenuBean edit_student_menu;
    private String zm_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_roll_write_second_parent);
        ButterKnife.inject(this);
        context = this;
        // The Boolean extras are cast and unboxed, so a missing is_star_3, is_star_3_1 or is_look
        // extra throws a NullPointerException here.
        finally_data = (SchoolRollWriteInfoInfo.MemberBean) getIntent().getSerializableExtra("finally_data");
        is_star_3 = (Boolean) getIntent().getExtras().get("is_star_3");
        is_star_3_1 = (Boolean) getIntent().getExtras().get("is_star_3_1");
        is_look = (Boolean) getIntent().getExtras().get("is_look");
        zm_id = (String) getIntent().getExtras().get("zm_id");
        edit_student_menu = (SchoolRollWriteInfoInfo.EditStudentMenuBean) getIntent().getExtras().get("edit_student_menu");
        // init must run first because initFinallyData reads the edit_parent_* states that init
        // copies from the menu.
        init();
        initFinallyData();
    }

    private void init() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("家长信息");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("保存");
        tvTitlebarRight.setTextColor(Color.parseColor("#ee1d23"));
        tvTitlebarCenter.setFocusable(true);
        tvTitlebarCenter.setFocusableInTouchMode(true);

        // With no menu, all three states stay 0, so every field remains editable.
        if (edit_student_menu != null) {
            edit_parent_type = edit_student_menu.getParent_type();
            edit_parent_name = edit_student_menu.getParent_name();
            edit_parent_phone = edit_student_menu.getParent_phone();
            if (edit_parent_type == 2) {
                rlRelationFamily.setEnabled(false);
            }
            if (edit_parent_name == 2) {
                etNameFamily.setEnabled(false);
            }
            if (edit_parent_phone == 2) {
                etPhoneFamily.setEnabled(false);
            }
        }

    }

    /**
     * Fills the three fields from finally_data, choosing for each between the real value, a masked
     * value, the "无" placeholder and leaving it blank.
     */
    private void initFinallyData() {
        String member_parent_type = finally_data.getMember_parent_type();
        String member_parent_name = finally_data.getMember_parent_name();
        String member_parent_phone = finally_data.getMember_parent_phone();
        String zm_id = finally_data.getZm_id();
        // Codes "1", "2" and "3" map to father, mother and other relative. Saving maps the labels
        // back, so both mappings must change together. An empty code leaves the text as the layout
        // set it unless the placeholder case applies.
        if (TextUtils.isEmpty(member_parent_type)) {
            if (!TextUtils.isEmpty(zm_id) && is_look && edit_parent_type == 2) {
                tvRelationFamily.setText("无");
            }
        } else if (member_parent_type.equals("1")) {
            tvRelationFamily.setText("父亲");
        } else if (member_parent_type.equals("2")) {
            tvRelationFamily.setText("母亲");
        } else if (member_parent_type.equals("3")) {
            tvRelationFamily.setText("其他亲属");
        } else if (!TextUtils.isEmpty(zm_id) && is_look && edit_parent_type == 2) {
            tvRelationFamily.setText("无");
        } else {
            tvRelationFamily.setText("");
        }

        // The mask keeps the first character and adds one asterisk per remaining character, so a
        // three-character name becomes its first character plus "**", and a one-character name
        // stays as it is.
        if (is_star_3_1) {
            String member_parent_name_xing = "";
            if (!TextUtils.isEmpty(member_parent_name)) {
                for (int i = 0; i < member_parent_name.length() - 1; i++) {
                    member_parent_name_xing = member_parent_name_xing + "*";
                }
                member_parent_name = member_parent_name.substring(0, 1) + member_parent_name_xing;
                etNameFamily.setText(member_parent_name);
                etNameFamily.setSelection(member_parent_name.length());
            } else if (!TextUtils.isEmpty(zm_id) && is_look && edit_parent_name == 2) {
                etNameFamily.setText("无");
            } else {
                // There is nothing to mask and no placeholder, so the flag is dropped and saveData
                // will accept whatever name is typed.
                is_star_3_1 = false;
            }
            // Installed after the text is set, because the listener captures the current text as
            // the value to restore.
            initParentNameStarListener();

        } else {
            if (!TextUtils.isEmpty(member_parent_name)) {
                etNameFamily.setText(member_parent_name);
                etNameFamily.setSelection(member_parent_name.length());
            } else if (!TextUtils.isEmpty(zm_id) && is_look && edit_parent_name == 2) {
                etNameFamily.setText("无");
            }
        }

        // The raw number is set first. The masking block below may then replace it, or leave it
        // when the number fails isPhoneNumber.
        if (!TextUtils.isEmpty(member_parent_phone)) {
            etPhoneFamily.setText(member_parent_phone);
            etPhoneFamily.setSelection(member_parent_phone.length());
        } else if (!TextUtils.isEmpty(zm_id) && is_look && edit_parent_phone == 2) {
            etPhoneFamily.setText("无");
        }
        if (is_star_3) {
            if (!TextUtils.isEmpty(member_parent_phone) && RegisterUtil.isPhoneNumber(member_parent_phone)) {
                // Keeps characters 0–2 and everything from index 7 on, so "13812345678" shows as
                // "138****5678".
                String member_parent_phone_xing = member_parent_phone.substring(0, 3) + "****" + member_parent_phone.substring(7);
                etPhoneFamily.setText(member_parent_phone_xing);
                etPhoneFamily.setSelection(member_parent_phone_xing.length());
            } else if (!TextUtils.isEmpty(zm_id) && is_look && edit_parent_phone == 2) {
                etPhoneFamily.setText("无");
            } else {
                // There is no mask, so saveData will take the typed phone as entered.
                is_star_3 = false;
            }
            initPhoneStarListener();
        } else {
            if (!TextUtils.isEmpty(member_parent_phone) && RegisterUtil.isPhoneNumber(member_parent_phone)) {
                etPhoneFamily.setText(member_parent_phone);
                etPhoneFamily.setSelection(member_parent_phone.length());
            } else if (!TextUtils.isEmpty(zm_id) && is_look && edit_parent_phone == 2) {
                etPhoneFamily.setText("无");
            }
        }
    }

    /**
     * 设置家长姓名星号状态监听
     */
    private void initParentNameStarListener() {
        // Captured once, so focus loss always restores the text shown at setup (masked name or
        // "无"), not later edits.
        final String input_name = etNameFamily.getText().toString().trim();
        etNameFamily.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name_now = etNameFamily.getText().toString().trim();
                // Entering the field wipes the mask and clears the flag, so the user types a fresh
                // name that saveData will store.
                if (hasFocus) {
                    if (is_star_3_1) {
                        etNameFamily.setText("");
                        is_star_3_1 = false;
                    }
                } else {
                    // Leaving the field empty brings back the mask and sets the flag again, so
                    // saveData keeps the record's stored name.
                    if (!is_star_3_1 && TextUtils.isEmpty(name_now)) {
                        etNameFamily.setText(input_name);
                        is_star_3_1 = true;
                    }
                }
            }
        });
    }

    /**
     * 设置手机号状态监听
     */
    private void initPhoneStarListener() {
        // Captured once at setup, like input_name, so the restored value is the masked phone or
        // "无".
        final String input_phone = etPhoneFamily.getText().toString().trim();
        etPhoneFamily.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phone_now = etPhoneFamily.getText().toString().trim();
                if (hasFocus) {
                    if (is_star_3) {
                        etPhoneFamily.setText("");
                        is_star_3 = false;
                    }
                } else {
                    // Any text other than 11 characters, including empty, reverts to the mask. For
                    // example, leaving after typing "1381234" restores "138****5678" and the
                    // stored number is kept.
                    if (!is_star_3 && phone_now != null && phone_now.length() != 11) {
                        etPhoneFamily.setText(input_phone);
                        is_star_3 = true;
                    }
                }
            }
        });
    }

    /**
     * Bound to the three ids through the injector's click listeners, and dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_titlebar_left, R.id.tv_titlebar_right, R.id.rl_relation_family})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                saveData();
                break;
            case R.id.rl_relation_family:
                showRelationFamily();
                break;
        }
    }

    /**
     * 保存并回传数据
     */
    private void saveData() {
        // The relation is read back from its display label, not kept as a code.
        String parent_type = tvRelationFamily.getText().toString().trim();
        String parent_name = etNameFamily.getText().toString().trim();
        String parent_phone = etPhoneFamily.getText().toString().trim();

        // Only a number the user actually typed is validated. Masked text, the "无" placeholder and
        // an empty field skip the check.
        if (!is_star_3 && !TextUtils.isEmpty(parent_phone) && !parent_phone.equals("无") && !RegisterUtil.isPhoneNumber(parent_phone)) {
            ToastUtil.makeText(context, "请输入正确的手机号！");
            return;
        }

        // Any label outside the three choices, such as "无" or empty, is saved as code "0".
        if (parent_type.equals("父亲")) {
            finally_data.setMember_parent_type("1");
        } else if (parent_type.equals("母亲")) {
            finally_data.setMember_parent_type("2");
        } else if (parent_type.equals("其他亲属")) {
            finally_data.setMember_parent_type("3");
        } else {
            finally_data.setMember_parent_type("0");
        }

        // A masked, empty or placeholder name leaves the stored name as it was, so clearing the
        // field never erases it.
        if (!is_star_3_1 && !TextUtils.isEmpty(parent_name) && !parent_name.equals("无")) {
            finally_data.setMember_parent_name(parent_name);
        }

        // The same rule as for the name: only an unmasked, non-empty phone other than "无"
        // overwrites the stored phone.
        if (!is_star_3 && !TextUtils.isEmpty(parent_phone) && !parent_phone.equals("无")) {
            finally_data.setMember_parent_phone(parent_phone);
        }

        ToastUtil.makeText(context, "保存成功！");

        Intent intent = new Intent();
        intent.putExtra("finally_data", finally_data);
        // The caller receives result code 14 with the changed record under the same "finally_data"
        // key it passed in.
        setResult(14, intent);
        finish();
    }

    /**
     * 显示家长类型
     */
    private void showRelationFamily() {
        // The three options must match the labels that initFinallyData shows and saveData maps
        // back to codes 1–3.
        OptionPicker picker = new OptionPicker(SchoolRollWriteSecondParentActivity.this, new String[]{
                "父亲", "母亲", "其他亲属"
        });
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // Only the label changes here. The code is written to the record when saving.
                tvRelationFamily.setText(option);
            }
        });
        picker.show();
    }
}

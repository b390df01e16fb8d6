/*
 * Shows an invoice-details form and checks it when the user confirms. onCreate inflates the
 * layout, binds the views through ButterKnife, then sets up the title bar and a listener on the
 * invoice-type radio group; onDestroy unbinds them. That listener keeps invoiceWay in step with
 * the checked button and shows only the matching input section. confirm reads invoiceWay to decide
 * which trimmed text fields must be non-empty, and its only result is a toast message.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.util.ToastUtil;

public class InvoiceWriteActivity extends BaseActivity {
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
    @InjectView(R.id.button_person)
    RadioButton buttonPerson;
    @InjectView(R.id.button_company)
    RadioButton buttonCompany;
    @InjectView(R.id.rg_invoiceway)
    RadioGroup rgInvoiceway;
    @InjectView(R.id.et_personname)
    EditText etPersonname;
    @InjectView(R.id.button_book)
    RadioButton buttonBook;
    @InjectView(R.id.button_audio)
    RadioButton buttonAudio;
    @InjectView(R.id.button_textbook)
    RadioButton buttonTextbook;
    @InjectView(R.id.button_res)
    RadioButton buttonRes;
    @InjectView(R.id.rBtnGroup)
    RadioGroup rBtnGroup;
    @InjectView(R.id.ll_personway)
    LinearLayout llPersonway;
    @InjectView(R.id.et_companyname)
    EditText etCompanyname;
    @InjectView(R.id.et_number)
    EditText etNumber;
    @InjectView(R.id.ll_companyway)
    LinearLayout llCompanyway;
    @InjectView(R.id.button_noinvoice)
    RadioButton buttonNoinvoice;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    private Context context;
    private Activity activity;
    /**
     * The three modes are plain int fields compared by value in the radio listener and in confirm.
     */
    private int NOWAY = 0;
    private int PERSONWAY = 1;
    private int COMPANYWAY = 2;
    /**
     * Starts as PERSONWAY, so pressing confirm before touching the radio group checks the person
     * name; which sections are visible at that point is set by the layout, not by this value.
     */
    private int invoiceWay=PERSONWAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvoice);
        // Must run after setContentView, because the views are looked up in the inflated layout;
        // until it runs, every injected field is null.
        ButterKnife.inject(this);
        context = this;
        activity = this;
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields once the activity is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * 初始化界面
     */
    protected void initUI(){
        // Title-bar setup also registers the invoice-type listener, so initUI must run after
        // ButterKnife.inject.
        initTitleBar();
    }

    /**
     * 初始化控件
     */
    private void initTitleBar(){
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("确定");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("发票信息");

        // Fires on every change of the checked button, and each branch sets invoiceWay and the
        // three sections' visibility together so they never disagree.
        rgInvoiceway.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking the company button sets COMPANYWAY, hides llPersonway and
                // shows llCompanyway and llContent; checking the person button does the mirror
                // image.
                if (checkedId==buttonPerson.getId()){
                    invoiceWay=PERSONWAY;
                    llCompanyway.setVisibility(View.GONE);
                    llPersonway.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.VISIBLE);
                }else if (checkedId==buttonCompany.getId()){
                    invoiceWay=COMPANYWAY;
                    llPersonway.setVisibility(View.GONE);
                    llCompanyway.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.VISIBLE);
                }else {
                    // Reached for any other checked id, including -1 when the group is cleared;
                    // all three sections are then hidden and confirm asks for nothing.
                    invoiceWay=NOWAY;
                    llPersonway.setVisibility(View.GONE);
                    llCompanyway.setVisibility(View.GONE);
                    llContent.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_titlebar_left, R.id.tv_titlebar_right})
    public void onClick(View view) {
        // Only the two ids registered for click handling reach here; any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                confirm();
                break;
        }
    }

    /**
     * 验证发票信息
     */
    private void confirm(){
        // All three fields are read and trimmed whatever the mode, so input made only of spaces
        // counts as empty.
        String personname = etPersonname.getText().toString().trim();
        String companyname = etCompanyname.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        if (invoiceWay == PERSONWAY){
            if (!TextUtils.isEmpty(personname)){
                ToastUtil.makeText(this,"可以提交");
            }else {
                ToastUtil.makeText(this,"请完善信息");
            }
        }else if (invoiceWay == COMPANYWAY){
            // Company mode needs both fields: a name with an empty number still gets the second
            // message.
            if (!TextUtils.isEmpty(companyname)&&!TextUtils.isEmpty(number)){
                ToastUtil.makeText(this,"可以提交");
            }else {
                ToastUtil.makeText(this,"请完善信息");
            }
        }else {
            // NOWAY needs no input and always shows the first message.
            ToastUtil.makeText(this,"可以提交");
        }
    }
}

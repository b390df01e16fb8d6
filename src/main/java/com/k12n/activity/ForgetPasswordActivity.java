/*
 * First step of password recovery: the user enters a phone number, and Next is enabled only once
 * the trimmed text is longer than ten characters. A click checks the number's format, then posts
 * it to the forget_password endpoint. On success the returned mobile and username are stored in
 * shared preferences under "mobile" and "username", and ForgetPasswordSecondActivity is started,
 * which reads those keys back. The static instance lets that second step close this screen after a
 * successful save. onDestroy clears instance and cancels requests tagged with this activity.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ForgetPasswordInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ForgetPasswordActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate; used for toasts, preferences and the Intent.
     */
    private Context context;

    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.btn_next)
    Button btnNext;
    /**
     * Latest created instance, read by ForgetPasswordSecondActivity to finish this screen once the
     * password is saved.
     */
    public static ForgetPasswordActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must follow setContentView so the views exist, and must precede initUI, which
        // dereferences the injected fields.
        ButterKnife.inject(this);
        context = this;
        instance=this;
        initUI();
    }


    private void getForgetPasswordInfo(final String phone) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);

        // The activity is passed as the request tag so that cancelTag in onDestroy can drop the
        // request.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=forget_password", this, params, new DialogCallback<ResponseBean<ForgetPasswordInfo>>(this, true, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ForgetPasswordInfo>> response) {
                ForgetPasswordInfo data = response.body().data;
                handleForgetPasswordInfoData(data);
            }
        });


    }

    /**
     * 解析
     *
     * @param data
     */
    private void handleForgetPasswordInfoData(ForgetPasswordInfo data) {

        String mobile = data.getMobile();
        String username = data.getUsername();
        // The values travel through preferences rather than the Intent, so the second step must
        // read exactly these keys.
        SharedPreferencesUtil.putString(context, "mobile", mobile);
        SharedPreferencesUtil.putString(context, "username", username);
        // This screen stays underneath; it is closed later through instance, not here.
        Intent intent = new Intent(context, ForgetPasswordSecondActivity.class);
        startActivity(intent);

    }


    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("找回密码");
        ivTitlebarLeft.setOnClickListener(this);

        btnNext.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = etPhone.getText().toString().trim();
                // Only a length gate: ten characters keep the button disabled, eleven enable it.
                // The real format check happens on click.
                if (TextUtils.isEmpty(phone) || phone.length() <= 10) {
                    btnNext.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnNext.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.btn_next:

                String phone = etPhone.getText().toString().trim();
                // A number that fails the register utility's check only produces a toast; no
                // request is sent.
                boolean phoneNumber = SampleApplicationLike.registerUtil.isPhoneNumber(phone);
                if (!phoneNumber) {
                    ToastUtil.makeText(context, "请输入正确的手机号！");
                } else {
                    getForgetPasswordInfo(phone);
                }

                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points here, so a newer instance that already replaced
        // it stays reachable.
        if (instance == this) {
            instance = null;
        }
        // Cancels a pending forget_password request so its success handler does not start the next
        // step after this screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

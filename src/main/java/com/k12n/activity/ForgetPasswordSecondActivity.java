/*
 * Second step of password recovery: reads the mobile stored by the first step, requests an SMS
 * code for it at once, shows the number and account, and takes the code plus a new password.
 * Sending the code and saving the password are separate POSTs. A successful code request starts a
 * 60-second countdown on the send button, and a successful save toasts the server message and
 * finishes both this screen and the first step. isRequestingCode blocks overlapping code requests,
 * and time holds the running countdown. onDestroy cancels tagged requests and the timer.
 */
package com.k12n.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.AuthenticationPhoneInfo;
import com.k12n.presenter.net.bean.ForgetPasswordSecondInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 找回密码第二个界面
 */
public class ForgetPasswordSecondActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ForgetPasswordSecondActivity.class.getSimpleName();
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
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_account)
    TextView tvAccount;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.btn_send_code)
    Button btnSendCode;
    @InjectView(R.id.btn_password_see)
    ImageButton btnPasswordSee;
    @InjectView(R.id.btn_password_see_no)
    ImageButton btnPasswordSeeNo;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_second);
        ButterKnife.inject(this);
        context = this;
        // An empty string is the fallback, and the code request is still sent with it.
        String mobile = SharedPreferencesUtil.getString(this, "mobile", "");
        // Runs before initUI, but the callback only reaches btnSendCode, which injection has
        // already bound.
        getCodeInfo(mobile);
        initUI();
    }

    private String server_code = "";

    /**
     * True from sending until the callback's onFinish, so taps on the send button during a pending
     * request are ignored.
     */
    private boolean isRequestingCode = false;

    private void getCodeInfo(final String mobile) {
        if (isRequestingCode) {
            return;
        }
        isRequestingCode = true;

        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("sms_type", "android");
        params.put("log_type", "3");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=mobile", this, params, new DialogCallback<ResponseBean<AuthenticationPhoneInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<AuthenticationPhoneInfo>> response) {
                AuthenticationPhoneInfo data = response.body().data;
                handleAuthenticationPhoneInfoData(data);
                // The countdown starts only on success; a failed request starts none.
                countDowm();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Reset in onFinish rather than onSuccess, so a failed request also unblocks the
                // next attempt.
                isRequestingCode = false;
            }
        });


    }

    /**
     * Only the password is validated locally. Both fields are known to be non-empty because the
     * watchers enable btnLogin only then. Trimming means a password typed with surrounding spaces
     * is sent without them.
     */
    private void Login() {
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        boolean isPassword = SampleApplicationLike.registerUtil.isPassword(password);

        if (!isPassword) {
            ToastUtil.makeText(context, "请设置8～25位包含字母数字的密码");
        } else {
            // The mobile comes from preferences, not the screen, so it is the number submitted in
            // the first step.
            String mobile = SharedPreferencesUtil.getString(context, "mobile", "");
            getLoginInfo(mobile, code, "android", password);
        }


    }


    private void getLoginInfo(String mobile, String code, String sms_type, String password) {

        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("captcha", code);
        params.put("sms_type", sms_type);
        params.put("password", password);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=save_password", this, params, new DialogCallback<ResponseBean<ForgetPasswordSecondInfo>>(this, true, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ForgetPasswordSecondInfo>> response) {
                ForgetPasswordSecondInfo data = response.body().data;
                handleForgetPasswordSecondInfoData(data);
            }
        });

    }


    private void handleAuthenticationPhoneInfoData(AuthenticationPhoneInfo data) {

        String msg = data.getMsg();
        ToastUtil.makeText(context, msg);
    }


    /**
     * Finishes the first step through its static instance as well, so going back does not return
     * to phone entry.
     */
    private void handleForgetPasswordSecondInfoData(ForgetPasswordSecondInfo data) {
        String msg = data.getMsg();
        ToastUtil.makeText(context, msg);
        if (ForgetPasswordActivity.instance != null) {
            ForgetPasswordActivity.instance.finish();
        }
        finish();
    }

    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("找回密码");
        String phone = SharedPreferencesUtil.getString(context, "mobile", "");
        tvPhone.setText("请输入" + phone + "收到的短信验证码");
        String username = SharedPreferencesUtil.getString(context, "username", "");
        // Falls back to the phone number when no username was stored; a stored "" makes the
        // account line show the mobile.
        if (username == null || username.equals("")) {
            tvAccount.setText("账号：" + phone);
        } else {
            tvAccount.setText("账号：" + username);
        }
        ivTitlebarLeft.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        btnPasswordSee.setOnClickListener(this);
        btnPasswordSeeNo.setOnClickListener(this);

        btnLogin.setOnClickListener(this);
        // This watcher and the one on etPassword apply the same rule, so whichever field changes,
        // login is enabled only when both trimmed texts are non-empty. For example, code 123456
        // with a password of three spaces stays disabled.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = etCode.getText().toString().trim();

                String password = etPassword.getText().toString().trim();
                if (code.equals("") || password.equals("")) {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnLogin.setEnabled(true);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = etPassword.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (password.equals("") || code.equals("")) {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnLogin.setEnabled(true);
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
            // Same path as the automatic request in onCreate. isRequestingCode and the countdown's
            // setClickable(false) keep it from overlapping.
            case R.id.btn_send_code:
                String mobile = SharedPreferencesUtil.getString(context, "mobile", "");
                getCodeInfo(mobile);

                break;
            // btnPasswordSee is the one visible while the text is plain; tapping it masks the
            // password and swaps the two buttons.
            case R.id.btn_password_see:
                btnPasswordSee.setVisibility(View.GONE);
                btnPasswordSeeNo.setVisibility(View.VISIBLE);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Places the cursor at the end after the transformation changes.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.btn_password_see_no:
                btnPasswordSee.setVisibility(View.VISIBLE);
                btnPasswordSeeNo.setVisibility(View.GONE);
                // HideReturnsTransformationMethod shows the password as plain text.
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.btn_login:
                Login();
                break;
        }
    }


    private TimeCount time;

    /**
     * Cancels any previous timer first, so two countdowns never write to the button at once.
     */
    private void countDowm() {
        if (time != null) {
            time.cancel();
        }
        // 60000 ms in total with a tick every 1000 ms.
        time = new TimeCount(60000, 1000);
        time.start();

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
        OkGo.getInstance().cancelTag(this);
        // Stops the timer so its callbacks do not update views of a destroyed activity.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Inner, non-static class, so it reaches the activity's btnSendCode. Ticks lock and grey the
     * button; finishing re-enables it with a resend label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Undoes the setClickable(false) applied on every tick.
            btnSendCode.setClickable(true);
            btnSendCode.setText("重新发送");
            btnSendCode.setTextColor(Color.parseColor("#FFFFFF"));
            btnSendCode.setBackgroundResource(R.drawable.shape_myhome_rec_red);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnSendCode.setClickable(false);
            // Integer division truncates, so 45500 ms left shows 45 followed by the seconds
            // character.
            btnSendCode.setText(millisUntilFinished / 1000 + "秒");
            btnSendCode.setTextColor(Color.parseColor("#CCCCCC"));
            btnSendCode.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
        }
    }

}

/*
 * Runs the phone-number registration screen. The user enters a phone number, requests an SMS code,
 * types the code and a password, ticks the agreement checkbox and submits. onCreate binds the
 * views, pre-fills the phone from the launching intent and wires the listeners; three identical
 * text watchers keep the register button enabled only while all three fields are non-blank.
 * getServerCode posts the phone number and, on success, starts a 60-second TimeCount that locks
 * the send button. register validates and posts the form: a 200 reply stores the session and
 * finishes with STATE_REGISTER, while a 201 reply opens an activation dialog, and onDestroy
 * cancels tagged requests and the timer.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.AuthenticationPhoneInfo;
import com.k12n.presenter.net.bean.RegisterInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.ActiveInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.DialogUtils;
import com.k12n.util.RegisterUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.SpannableStringBuilderUtils;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Describe:注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RegisterActivity";
    /**
     * Result code handed to setResult after a successful registration, so the caller can tell that
     * this screen ended with a new account.
     */
    public static final int STATE_REGISTER = 2;

    private String server_code = "";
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
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.btn_send_code)
    Button btnSendCode;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.btn_password_see)
    ImageButton btnPasswordSee;
    @InjectView(R.id.btn_password_see_no)
    ImageButton btnPasswordSeeNo;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.btn_register)
    Button btnRegister;
    @InjectView(R.id.actv_reg_http)
    AppCompatTextView mActvRegHttp;
    @InjectView(R.id.cb)
    CheckBox cb;
    /**
     * Static handle to the live activity, set in onCreate. onDestroy clears it only while it still
     * points at this instance, so a newer instance created before the old one is destroyed keeps
     * its reference.
     */
    public static RegisterActivity instance;
    /**
     * Code countdown. It stays null until the first successful code request and is reassigned on
     * each later one; onDestroy cancels whichever timer it holds last.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because the injector looks up the annotated views in the
        // layout just set. Every later line that touches a view depends on this call.
        ButterKnife.inject(this);
        context = this;
        this.instance=this;
        // May be null when the launcher adds no such extra; setText treats null as empty text, so
        // the phone field then starts blank.
        String userId_name = getIntent().getStringExtra("userId_name");
        etPhone.setText(userId_name);
        // Runs after the phone is pre-filled, so attaching the watchers here does not fire them
        // for that text. The register button keeps its layout state until the user edits a field.
        initUI();

    }


    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("注册");

        //点击事件
        ivTitlebarLeft.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        btnPasswordSee.setOnClickListener(this);
        btnPasswordSeeNo.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        // The same check is repeated in all three watchers because editing any one field can
        // change whether all three are filled. trim makes a field holding only spaces count as
        // empty. Example: phone and password are filled and the code is " ", which trims to "", so
        // the button gets the _no background and is disabled.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /*在手机号、密码、验证码 中都输入值后，启用注册按钮*/
                if (!etPhone.getText().toString().trim().equals("") &&
                        !etPassword.getText().toString().trim().equals("") &&
                        !etCode.getText().toString().trim().equals("")) {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnRegister.setEnabled(false);
                }
            }
        });
        // Mirrors the phone watcher, so typing in the code field re-evaluates the same three-field
        // rule.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /*在手机号、密码、验证码 中都输入值后，启用注册按钮*/
                if (!etPhone.getText().toString().trim().equals("") &&
                        !etPassword.getText().toString().trim().equals("") &&
                        !etCode.getText().toString().trim().equals("")) {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnRegister.setEnabled(false);
                }
            }
        });
        // Mirrors the phone watcher for the password field, with the same three-field rule.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /*在手机号、密码、验证码 中都输入值后，启用注册按钮*/
                if (!etPhone.getText().toString().trim().equals("") &&
                        !etPassword.getText().toString().trim().equals("") &&
                        !etCode.getText().toString().trim().equals("")) {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnRegister.setEnabled(false);
                }
            }
        });

        new SpannableStringBuilderUtils().init(this, mActvRegHttp);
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
        // Cancels OkGo requests whose tag is this activity, so their callbacks do not act on a
        // screen that is going away.
        OkGo.getInstance().cancelTag(this);
        if (timeCount != null) {
            // Stops onTick and onFinish from updating btnSendCode after the activity is destroyed.
            timeCount.cancel();
        }
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks arrive here from the five views given this listener in initUI: the title-bar back
        // icon, the send-code button, both eye buttons and the register button.
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.btn_send_code: //获取验证码
                getServerCode();
                break;
            // The two eye buttons swap visibility so that exactly one is shown. Tapping the
            // visible-eye button masks the password and shows the other button.
            case R.id.btn_password_see:
                btnPasswordSee.setVisibility(View.GONE);
                btnPasswordSeeNo.setVisibility(View.VISIBLE);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                // Puts the cursor back at the end of the password after the display change.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.btn_password_see_no:
                btnPasswordSee.setVisibility(View.VISIBLE);
                btnPasswordSeeNo.setVisibility(View.GONE);
                // Unmasks the password so it shows as plain text; the cursor is moved to the end
                // as in the masking case.
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.btn_register:
                // The text watchers ignore the checkbox, so this is where ticking the agreement is
                // enforced before any request is sent.
                if (!cb.isChecked()) {
                    ToastUtil.makeText(getResources().getString(R.string.login_text));
                    return;
                }
                register();
                break;
        }
    }

    /**
     * 获取服务端验证码
     */
    private void getServerCode() {
        String mobile = etPhone.getText().toString().trim();
        // Validation is delegated to the shared RegisterUtil held by SampleApplicationLike, and
        // nothing is sent for a number it rejects.
        if (! SampleApplicationLike.registerUtil.isPhoneNumber(mobile)) {
            ToastUtil.makeText(context,"请输入正确的手机号！");
            return;
        }else{
            HttpParams params = new HttpParams();
            params.put("mobile", mobile);
            params.put("sms_type", "android");
            params.put("log_type", "1");
            // The countdown starts only in onSuccess, so a failed request leaves the send button
            // clickable for another try.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=mobile", this, params, new DialogCallback<ResponseBean<AuthenticationPhoneInfo>>(RegisterActivity.this, false, false) {
                @Override
                public void onSuccess(Response<ResponseBean<AuthenticationPhoneInfo>> response) {
                    // Any reply that reaches onSuccess shows data's message and starts the
                    // countdown, whatever its code field holds.
                    AuthenticationPhoneInfo phoneInfo = response.body().data;
                    handleAuthenticationPhoneInfoData(phoneInfo);
                    countDowm();
                }
            });
        }

    }

    /**
     * 处理返回的phoneInfo数据
     */
    private void handleAuthenticationPhoneInfoData(AuthenticationPhoneInfo phoneInfo) {
        // The server's message is shown as a toast; nothing else in phoneInfo is used.
        String msg = phoneInfo.getMsg();
        ToastUtil.makeText(context, msg);
    }

    /**
     * 注册
     */
    private void register() {
        // et_phone and et_password are final because the nested callbacks and dialog handlers
        // below capture them for the follow-up requests.
        final String et_phone = etPhone.getText().toString().trim();
        String et_code = etCode.getText().toString().trim();
        final String et_password = etPassword.getText().toString().trim();

        if (!SampleApplicationLike.registerUtil.isPhoneNumber(et_phone)) {
            ToastUtil.makeText(context, "请输入正确的手机号！");
            return;
        }
        // The SMS code is sent as typed with no local check; only the phone and the password are
        // validated here.
        if (! SampleApplicationLike.registerUtil.isPassword(et_password)) {
            ToastUtil.makeText(context, "请设置8～25位包含字母数字的密码");
            return;
        }
        String registrationID = JPushInterface.getRegistrationID(context);
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", et_phone);
        httpParams.put("captcha", et_code);
        httpParams.put("password", et_password);
        httpParams.put("sms_type", "android");
        httpParams.put("registration_id", registrationID);

        // Two reply codes are handled. A 200 completes registration through
        // handleRegisterInfoData, a 201 opens the activation dialog, and any other code gets no
        // visible action from this callback.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=register", this, httpParams, new DialogCallback<ResponseBean<RegisterInfo>>(RegisterActivity.this, true, false) {
            @Override
            public void onSuccess(Response<ResponseBean<RegisterInfo>> response) {
                if (response.body().code == 200) {
                    RegisterInfo registerInfo = response.body().data;
                    handleRegisterInfoData(registerInfo);
                } else if (response.body().code == 201) {
                    // For a 201 reply, the dialog shows the server's msg, and what confirm does
                    // depends on data.isPass.
                    String msg = response.body().data.msg;
                    DialogUtils dialogUtils = new DialogUtils();
                    dialogUtils.show(msg, RegisterActivity.this).setHeight(200).setRightText("立即激活").setContentGrivate()
                            .setExecute(new DialogUtils.ExecuteImpl() {
                                @Override
                                public void onConfirm() {
                                    // When isPass is "0", confirm opens AccountIdentityActivity
                                    // with the phone and password. When it is "1", confirm calls
                                    // the restart endpoint with is_not set to 1. Any other value
                                    // makes confirm do nothing.
                                    if (response.body().data.isPass.equals("0")) {
                                        Intent intent = new Intent(RegisterActivity.this, AccountIdentityActivity.class);
                                        intent.putExtra("mobile",et_phone);
                                        intent.putExtra("password",et_password);
                                        startActivity(intent);
                                    } else if (response.body().data.isPass.equals("1")) {
                                        HttpParams httpParams_active = new HttpParams();
                                        httpParams_active.put("mobile", et_phone);
                                        httpParams_active.put("is_not", "1");
                                        httpParams_active.put("password", et_password);
                                        // On success, the returned token and member id overwrite
                                        // the stored session, and MainActivity opens with a home
                                        // refresh flagged; this activity is not finished on this
                                        // path.
                                        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=restart",
                                                RegisterActivity.this, httpParams_active, new DialogCallback<ResponseBean<ActiveInfo>>(RegisterActivity.this) {
                                                    @Override
                                                    public void onSuccess(Response<ResponseBean<ActiveInfo>> response) {
                                                        SharedPreferencesUtil.putString(RegisterActivity.this, "token", response.body().data.getToken());
                                                        SharedPreferencesUtil.putString(RegisterActivity.this, "yd_user_id", response.body().data.getMember_id());
                                                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                                                        MainActivity.setHomeRefresh(true);
                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    // Cancel also calls the restart endpoint. It differs from the
                                    // isPass "1" confirm path only in sending is_not as 0, and its
                                    // success handling is the same.
                                    HttpParams httpParams_active = new HttpParams();
                                    httpParams_active.put("mobile", et_phone);
                                    httpParams_active.put("is_not", "0");
                                    httpParams_active.put("password", et_password);
                                    OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=restart",
                                            RegisterActivity.this, httpParams_active, new DialogCallback<ResponseBean<ActiveInfo>>(RegisterActivity.this) {
                                                @Override
                                                public void onSuccess(Response<ResponseBean<ActiveInfo>> response) {
                                                    SharedPreferencesUtil.putString(RegisterActivity.this, "token", response.body().data.getToken());
                                                    SharedPreferencesUtil.putString(RegisterActivity.this, "yd_user_id", response.body().data.getMember_id());
                                                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                                                    MainActivity.setHomeRefresh(true);
                                                }
                                            });
                                }
                            });

                }

            }
        });
    }

    /**
     * 处理返回的注册信息
     */
    private void handleRegisterInfoData(RegisterInfo registerInfo) {
        //注册后数据处理
        String member_user_bind = registerInfo.getMember_user_bind();
        // member_id arrives as an int and is stored as its decimal string under yd_user_id, the
        // same key that the restart path fills from getMember_id.
        int member_id = registerInfo.getMember_id();
        String token = registerInfo.getToken();
        SharedPreferencesUtil.putString(context, "member_user_bind", member_user_bind);
        // The phone is read again from the field rather than taken from the value that was sent.
        SharedPreferencesUtil.putString(context, "mobile", etPhone.getText().toString().trim());
        SharedPreferencesUtil.putString(context, "member_user_bind", member_user_bind);
        SharedPreferencesUtil.putString(context, "token", token);
        SharedPreferencesUtil.putString(context, "yd_user_id", member_id + "");
        //保存登录用户名，密码不存（清掉旧版存下的）
        String userName = etPhone.getText().toString().trim();
        // Only the user name is kept for the login screen; input_password is removed, so no
        // password remains in preferences.
        SharedPreferencesUtil.putString(context, "input_username", userName);
        SharedPreferencesUtil.remove(context, "input_password");
        MainActivity.setHomeRefresh(true);  //通知MainActivity刷新首页
        ToastUtil.makeText(context, "注册成功！");
        // setResult must come before finish so that the caller receives STATE_REGISTER.
        setResult(STATE_REGISTER);
        finish();
    }

    /**
     * 获取验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * Both values are in milliseconds; countDowm passes 60000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Runs after the last tick to re-enable the button and relabel it for a resend.
            btnSendCode.setClickable(true);
            btnSendCode.setText("重新发送");
            btnSendCode.setTextColor(Color.parseColor("#ffffff"));
            btnSendCode.setBackgroundResource(R.drawable.shape_myhome_rec_red);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button locked and shows the whole seconds left. The integer
            // division truncates, so 4999 ms left shows 4秒.
            btnSendCode.setClickable(false);
            btnSendCode.setText(millisUntilFinished / 1000 + "秒");
            btnSendCode.setTextColor(Color.parseColor("#cccccc"));
            btnSendCode.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
        }
    }
    private void countDowm() {
        // 60000 ms total in 1000 ms steps gives one onTick about every second for a minute, and
        // then onFinish.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

}

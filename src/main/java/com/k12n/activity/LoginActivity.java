/*
 * Login screen. The login button is enabled only while both the username and password fields hold
 * non-blank text. Tapping it also requires the agreement checkbox to be ticked. initData posts the
 * trimmed credentials and the JPush registration id to the login endpoint. On success,
 * handleLoginData writes the user fields into SharedPreferences and then calls toBack. If the
 * server reports the account as cancelled or nonexistent, a dialog offers RegisterActivity; a
 * matching result from it also ends in toBack. toBack decides the caller's result code and intent
 * from the stored token, the "isZd" preference and the "code" extra. Every exit path, whether back
 * key, title-bar arrow, login or registration, goes through toBack.
 */
package com.k12n.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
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
import com.k12n.fragment.NewHomeStudyFragment;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.LoginInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.DialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.SpannableStringBuilderUtils;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Function:「登录模块」
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "LoginActivity";
    private Context context;
    /**
     * Points at the most recently created LoginActivity. onDestroy clears it only while it still
     * refers to the activity being destroyed.
     */
    public static LoginActivity instance;
    /**
     * These package-private fields are assigned directly by LoginActivity$$ViewInjector during
     * ButterKnife.inject in onCreate. They stay null before that call and after reset.
     */
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_password)
    TextView tvPassword;
    @InjectView(R.id.et_username)
    EditText etUsername;
    @InjectView(R.id.tv_username)
    TextView tvUsername;
    @InjectView(R.id.btn_password_see)
    ImageButton btnPasswordSee;
    @InjectView(R.id.btn_password_see_no)
    ImageButton btnPasswordSeeNo;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @InjectView(R.id.ll_register)
    RelativeLayout llRegister;
    @InjectView(R.id.actv_http)
    AppCompatTextView actv_http;
    @InjectView(R.id.cb)
    CheckBox cb;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    /**
     * Request code taken from the "code" extra, 0 if absent. toBack hands it back as the result
     * code unless "isZd" is set.
     */
    private int mCode = 0;
    private int mPosition = 0;//接收Intent专用
    /**
     * 注册请求码
     */
    private final int STATE_REGISTER = 2;
    /**
     * 登录成功
     */
    private final int STATE_LOGIN_SUCEESS = 100;
    /**
     * 登录失败
     */
    private final int STATE_LOGIN_DEFAIL = 200;

    /**
     * Holds the last successful login payload; toBack reads strength from it. It stays null until
     * a login succeeds in this activity instance.
     */
    private LoginInfo data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView, because the injector finds views in the inflated layout.
        // It must also run before initUI, which uses the injected fields.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        initUI();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);//取消 id 为 2 的通知
        mNotificationManager.cancel(2);
        new SpannableStringBuilderUtils().init(LoginActivity.this, actv_http);
    }

    /**
     * Persists the login payload, records the typed username and refreshes the home screen before
     * closing. The token has to be written before toBack runs, because toBack reads it back from
     * preferences to decide between success and failure. An empty token from the server therefore
     * ends in the failure branch of toBack.
     */
    private void handleLoginData(LoginInfo response) {
        String username = response.getUsername();
        String mobile = response.getMobile();
        String store_id = response.getStore_id();
        String token = response.getToken();
        String user_avatar = response.getUser_avatar();
        String USER_ID = response.getUser_id();
        String member_user_bind = response.getMember_user_bind();
        // Reset to 0 on every successful login.
        DialogCallback.isNoLoginDialog = 0;

        Log.d(TAG, "handleLoginData");
        SharedPreferencesUtil.putString(context, "user_avatar", user_avatar);
        SharedPreferencesUtil.putString(context, "yd_user_id", USER_ID);
        SharedPreferencesUtil.putString(context, "username", username);
        SharedPreferencesUtil.putString(context, "mobile", mobile);
        SharedPreferencesUtil.putString(context, "token", token);
        SharedPreferencesUtil.putString(context, "member_user_bind", member_user_bind);
        SharedPreferencesUtil.putString(context, "expiraction_time", response.getExpiraction_time());
        // Written through the application instance rather than this activity's context, unlike the
        // keys above.
        SharedPreferencesUtil.putString(SampleApplicationLike.instance, "is_haveStu", response.is_haveStu);

        String input_username = etUsername.getText().toString().trim();
        String input_password = etPassword.getText().toString().trim();
        ToastUtil.makeText(LoginActivity.this, "登录成功！");
        // Refreshes the home study fragment only if one currently exists, and flags the main
        // activity's home to refresh as well.
        NewHomeStudyFragment instance = NewHomeStudyFragment.Companion.getNewHomeStudyFragment();
        if (instance != null) instance.upDataStudy();
        MainActivity.setHomeRefresh(true);
        //--------保存输入的账号，密码不存（清掉旧版存下的）-------

        SharedPreferencesUtil.putString(context, "input_username", input_username);
        SharedPreferencesUtil.remove(context, "input_password");

        //--------标识要不要刷新学期-------

        SharedPreferencesUtil.putString(context, "schoolroll_change", "1");
        // Runs last, after the token and user id are stored.
        toBack(mCode);
    }

    /**
     * Sends the trimmed username and password with the client type "android" and this device's
     * JPush registration id. The values are captured as finals so the error dialog can prefill
     * registration with the same username.
     */
    private void initData() {
        final String et_username = etUsername.getText().toString().trim();
        final String et_password = etPassword.getText().toString().trim();
        String registrationID = JPushInterface.getRegistrationID(context);
        HttpParams params = new HttpParams();
        params.put("username", et_username, new boolean[0]);
        params.put("password", et_password, new boolean[0]);
        params.put("client", "android", new boolean[0]);
        params.put("registration_id", registrationID, new boolean[0]);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=index", this, params, new DialogCallback<ResponseBean<LoginInfo>>(this, true, false) {
            @Override
            public void onSuccess(Response<ResponseBean<LoginInfo>> response) {
                // A success response without data is ignored. No toast appears and the screen
                // stays open.
                if (response.body().data != null) {
                    data = response.body().data;
                    handleLoginData(data);
                }
            }

            @Override
            public void onError(Response<ResponseBean<LoginInfo>> response) {
                // Errors that are not MyException fall back to DialogCallback's default handling.
                if (!(response.getException() instanceof MyException)) {
                    super.onError(response);
                    return;
                }
                // A server message containing "注销" (cancelled) or "不存在" (does not exist) leads to
                // a registration prompt rather than a toast. Any other MyException message is
                // shown as a toast at the end of this method.
                if (((MyException) response.getException()).getResponseBean().error.contains("注销")
                        || ((MyException) response.getException()).getResponseBean().error.contains("不存在")) {
                    DialogUtils dialogUtils = new DialogUtils();
                    dialogUtils.show("该账号不存在，是否立即去注册？", LoginActivity.this)
                            .setHeight(200)
                            .setRightText("去注册")
                            .setContentGrivate()
                            .setExecute(new DialogUtils.ExecuteImpl() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                                    intent.putExtra("userId_name", et_username);
                                    // Started with STATE_REGISTER so that onActivityResult can
                                    // close this screen once registration reports success.
                                    startActivityForResult(intent, STATE_REGISTER);
                                }
                            });
                    return;
                }
                ToastUtil.makeText(((MyException) response.getException()).getResponseBean().error);
            }
        });
    }

    /**
     * The back key is consumed and routed through toBack. The caller therefore receives the same
     * result intent as the title-bar back arrow, not a plain cancel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack(mCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("登录");
        btnPasswordSee.setOnClickListener(this);
        btnPasswordSeeNo.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        ivTitlebarLeft.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        llRegister.setOnClickListener(this);

        // Both extras default to 0 when the activity was started without them, as startActivitys
        // does.
        mPosition = getIntent().getIntExtra("position", 0);
        mCode = getIntent().getIntExtra("code", 0);
        //检查空值并更新登录按钮可点击状态
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when both fields are non-blank after trimming. For
                // example, "abc" with a password of "   " stays disabled.
                if (etUsername.getText().toString().trim().equals("") || etPassword.getText().toString().trim().equals("")) {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnLogin.setEnabled(true);
                }
            }
        });

        // Repeats the username watcher's check, so an edit in either field updates the button.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etUsername.getText().toString().trim().equals("") || etPassword.getText().toString().trim().equals("")) {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnLogin.setEnabled(true);
                }
            }
        });
    }

    /**
     * Returns true without opening anything when a token is already stored. Otherwise it clears
     * "isZd" so that toBack returns the caller's own code, opens login for a result under that
     * code and returns false. The caller must handle the outcome in onActivityResult under the
     * same code.
     */
    public static boolean start(Activity activity, int position, int code) {
        if (SharedPreferencesUtil.getToken().isEmpty()) {
            SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, "isZd", false);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("code", code);
            activity.startActivityForResult(intent, code);
            return false;
        } else return true;
    }

    /**
     * Not started for a result, so no caller receives LoginResult, and mCode stays 0.
     */
    public static void startActivitys(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Opens login regardless of any stored token. It leaves "isZd" unchanged, so a previously set
     * true still switches the result code to 100.
     */
    public static void startLogin(Activity activity, int position, int code) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * With a stored token the result carries LoginResult 1 and ProvideUserId as "userId/token".
     * For example, user id "42" with token "t9" gives "42/t9". The result code is 100 when "isZd"
     * is true, otherwise resuilt. Without a token the result carries LoginResult 0, an empty id
     * and "is" true, with mCode as the result code. A token stored before this screen opened also
     * counts as success.
     */
    private void toBack(int resuilt) {
        String token1 = SharedPreferencesUtil.getString(context, "token", "");
        String yd_user_id = SharedPreferencesUtil.getString(context, "yd_user_id", "");
        if (!TextUtils.isEmpty(token1)) {
            Intent intent = new Intent();
            intent.putExtra("LoginResult", 1);
            intent.putExtra("ProvideUserId", yd_user_id + "/" + token1);
            if (data != null)
            intent.putExtra("strength", data.getStrength());
            if (SharedPreferencesUtil.getBoolean(LoginActivity.this, "isZd", false)) {
                setResult(STATE_LOGIN_SUCEESS, intent);
            } else
                setResult(resuilt, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("LoginResult", 0);
            intent.putExtra("ProvideUserId", "");
            intent.putExtra("is", true);
            setResult(mCode, intent);
        }
        finish();
    }

    /**
     * The instance check keeps a newer LoginActivity's reference intact. cancelTag drops OkGo
     * requests tagged with this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Only a RegisterActivity result of STATE_REGISTER closes login, with the stored token still
     * deciding success. Any other result leaves the screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == STATE_REGISTER && resultCode == STATE_REGISTER)
            toBack(STATE_REGISTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left: //返回
                toBack(mCode);
                break;
            case R.id.btn_password_see: //隐藏密码
                btnPasswordSee.setVisibility(View.GONE);
                btnPasswordSeeNo.setVisibility(View.VISIBLE);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                //光标移到末尾
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.btn_password_see_no: //显示密码
                btnPasswordSee.setVisibility(View.VISIBLE);
                btnPasswordSeeNo.setVisibility(View.GONE);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                //光标移到末尾
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.ll_register://去注册
                Intent intent = new Intent(context, RegisterActivity.class);
                startActivityForResult(intent, STATE_REGISTER);
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(context, ForgetPasswordActivity.class));
                break;
            // Without the agreement checkbox ticked, a toast with login_text appears and no
            // request is sent.
            case R.id.btn_login:
                if (!cb.isChecked()) {
                    ToastUtil.makeText(getResources().getString(R.string.login_text));
                    break;
                }
                initData();
                break;
            default:
                break;
        }
    }
}

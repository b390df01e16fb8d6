/*
 * Runs the settings screen: initView wires each row and the logout button to one click handler,
 * and initData fills in the cache size and the message-notice switch. Row clicks lead to
 * confirmation dialogs (clear cache, logout), to other activities, or to an update check that
 * first needs storage permission through EasyPermissions. The notice switch and logout each post
 * to the server with OkUtil and change local state only from onSuccess. The switch listener and
 * setNotice share the mReverting flag. The back arrow, the back key, onDestroy and a successful
 * logout all close the screen through finishs, which returns result code 200 with a boolean extra.
 */
package com.k12n.activity;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.k12n.R;
import com.k12n.customview.SwitchButton;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.QuitBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.uppackage.UpPackage;
import com.k12n.util.DataCleanManager;
import com.k12n.util.DialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the outcome of the storage request
 * made by locationTask.
 */
public class SettingActivity extends BaseQuickActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks{

    private ToolBarView mTbv;
    private SuperTextView mNotification;
    private SuperTextView mClearCache;
    private SuperTextView mAboutUs;
    private SuperTextView mSuggestions;
    private SuperTextView mAccountCancel;
    private SuperTextView mUpdate;
    private ImageView mLogout;
    private SwitchButton mSwitchButton;
    /**
     * Hold the token and the notice flag ("1" on, "0" off) last sent by setNotice; only setNotice
     * reads them.
     */
    private String token, ison;
    /**
     * True only while setNotice flips the switch back after a rejected change, so the change
     * listener skips sending a second request for that programmatic flip.
     */
    private boolean mReverting;
    /**
     * Storage permissions that must be held before the update check starts; the same array is what
     * EasyPermissions requests under code 105.
     */
    String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    @Override
    public int getLayout() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initView() {
        // Every row found here gets this activity as its click listener, and onClick tells them
        // apart by view id.
        mTbv = findViewById(R.id.tbv);
        mSwitchButton = findViewById(R.id.switchButton);
        mSwitchButton.setOnClickListener(this);
        mNotification =  findViewById(R.id.notification);
        mNotification.setOnClickListener(this);
        mClearCache =  findViewById(R.id.clear_cache);
        mClearCache.setOnClickListener(this);
        mAboutUs =  findViewById(R.id.about_us);
        mAboutUs.setOnClickListener(this);
        mSuggestions =  findViewById(R.id.suggestions);
        mSuggestions.setOnClickListener(this);
        mUpdate =  findViewById(R.id.update);
        mUpdate.setOnClickListener(this);
        mAccountCancel = findViewById(R.id.accountCancel);
        mAccountCancel.setOnClickListener(this);
        mLogout = findViewById(R.id.logoutBtn);
        mLogout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        init();
    }

    @Override
    public void sendRequestHttp() {

    }

    private void init() {

        mTbv.setCenterText("设置");
        //左边的点击事件
        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finishs(false);
            }

            @Override
            public void OnclickRight() {

            }

        });
        // The size stays null if DataCleanManager throws, and the check below then shows 0.00MB
        // instead of an empty label.
        String totalCacheSize = null;
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == totalCacheSize){
            mClearCache.setRightString("0.00MB");
        } else {
            mClearCache.setRightString(totalCacheSize);
        }
        //消息提示默认为开
        boolean msg_notice = SharedPreferencesUtil.getBoolean(this, "MSGNOTICE", true);
        // The switch starts from the stored MSGNOTICE value, which defaults to true when nothing
        // was saved. Setting it before the listener is attached keeps this initial state from
        // posting a request.
        mSwitchButton.setChecked(msg_notice);
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // A user toggle posts the new state right away; mReverting is false here except
                // during setNotice's revert.
                if (!mReverting) {
                    setNotice(isChecked);
                }
            }
        });
    }

    /**
     * Sets result code 200 with the extra "is" before finishing. "is" is true only when quit's
     * onSuccess closes the screen and false on every other exit.
     */
    private void finishs(boolean is) {
        Intent intent = new Intent();
        intent.putExtra("is", is);
        setResult(200, intent);
        finish();
    }

    /**
     * name：quit
     * describe：退出登录
     */
    private void quit() {
        // Identifies the session by the stored username (an empty string if none), the fixed
        // client value android and the current token.
        HttpParams params = new HttpParams();
        params.put("username", SharedPreferencesUtil.getString(SampleApplicationLike.instance, "username", ""));
        params.put("client", "android");
        params.put("token", SharedPreferencesUtil.getToken());
        // onError shows the error text when the exception is a MyException carrying a ResponseBean;
        // other failures show nothing.
        OkUtil.postRequest(IOConstant.QUIT, this, params, new DialogCallback<ResponseBean<QuitBean>>(this, true) {
            @Override
            public void onError(@NonNull Response<ResponseBean<QuitBean>> response) {
                //失败请求网络
                if (response.getException() instanceof MyException) {
                    ToastUtil.makeText(((MyException)(response.getException())).getResponseBean().error);
                }
            }

            @Override
            public void onSuccess(@NonNull Response<ResponseBean<QuitBean>> response) {
                // Shows the server's message, then clears login state locally; none of this runs
                // when the request fails, so a failed logout leaves the stored token in place.
                ToastUtil.makeText((response.body()).data.getMsg());

                // Flags MainActivity to refresh its home content and logs the user out of the
                // Unicorn SDK session.
                MainActivity.setHomeRefresh(true);
                Unicorn.logout();
                //点击退出登录时，清除用户的信息
                SharedPreferencesUtil.remove(SettingActivity.this,"token");
                SharedPreferencesUtil.remove(SettingActivity.this,"yd_user_id");
                SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"finish",false);
                //关闭视频如果退出登录
                if (H5VideoActivity.Companion.getH5VideoActivity()!=null){
                    // Pauses playback through the page's playPause script before closing that
                    // activity; the callback ignores the script's return value.
                    H5VideoActivity.Companion.getH5VideoActivity().getWeb().evaluateJavascript("javascript:playPause()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });

                    H5VideoActivity.Companion.getH5VideoActivity().finish();
                }

                // The only path that closes with "is" set to true.
                finishs(true);
            }
        });
    }

    /**
     * Example: turning the switch off sends ison=0 with the current token. The switch keeps the
     * new position only when the server's message equals the fixed success text. Any other message
     * flips it back, with mReverting set so the flip does not trigger another request. In both
     * cases MSGNOTICE is then saved to match what the switch shows.
     */
    private void setNotice(final boolean isCheck) {
        if (isCheck){
            ison = "1";
        } else {
            ison = "0";
        }

        token = SharedPreferencesUtil.getToken();

        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("ison", ison);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=setting&op=news_switch", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true,true) {
            @Override
            public void onSuccess(@NonNull Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = (response.body()).data.getMsg();
                ToastUtil.makeText(msg);
                if (null != msg && msg.equals("设置成功")) {
                    mSwitchButton.setChecked(isCheck);
                } else {
                    mReverting = true;
                    mSwitchButton.setChecked(!isCheck);
                    mReverting = false;
                }
                SharedPreferencesUtil.putBoolean(SettingActivity.this, "MSGNOTICE", mSwitchButton.isChecked());
            }

        });
    }

    /**
     * name：showClearCacheDialog
     * describe：是否确认清除缓存
     */
    private void showClearCacheDialog() {
        // Nothing is deleted until the user confirms; cancelling leaves both the cache and the
        // size label unchanged.
        new DialogUtils()
                .show("是否确认清除缓存?", this)
                .setHeight(200)
                .setContentGrivate()
                .setExecute(new DialogUtils.ExecuteImpl() {
                    @Override
                    public void onConfirm() {
                        // The toast appears before the three clean calls run, and the label is
                        // reset to 0.00MB without measuring the cache again.
                        ToastUtil.makeText("清除成功");
                        //清除外部缓存
                        DataCleanManager.cleanExternalCache(SettingActivity.this);
                        //清除内部缓存
                        DataCleanManager.cleanInternalCache(SettingActivity.this);
                        //清除文件
                        DataCleanManager.cleanFiles(SettingActivity.this);
                        mClearCache.setRightString("0.00MB");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * name：showLogoutDialog
     * describe：确定要退出登录吗
     */
    private void showLogoutDialog() {
        // Confirming only starts the quit request; the screen stays open until that request
        // succeeds.
        new DialogUtils()
                .show("确定要退出登录吗?", this)
                .setHeight(200)
                .setContentGrivate()
                .setExecute(new DialogUtils.ExecuteImpl() {
                    @Override
                    public void onConfirm() {
                        quit();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids without a case fall through with no action.
        int id  = v.getId();
        switch (id){
            case R.id.clear_cache:
                showClearCacheDialog();
                break;
            case R.id.about_us:
                Intent intent = new Intent(this, MyAboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.suggestions:
                Intent intent1 = new Intent(this, MySuggestionsActivity.class);
                startActivity(intent1);
                break;
            case R.id.accountCancel:
                Intent accountCancel = new Intent(this,AccountCancelActivity.class);
                startActivity(accountCancel);
                break;
            case R.id.update:
                // The update check goes through locationTask so storage permission is checked
                // first.
                locationTask();
                break;
            case R.id.logoutBtn:
                showLogoutDialog();
                break;

        }
    }

    /**
     * With request code 105, EasyPermissions calls this method again once every permission in
     * perms is granted, so a granted request resumes the update check without another tap.
     * Otherwise it requests both storage permissions with a rationale, and any denial is handled
     * in onPermissionsDenied.
     */
    @AfterPermissionGranted(105)
    public void locationTask() {
        //检查SD卡权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            UpPackage upPackage = new UpPackage(this);
            upPackage.upData("up");
        } else {
            EasyPermissions.requestPermissions(this, "程序需要开启存储权限,不然无法使用部分功能",
                    105, perms);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishs(false);
        // Cancels OkGo requests tagged with this activity so their callbacks do not touch the
        // switch or toasts after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * name：onKeyDown
     * describe：监听手机后退键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断监听的是否为后退键
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Sets the false result first; super still performs the normal back handling
            // afterwards.
            finishs(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied here and reruns annotated methods such as locationTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only code 105, the storage request, is handled; other codes are ignored.
        if (requestCode == 105) {
            //判断用户是否点击了不再提醒，在打开权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // The system will not prompt again for a permanently denied permission, so this
                // dialog sends the user to the app's settings page instead; a plain denial shows
                // nothing.
                new AppSettingsDialog.Builder(this)
                        .setNegativeButton("取消")
                        .setPositiveButton("确定")
                        .setTitle("设置权限")
                        .setRationale("您需要在设置中打开程序存储权限!")
                        .build()
                        .show();
            }
        }
    }
}

/*
 * Base activity that sets up each screen and handles forced logout. onCreate sets a white status
 * bar, registers the activity with ActivityCollectorUtil, makes it the static logout handler, then
 * inflates getLayout() and calls initView() and initData() in that order. A touch outside the
 * focused EditText hides the soft keyboard, and getResources always reports a default
 * Configuration. When logOut runs and a token is stored, it sends a quit request, deletes the
 * saved token and user id, posts a notification, and shows a dialog that leads to the login
 * screen.
 */
package com.k12n.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.impl.LogOurImpl;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.QuitBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.ActivityCollectorUtil;
import com.k12n.util.DialogUtils;
import com.k12n.util.PopupDialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.StatusBarUrils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public abstract class BaseQuickActivity extends AppCompatActivity implements LogOurImpl {

    /**
     * Static and shared by every instance: holds the activity most recently created or resumed, as
     * returned by getLogOur. It is set again in onResume and cleared in onDestroy only when it
     * still points at the activity being destroyed.
     */
    private static LogOurImpl logOur;
    /**
     * Both are kept as fields because the dialog's confirm callback reuses notificationManager to
     * cancel notification 2 after logOut has posted it.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;


    public static LogOurImpl getLogOur() {
        return logOur;
    }

    public static void setLogOur(LogOurImpl logOur) {
        BaseQuickActivity.logOur = logOur;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Applies the default white status bar; subclasses can override it later, as initData in
        // the detail page does.
        StatusBarUrils.settingStatusBar(BaseQuickActivity.this,"#FFFFFF",false);

        //添加元素到list中
        ActivityCollectorUtil.addActivity(this);
        setLogOur(this);
        // The order matters: the layout must be inflated before initView binds views from it, and
        // initData usually uses those bound views.
        setContentView(getLayout());
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on resume so the handler follows the screen in front after returning from
        // another activity.
        setLogOur(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除list中的元素
        ActivityCollectorUtil.removeActivity(this);
        // Only clears the handler if no newer activity has taken it over, so destroying a
        // back-stack screen does not unregister the visible one.
        if (getLogOur() == this) {
            setLogOur(null);
        }
    }

    /**
     * Each call resets the configuration to defaults, including a fontScale of 1, so the system
     * font-size setting does not enlarge this app's text.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    /**
     * Empty hook; subclasses may override it.
     */
    public void sendRequestHttp() {

    }

    /**
     * 点击空白区域 自动隐藏软键盘
     *
     * @param event dispatchTouchEvent
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN checks the keyboard; moves and ups skip the check and go straight to
        // the window and then onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 判定是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: an EditText at window position (100, 200) with size 300x50 spans x 100 to 400
        // and y 200 to 250. A touch at (150, 220) returns false and keeps the keyboard open, while
        // (50, 220) returns true. A touch exactly on an edge counts as outside because the
        // comparisons are strict.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获得当前得到焦点的View，获取到View现在的上下左右的坐标
            v.getLocationInWindow(leftTop);
            // 获得当前得到焦点的View的上下左右的坐标
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // 对点击的坐标进行判断，点击位置如果是EditText的区域，忽略它，不收起键盘
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 表示点击的区域是EditText，不做任何操作
                return false;
            } else {
                // 否则就是点击了其他区域，隐藏键盘
                return true;
            }
        }
        // A null focus or a non-EditText focus never hides the keyboard, which also keeps v
        // non-null for the getWindowToken call above.
        return false;
    }

    public void initDialog() {
        PopupDialogUtils.getInstance(this).show(this);
    }

    public void dismiss(){
        PopupDialogUtils.getInstance(this).dissmiss();
    }

    /**
     * Called on the registered handler when the session is no longer valid. msg is the dialog
     * text, and null selects the built-in message.
     */
    @Override
    public void logOut(String msg) {

        // An empty stored token means logout already ran, so repeated calls do nothing after the
        // first one.
        if (SharedPreferencesUtil.getString(this, "token", "").isEmpty()){
            return;
        }

        // Runs before the removals below, so the request parameters are built with the token and
        // username that are still stored.
        quit();

        SharedPreferencesUtil.remove(SampleApplicationLike.instance,"token");
        SharedPreferencesUtil.remove(SampleApplicationLike.instance,"yd_user_id");

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. The channel id must match the one
        // passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel("com.my.k12", "Primary", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        this.builder = new NotificationCompat.Builder(this, "com.my.k12");//申明通道

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so only the
        // newest stack is launched on tap.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, makeIntentStack(this), PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setSmallIcon(R.mipmap.logo)
                .setContentTitle("示例学堂")
                .setContentText("您的账号已经在其他设备登录")
                .setSound(null)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
        ;
        // Id 2 is the same id that the dialog's confirm handler cancels.
        notificationManager.notify(2, builder.build());

        showLogoutDialog(msg);
    }

    private void showLogoutDialog( String msg) {
        String tip;
        // A null message falls back to the default "logged in on another device" text.
        if (msg == null){
            tip = "您的账号已经在其他设备登录";
        }else {
            tip = msg;
        }

        new DialogUtils().setCancelVisibility(View.GONE)
                .show(tip,this)
                .setTitleVisibility(View.VISIBLE)
                .setTitleText("下线通知")
                .setHeight(200)
                .setContentGrivate()
                .setExecute(new DialogUtils.ExecuteImpl() {
                    @Override
                    public void onConfirm() {

                        // Flags the home screen to refresh when it is shown again.
                        MainActivity.setHomeRefresh(true);

                        // MainActivity is kept alive so the login screen opens on top of it, while
                        // any other screen is closed first.
                        if (!(BaseQuickActivity.this instanceof MainActivity)){
                            finish();
                        }
                        LoginActivity.start(BaseQuickActivity.this, 0, 15);
                        notificationManager.cancel(2);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Builds the back stack for the notification tap: intents[0] clears the task and makes
     * MainActivity its root, and intents[1] opens LoginActivity on top of it.
     */
    private Intent[] makeIntentStack(Context context) {
        Intent[] intents = new Intent[2];
        MainActivity.setHomeRefresh(true);
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(getApplicationContext(), MainActivity.class));
        intents[1] = new Intent(getApplicationContext(), LoginActivity.class);
        return intents;
    }

    private void quit(){
        HttpParams params = new HttpParams();
        params.put("username", SharedPreferencesUtil.getString(SampleApplicationLike.instance,"username",""));
        params.put("client","android");
        params.put("token",SharedPreferencesUtil.getToken());
        // Both callbacks are empty: logout continues locally whether or not the quit request
        // succeeds.
        OkUtil.postRequest(IOConstant.QUIT, this, params,new DialogCallback<ResponseBean<QuitBean>>(this,false) {
            @Override
            public void onSuccess(Response<ResponseBean<QuitBean>> response) {

            }

            @Override
            public void onError(Response<ResponseBean<QuitBean>> response) {

            }
        });
    }
}

/*
 * Base activity for the app's screens. It sets a white status bar, registers each instance with
 * ActivityCollectorUtil in onCreate and removes it in onDestroy. It hides the soft keyboard when a
 * touch-down lands outside the focused EditText and returns resources reset to the default
 * configuration. As a LogOurImpl, logOut posts a notification saying the account is logged in on
 * another device and shows a dialog. Confirming that dialog clears the stored login and cancels
 * the notification. A static holder lets other code reach a registered LogOurImpl.
 */
package com.k12n.activity;

import android.app.Notification;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.k12n.R;
import com.k12n.customview.AudioPlayer.MusicPlayerActivity;
import com.k12n.impl.LogOurImpl;
import com.k12n.service.MusicPlayerManager;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.ActivityCollectorUtil;
import com.k12n.util.DialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.StatusBarUrils;
import com.k12n.util.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements LogOurImpl{
    /**
     * A static field shared by all activities. It holds whichever implementation was last passed
     * to setLogOur, or null before any call.
     */
    private static LogOurImpl logOur;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    public static LogOurImpl getLogOur() {
        return logOur;
    }

    /**
     * The first intent restarts the task with MainActivity as its root and the second puts
     * LoginActivity on top. Tapping the notification therefore opens login with home underneath.
     */
    private Intent[] makeIntentStack(Context context) {
        Intent[] intents = new Intent[2];
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(getApplicationContext(), MainActivity.class));
        intents[1] = new Intent(getApplicationContext(), LoginActivity.class);
        return intents;
    }

    public static void setLogOur(LogOurImpl logOur) {
        BaseActivity.logOur = logOur;
    }

    private void showLogoutDialog(final String log) {
        // With a null message no dialog appears, and the notification posted in logOut stays until
        // it is cleared some other way.
        if (log == null){
            return ;
        }
        new DialogUtils().setCancelVisibility(View.GONE).show(log, this).setExecute(new DialogUtils.ExecuteImpl() {
            @Override
            public void onConfirm() {
                SharedPreferencesUtil.remove(SampleApplicationLike.instance, "token");
                SharedPreferencesUtil.remove(SampleApplicationLike.instance, "yd_user_id");
                // Result code 200 goes to whatever activity started this one for a result.
                setResult(200);
                // notificationManager is assigned in logOut before this dialog is shown; id 2
                // matches the notify call there.
                notificationManager.cancel(2);
            }
            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard. Other actions go to the window and then to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * setToDefaults resets the font scale to 1.0 on every call, so the system font-size setting
     * does not enlarge text.
     */
    @Override
    public Resources getResources() {//还原字体大小
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
    public boolean gotoSongPlayerActivity() {
        // When nothing is playing, a toast is shown and false is returned without opening the
        // player.
        if (MusicPlayerManager.get().getPlayingSong() == null) {
            showToast(R.string.music_playing_none);
            return false;
        }
        Intent intent = new Intent(this, MusicPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open, 0);
        return true;
    }

    /**
     * 处理服务器返回的错误提示信息
     */
    public void handleErrorData(Context context, String errorMsg) {
        // errorMsg must not be null. Only the exact text "请登录" opens the login screen; any other
        // text is shown as a toast.
        if (errorMsg.equals("请登录")) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            ToastUtil.makeText(BaseActivity.this, errorMsg);
        }
    }

    /**
     * 判断点击区域是否是EditText区域
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            EditText et_intput = (EditText) v;
            // Window coordinates are compared with the touch position using strict bounds. For an
            // EditText at left 0 with width 100, a touch at x = 100 counts as outside and hides
            // the keyboard.
            int[] leftTop = {0, 0};
            et_intput.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + et_intput.getHeight();
            int right = left + et_intput.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    @Override
    public void logOut(final String log) {
        // With no stored token, or an empty one, the user counts as logged out and nothing is
        // shown.
        if (SharedPreferencesUtil.getString(this, "token", "").isEmpty()) {
            return;
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O a notification must belong to a channel. The builder below uses the same
        // channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.my.k12", "Primary",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        builder = new NotificationCompat.Builder(this, "com.my.k12");
        PendingIntent pendingIntents = PendingIntent.getActivities(this, 0, makeIntentStack(this),
                PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setSmallIcon(R.mipmap.logo)
                .setContentTitle("阅达教育")
                .setContentText("您的账号已经在其他设备登录")
                .setSound(null)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntents);
        Notification build = builder.build();
        // The fixed id 2 lets the dialog's confirm action cancel this exact notification.
        notificationManager.notify(2, build);
        showLogoutDialog(log);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUrils.settingStatusBar(this, "#FFFFFF", false);
        ActivityCollectorUtil.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtil.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void onPermissions(int requestCode, List<String> perms) {
        // Only request code 100 with a permanently denied permission sends the user to app
        // settings, with a message about the phone-call permission.
        if (requestCode == 100 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开拨打电话权限!")
                    .build().show();
        }
    }

    public void showToast(int resId) {
        ToastUtil.makeText(this, getString(resId));
    }
}

/*
 * Checks the server for a newer APK, shows an update dialog, downloads the APK with progress shown
 * in a notification and an in-app bar, then opens the system installer. upData is the entry point.
 * If the server's version code is above the installed one, it shows a dialog styled by
 * update_type. Confirming opens a full-screen popup, binds mHProgressBar and calls downLoadApk.
 * The download callbacks call showNotifiaction, upProgress, cancel and installAPk in that order,
 * and close both popups on success or error. builder and mHProgressBar are assigned before the
 * first progress callback uses them.
 */
package com.k12n.uppackage;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.customview.SaleProgressView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.ATest;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.PlayingUpdateEvent;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.DialogUtils;
import com.k12n.util.RxBus;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.loveplusplus.update.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class UpPackage {
    public static String update_url = IOConstant.DOMAIN + "wap/share/download.html?zsp_id=";
    /**
     * One notification id is used to post, update and cancel, so each notify replaces the same
     * notification.
     */
    public static final int ID = 1;
    private Notification build;
    /**
     * Created per download in showNotifiaction and reused by upProgress and onSuccess to rebuild
     * the notification.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private Activity activity;
    /**
     * Full-screen overlay shown only for forced updates (update_type "1") while the download runs.
     */
    private PopupWindow popupWindow;
    /**
     * Popup holding the progress bar, created in onConfirm and dismissed when the download ends.
     */
    private PopupWindow updateWindow;
    public String apk_url;
    /**
     * Bound from updateWindow's layout in onConfirm, before downLoadApk starts.
     */
    private SaleProgressView mHProgressBar;



    /**
     * The activity is used for the dialog, popups, notification builder and starting the
     * installer.
     */
    public UpPackage(Activity activity) {
        this.activity = activity;
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 关闭通知
     */
    private void cancel() {
        // Removes the download notification, including its no-clear flag.
        notificationManager.cancel(ID);
    }


    /**
     * 下载apk
     */
    private void downLoadApk(String url) {
        // With no URL nothing starts: no notification is posted and open popups stay open.
        if (url == null || url.isEmpty()) {
            return;
        }
        // The APK is written to the app-specific external files directory under the fixed name
        // app_update.apk.
        OkGo.<File>get(url).execute(new FileCallback(SampleApplicationLike.instance.getExternalFilesDir(null).getPath(), "app_update.apk") {  //文件下载时可以指定下载的文件目录和文件名
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                showNotifiaction();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and is scaled to a percentage, e.g. 0.375 becomes
                // 37.5, which upProgress shows as 37.
                upProgress(progress.fraction * 100);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // setProgress(0, 0, false) removes the bar. The completed notification is posted
                // and then cancelled right away.
                builder.setContentText("下载完成").setProgress(0, 0, false);
                notificationManager.notify(ID, builder.build());
                cancel();
                // The installer is started before the popups are dismissed.
                installAPk(response.body());
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (updateWindow != null) {
                    updateWindow.dismiss();
                }
            }

            @Override
            public void onError(Response<File> response) {
                if (response.message() == null) {
                    ToastUtil.makeText("无存储权限");
                } else {
                    ToastUtil.makeText("下载地址无法访问");
                }
                cancel();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (updateWindow != null) {
                    updateWindow.dismiss();
                }
            }

        });
    }

    private Intent getApkInStallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".yuedaProvider" and must match the
            // FileProvider authority the app declares.
            Uri contentUri = FileProvider.getUriForFile(SampleApplicationLike.instance, SampleApplicationLike.instance.getPackageName() + ".yuedaProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授权读取这个Uri。内部实现的话 其实就是添加intent的标志位，比较方便。
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(getApkUri(file), "application/vnd.android.package-archive");
        }
        return intent;

    }

    /**
     * 获取f文件的Uri
     *
     * @param f
     * @return Uri;
     */
    private Uri getApkUri(File f) {
        //改变文件的访问权限
        try {
            // Runs chmod on the APK in a child process and waits for it. If the process cannot
            // start, the IOException is ignored and the file URI is still returned.
            String[] command = {"chmod", "777", f.toString()};
            ProcessBuilder builder = new ProcessBuilder(command);
            Process process = builder.start();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
            } finally {
                // The child process is destroyed whether or not the wait completed.
                process.destroy();
            }
        } catch (IOException e) {

        }
        return Uri.fromFile(f);
    }

    /**
     * 安装apk
     * f:apk返回的file
     */
    private void installAPk(File f) {
        Intent intent = getApkInStallIntent(f);
        // The intent already carries FLAG_ACTIVITY_NEW_TASK from getApkInStallIntent.
        activity.startActivity(intent);
    }

    private void showNotifiaction() {
        Notification notification;
        // The same id names the channel and the builder. On Android O and later they must match,
        // or the notification is not shown.
        String id = "com.my.k12";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Primary";
            // Low importance keeps the channel silent.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 注册通道，注册后除非卸载再安装否则不改变
            notificationManager.createNotificationChannel(mChannel);
        }
        builder = new NotificationCompat.Builder(activity, id);
        //创建notification实例
        builder.setSmallIcon(R.mipmap.logo) //指定状态栏的图标
                .setContentTitle("示例教育")//指定下拉菜单的通知标题
                .setContentText("最新版本提示")//指定下拉菜单中的通知内容
                .setSound(null)//不播放提示音
                .setOnlyAlertOnce(true)
                .setDefaults(8);
        notification = builder.build();
        build = notification;
        // FLAG_NO_CLEAR is set on the first posted notification so the user cannot swipe it away;
        // cancel() removes it.
        build.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(ID, build);
    }

    /**
     * 刷新通知
     *
     * @param p
     */
    private void upProgress(float p) {
        // The percentage is truncated toward zero against a maximum of 100, e.g. 99.9 shows as 99.
        builder.setProgress(100, (int) p, false);
        // Depends on mHProgressBar having been bound in onConfirm.
        mHProgressBar.setTotalAndCurrentCount(100, (int) p);
        builder.setContentText("下载进度: " + (int) p + "%");
        notificationManager.notify(ID, builder.build());
    }


    /**
     * 检查版本更新
     */
    public void upData(String... upmsg) {
        HttpParams params = new HttpParams();
        // The installed version code is sent so the server can decide whether an update exists.
        params.put("version_code", AppUtils.getVersionCode(SampleApplicationLike.instance),new boolean[0]);
        params.put("app_type", "android",new boolean[0]);

        OkUtil.postRequest(IOConstant.UPDATA, this, params,new DialogCallback<ResponseBean<ATest>>(activity, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ATest>> response) {
                ATest aTest = response.body().data;
                // An open_zdyd_popup of "1" posts "solicit_one_dialog", unless
                // MainActivity.isHomedialog is already set.
                if (aTest.getOpen_zdyd_popup()!=null&&aTest.getOpen_zdyd_popup().equals("1")){
                    if (!MainActivity.isHomedialog){
                        EventBus.getDefault().post("solicit_one_dialog");
                    }
                }
                if (aTest.getIs_update().equals("1")) {//有版本更新
                    int versionCode = AppUtils.getVersionCode(SampleApplicationLike.instance);//获取当前app的versioncode
                    // The server's version code must be a decimal integer string. The dialog
                    // appears only when it is strictly higher, so an equal code shows nothing.
                    int code = Integer.parseInt(aTest.getVersion_info().getVersion_code());
                    if (code > versionCode) {//服务器版本更高
                        DialogUtils dialogUtils = new DialogUtils();

                        // Type "1" is a forced update: it records "update" as true and hides the
                        // cancel button. Type "0" shows cancel, type "2" shows an image layout,
                        // and other values keep the dialog defaults.
                        if (aTest.getVersion_info().getUpdate_type().equals("1")) {//必须更新
                            SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"update",true);
                            dialogUtils.setImgVisibility(View.VISIBLE);
                            dialogUtils.setTitleVisibility(View.INVISIBLE);
                            dialogUtils.setCancelVisibility(View.GONE);

                        } else if (aTest.getVersion_info().getUpdate_type().equals("0")) {//取消更新可以有取消 按钮
                            dialogUtils.setImgVisibility(View.GONE);
                            dialogUtils.setTitleVisibility(View.VISIBLE);
                            dialogUtils.setCancelVisibility(View.VISIBLE);
                        } else if (aTest.getVersion_info().getUpdate_type().equals("2")) { //图片更新样式
                            dialogUtils.setRlVisiblity(View.GONE);
                            dialogUtils.setImgBgVisiblity(View.VISIBLE, true).
                                    setImgBgLoadImg(aTest.getVersion_info().getUpdate_image());
                        }
                        dialogUtils.show(aTest.getVersion_info().getUpdate_content(), activity).setHeight(0).setExecute(new DialogUtils.ExecuteImpl() {
                            @Override
                            public void onConfirm() {

                                // Shows the full-screen progress popup and dims the activity
                                // window to alpha 0.5 until the popup is dismissed.
                                View view = LayoutInflater.from(activity).inflate(R.layout.update_pop_window, null, false);
                                updateWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                updateWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                                final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();//设置背景灰色
                                attributes.alpha = 0.5f;
                                activity.getWindow().setAttributes(attributes);

                                mHProgressBar = (SaleProgressView) view.findViewById(R.id.h_progressbar);

                                apk_url = aTest.getVersion_info().getUpdate_url();
                                // With a null URL no download starts and the progress popup stays
                                // open until the user closes it.
                                if (apk_url != null) {
                                    downLoadApk(apk_url);
                                }
                                // The background-download button only hides the popup; the
                                // download and its notification continue.
                                view.findViewById(R.id.dialog_background_download).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateWindow.dismiss();
                                    }
                                });
                                // Restores full window opacity however the popup closes, including
                                // after a successful or failed download.
                                updateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        attributes.alpha = 1f;//恢复背景
                                        activity.getWindow().setAttributes(attributes);
                                    }
                                });
                                // A forced update also covers the screen with an overlay whose
                                // button only shows a wait toast. The overlay stays until the
                                // download callbacks dismiss it.
                                if (aTest.getVersion_info().getUpdate_type().equals("1")) {

                                    View print = LayoutInflater.from(activity).inflate(R.layout.scribble, null);
                                    print.findViewById(R.id.scr).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ToastUtil.makeText("请等待安装完成,谢谢你的谅解");
                                        }
                                    });

                                    popupWindow = new PopupWindow(print, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    popupWindow.showAsDropDown(print, 0, 0);

                                }
                            }

                            @Override
                            public void onCancel() {
                                // Declining an optional update posts the PlayingUpdateEvent
                                // singleton on RxBus.
                                RxBus.getDefault().post(PlayingUpdateEvent.getInstance());
                            }
                        });
                    }

                } else {//没有版本更新
                    // Any argument marks a manual check, e.g. upData("manual") shows the
                    // already-latest toast, while upData() stays silent.
                    if (upmsg.length != 0) {
                        ToastUtil.makeText("当前已是最新版本");
                    }
                    // Clears the "update" flag that a forced update sets.
                    SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"update",false);
                }
                // Posted after every successful reply, whether or not an update dialog was shown.
                EventBus.getDefault().post("home_dialog");

            }
        });
    }

}

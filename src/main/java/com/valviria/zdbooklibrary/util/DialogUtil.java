/*
 * Drives an in-app update: a yes/no prompt leads to a non-cancelable horizontal progress dialog, a
 * background thread downloads the APK from the given URL, and on success the system package
 * installer is launched on it. The download and install steps share one fixed location, update.apk
 * in the app's external files directory, so downFile must finish writing before update reads it.
 * Progress is reported on the dialog as a 0–100 percentage, and the dialog is dismissed on every
 * exit path of the download thread.
 */
package com.valviria.zdbooklibrary.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.model.bean.AppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DialogUtil {

    /**
     * Streams the HTTP GET body to update.apk on a new thread. Only a 200 status writes the file
     * and starts installation; any other status or an I/O error ends with the dialog dismissed and
     * the exception printed.
     */
    private static void downFile(final Context context, final ProgressDialog pd, final String url) {
        new Thread() {
            @Override
            public void run() {
                HttpClient client = new DefaultHttpClient();//创建请求对象
                HttpGet get = new HttpGet(url);//创建get对象
                InputStream is = null;//获取输入流
                // Reads in chunks of up to 409600 bytes (1024 * 400).
                byte[] buffer = new byte[1024 * 400];//创建一个缓存
                int len = 0;
                int current = 0;
                int progress = 0;
                double max = 0;//文件的长度 存储文件的长度
                FileOutputStream fos = null;
                try {
                    HttpResponse response = client.execute(get);//执行get并返回相应
                    if (response.getStatusLine().getStatusCode() == 200) {

                        HttpEntity entity = response.getEntity();// 获取相应实体对象
                        // Content length is negative when the server does not announce it, and
                        // then the max > 0 check below skips progress updates entirely.
                        max = entity.getContentLength();//文件的长度 存储文件的长度
                        is = entity.getContent();// 获取流
                        if (is != null) {
                            //设置保存文件的目录
                            File file = new File(context.getExternalFilesDir(null), "update.apk");
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buffer)) != -1) {//开始读取  没读完便一直读
                                fos.write(buffer, 0, len); //开始写
                                current += len;
                                if (max > 0) {//当前进度
                                    // Percent done, truncated: for example, 102400 of 409600 bytes
                                    // gives 25.0, so the bar shows 25. setMax(100) keeps the bar's
                                    // scale in percent.
                                    double temp = (double) current / max * 100;
                                    progress = (int) temp;
                                    pd.setMax(100);
                                    pd.setProgress(progress);
                                }
                            }
                        }
                        fos.flush();
                        if (fos != null) {
                            fos.close();
                        }
                        //下载完成 取消进度框
                        pd.dismiss();
                        //安装安装包
                        update(context);
                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and failure alike, so the dialog does not stay open after
                    // the thread ends. The two streams are closed in separate try blocks so that
                    // one failing close does not skip the other.
                    pd.dismiss();
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }

    /**
     * 显示更新进度框并开始下载
     *
     * @param context
     */
    public static void showAlterDialog(final Context context, final AppInfo appInfo) {
        //进度条/滚动条
        final ProgressDialog pd = new ProgressDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        // The message is the localized updating text plus the release description on a new line.
        // Touch-outside and back are both disabled so the user cannot leave while the download
        // runs; only downFile dismisses the dialog.
        final String message = context.getString(R.string.is_updating_str) + "\n" + appInfo.apkDesc;
        pd.setTitle(context.getString(R.string.update_tips_str));
        pd.setMessage(message);
        //设置风格
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //屏幕触摸无效
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
        //准备下载安装
        downFile(context, pd, appInfo.url);
    }

    /**
     * Asks whether to update. The negative-slot button carries the yes label and starts
     * showAlterDialog, while the positive-slot button carries the no label and only closes the
     * prompt.
     */
    public static void showUpdateDialog(final Context context, final AppInfo appInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        builder.setTitle("更新提示")
                .setMessage("是否要更新")
                .setNegativeButton(R.string.yes_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showAlterDialog(context, appInfo);
                    }
                })
                .setPositiveButton(R.string.no_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 更新
     */
    public static void update(Context context) {
        // Opens update.apk with the package-archive MIME type so the system installer handles it.
        // The file must already exist at the path downFile writes.
        Intent it = new Intent(Intent.ACTION_VIEW);
        //下载存储的文件 路径
        File file = new File(context.getExternalFilesDir(null), "update.apk");
        if (Build.VERSION.SDK_INT >= 24) {
            it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String authority = "com.valviria.zdbooklibrary.fileProvider";
            Log.d("update", "BuildConfig.APPLICATION_ID :" + authority + "  file:" + file.getAbsolutePath());
            Uri fileUri = FileProvider.getUriForFile(context, authority, file);
            it.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file URI to the same path.
            it.setDataAndType(Uri.fromFile(
                    new File(context.getExternalFilesDir(null), "update.apk")),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(it);
    }
}

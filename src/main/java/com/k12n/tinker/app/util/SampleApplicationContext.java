/*
 * Checks the server for a hot-fix patch built for the running version name, downloads it and hands
 * it to Tinker to install. requestData posts the version name and app type. When the reply has an
 * update URL, matches the app's version name, and differs from the stored patch URL, requestPatch
 * downloads the file. The static application field must be set before a download starts, because
 * the target directory comes from it.
 */
package com.k12n.tinker.app.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.k12n.download.AppUtils;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.ATest;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

public class SampleApplicationContext {
    /**
     * Static holders shared across the app; application is read by requestPatch for its files
     * directory.
     */
    public static Context context;
    public static Application application;
    public static void requestData() {

        HttpParams params = new HttpParams();
        params.put("version_name", AppUtils.getVerName(),new boolean[0]);
        params.put("app_type", "android",new boolean[0]);
        OkUtil.postRequest(IOConstant.PATCH, 1, params,new DialogCallback<ResponseBean<ATest>>(null) {
            @Override
            public void onSuccess(Response<ResponseBean<ATest>> response) {
                // A null update URL means there is no patch, so nothing further happens.
                String patch_url = response.body().data.getUpdate_url();
                if (patch_url != null) {
                    ATest patchBean = response.body().data;
                    if (TextUtils.equals(AppUtils.getVerName(), patchBean.getVersion_name())) {
                        // Skips a URL equal to the stored patch URL, so the same patch is not
                        // downloaded twice.
                        if (!TextUtils.equals(SharedPreferencesUtil.getPatchUrl(), patch_url)) {
                            requestPatch(patch_url);
                        }
                    }
                }
            }
        });
    }

    private static void requestPatch(final String patchUrl) {
        // The patch is saved as filesDir/<version name>/patch_signed_7zip.apk, so each version
        // name gets its own folder.
        OkGo.<File>get(patchUrl)
                .execute(new FileCallback(application.getFilesDir().getAbsolutePath() + "/" + AppUtils.getVerName(), "patch_signed_7zip.apk") {  //文件下载时可以指定下载的文件目录和文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.d("11111111111111111", "onSuccess: "+response.body().getPath());
                        // The URL is stored before Tinker runs, so it is skipped on later checks
                        // even if the install then fails.
                        SharedPreferencesUtil.putString("patchUrl",patchUrl);
                        TinkerInstaller.onReceiveUpgradePatch(application,response.body().getPath());

                    }
                    @Override
                    public void onError(Response<File> response) {
                        // A null error message is reported as missing storage permission; any
                        // other error is reported as an unreachable download address.
                        if (response.message() == null) {
                            ToastUtil.makeText("无存储权限");
                        } else {
                            ToastUtil.makeText("下载地址无法访问");
                        }
                    }

                });

    }
}

/*
 * Uploads a local file with Qiniu's UploadManager and reports the outcome to a BaseView. Each call
 * creates its own UploadManager. A null view means the result is dropped. A null response, or a
 * reply without a success code of 0, calls onFail with code 100. The two methods differ in how the
 * local path is built and how the reply JSON is read.
 */
package com.valviria.booklibrarymvp.utils;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.view.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtil {
    public static void uploadFile(String key, String filePath, String token, final BaseView baseView) {
        UploadManager um = new UploadManager();
        // The local path is filePath followed by key, e.g. "/sdcard/img/" + "a.jpg". filePath must
        // therefore end with a separator. The key is also the remote name.
        um.put(filePath + key, key, token, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (baseView == null) {
                    return;
                }
                if (res == null) {
                    baseView.onFail(100, "上传失败");
                    return;
                }

                try {

                    // A missing RetCode throws JSONException, which is treated as a failure. On
                    // success the whole reply JSON is passed to onSuccess.
                    int retCode = res.getInt("RetCode");
                    if (retCode == 0) {
                        baseView.onSuccess(res.toString());
                    } else {
                        baseView.onFail(100, "上传失败");
                    }
                } catch (JSONException e) {
                    baseView.onFail(100, "上传失败");
                }

            }
        }, null);
    }

    public static void uploadFilePath(String key, String filePath, String token, final BaseView baseView) {
        UploadManager um = new UploadManager();
        um.put(filePath, key, token, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (baseView == null) {
                    return;
                }
                if (res == null) {
                    baseView.onFail(100, "上传失败");
                    return;
                }
                Log.d("qiniu", "qiniu res:" + res.toString());
                // The reply is parsed into ApiResponse. Only its data part is handed on, with "{}"
                // when data is absent.
                ApiResponse apiResponse = JsonUtil.fromJson(res.toString(), ApiResponse.class);

                if (apiResponse.retCode == 0) {
                    if (apiResponse.data != null){
                        baseView.onSuccess(apiResponse.data.toString());
                    }else{
                        baseView.onSuccess("{}");
                    }
                }else{
                    baseView.onFail(100, "上传失败");
                }

            }
        }, null);
    }
}

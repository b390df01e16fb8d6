/*
 * Updates the user's profile and, when the server returns an upload token, uploads a new avatar.
 * updateUserInfo sends the header file name and the nickname. The data of a successful reply is
 * parsed again as Qiniu. A missing or empty token ends the flow with onSuccess, while a token
 * hands the local file path and name to uploadHeaderImage, which passes the same BaseView to
 * QiniuUtil. Every other outcome reaches onFail with either the server's code or -1.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.Qiniu;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.QiniuUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的信息设置
 */
public class MePresenter {

    private Api mApi;
    private BaseView mBaseView;

    public MePresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    /**
     * 请求修改用户信息，修改头像需要走七牛
     *
     * @param userId 用户Id
     * @param HeaderUrl 头像文件名
     * @param HeaderPath 头像文件路径
     * @param NickName 用户昵称
     */
    public void updateUserInfo(int userId, String HeaderUrl, String HeaderPath, String NickName) {
        // HeaderPath is not sent to the server; it is only kept for the upload step that a
        // returned token starts.
        mApi.updateUserInfo("UpdateUserInfo", userId, HeaderUrl, NickName, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                mBaseView.onFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            String data = apiResponse.data.toString();
                            Qiniu qiniu = JsonUtil.fromJson(data, Qiniu.class);
                            // Example: if data parses to a Qiniu whose token is null or "", the
                            // change is treated as profile-only and data itself goes to onSuccess.
                            // A non-empty token starts the upload instead, so onSuccess is not
                            // called from here.
                            if (qiniu.token == null || qiniu.token.isEmpty()) {
                                mBaseView.onSuccess(data);
                            } else {
                                uploadHeaderImage(HeaderUrl, HeaderPath, qiniu.token);
                            }
                        } else {
                            mBaseView.onFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.onFail(-1, "未知错误");
                    }
                } else {
                    mBaseView.onFail(-1, "未知错误");
                }
            }
        });
    }

    /**
     * 上传头像至七牛云
     * @param headerName
     * @param headerPath
     * @param headerToken
     */
    public void uploadHeaderImage(String headerName, String headerPath, String headerToken){
        QiniuUtil.uploadFilePath(headerName, headerPath, headerToken, mBaseView);
    }
}

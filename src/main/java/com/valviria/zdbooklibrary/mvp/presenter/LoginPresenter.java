/*
 * Checks the entered account and password, sends them with the library id to the login API, and
 * reports the outcome to LoginView. login stores its arguments in fields before calling
 * verifyInput, so validation reads the values of the current call. md5 rewrites the stored
 * password field.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.SecurityUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.mvp.view.LoginView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class LoginPresenter {

        private Api api;

        private LoginView mLoginView;

        private String mUserName;

        private String mPassword;

        private int mLibraryId;

        public LoginPresenter(LoginView loginView) {
            mLoginView = loginView;
            api = ApiManager.create(Api.class);
        }

        /**
         * Invalid input returns after a toast and before the progress dialog appears, so the view
         * gets no callback.
         */
        public void login(int libraryId,String username, String passwd) {
            this.mUserName = username;
            this.mPassword = passwd;
            this.mLibraryId = libraryId;
            if (!verifyInput()) {
                return;
            }
            mLoginView.showProgressDialog();

            Call<ResponseBody> call = api.login("Login", mLibraryId, mUserName, mPassword,"android");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The dialog is hidden first here and in onFailure, so it is gone once the
                    // call ends.
                    mLoginView.hidProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            String jsonStr = response.body().string();
                            Log.d("debug","json:"+jsonStr);
                            ApiResponse baseResponse = JsonUtil.fromJson(jsonStr,ApiResponse.class);
                            // A readable body with retCode 0 passes data as its toString form. A
                            // nonzero retCode is forwarded with the server's message. HTTP errors,
                            // unreadable bodies and transport failures all report -1 with a fixed
                            // unknown-error text.
                            if (baseResponse.retCode == 0) {
                                mLoginView.loginSuccess(baseResponse.data.toString());
                            } else {
                                mLoginView.loginFailed(baseResponse.retCode,baseResponse.retMessage);
                            }
                        } catch (IOException e) {
                            Log.e("debug", "msg:" + e.getMessage());
                            mLoginView.loginFailed(-1,"未知错误");
                        }
                    }else{
                        mLoginView.loginFailed(-1,"未知错误");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mLoginView.hidProgressDialog();
                    mLoginView.loginFailed(-1,"未知错误");
                }
            });
        }

        public void md5(){
            // Replaces the stored password in place with its SecurityUtil.getMD5 form; calling it
            // twice hashes the hash.
            mPassword = SecurityUtil.getMD5(mPassword);
        }

        public boolean verifyInput() {
            // The account is checked first, so only one toast shows when both fields are empty.
            // Null and empty strings are rejected alike, but text made only of spaces passes.
            if (null == mUserName || mUserName.isEmpty()) {
                ToastUtil.showToast("账号不能为空");
                return false;
            }

            if (mPassword == null || mPassword.isEmpty()) {
                ToastUtil.showToast("密码不能为空");
                return false;
            }
            return true;
        }
    }

/*
 * Base class for presenters that offer a third-party login. LoginThirdParty sends the request
 * asynchronously. On retCode 0 it hands the parsed User to the subclass's thirdPartyLoginSuccess.
 * Every other outcome ends in a toast and never reaches the subclass. Subclasses share mApi, which
 * is created when each instance is built.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CommonLoginPresenter {

    /**
     * This runs as a field initialiser, before any subclass constructor body. Subclasses can
     * therefore use mApi from their own constructors onward.
     */
    protected Api mApi = ApiManager.create(Api.class);

    public void LoginThirdParty(String type, int openid, String phone) {
        // The call is enqueued, so this method returns at once. The outcome arrives later in one
        // of the two callbacks below.
        Call<ResponseBody> call = mApi.ThirdPartyUserStrLogin("ThirdPartyUserStr", type, openid, phone, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String jsonData = response.body().string();
                        ApiResponse apiResponse = JsonUtil.fromJson(jsonData, ApiResponse.class);
                        // Only retCode 0 reaches thirdPartyLoginSuccess. The text of data's
                        // toString is parsed a second time, as a User. Otherwise the server's
                        // message is shown.
                        if (apiResponse.retCode == 0) {
                            User user = JsonUtil.fromJson(apiResponse.data.toString(), User.class);
                            thirdPartyLoginSuccess(user);
                        }else{
                            ToastUtil.showToast(apiResponse.retMessage);
                        }
                        // This runs after the branch above. A parse failure skips it and goes
                        // straight to the catch.
                        Log.d("third","json:"+jsonData);
                    } catch (Exception e) {
                        // Also catches anything thrown inside thirdPartyLoginSuccess itself, which
                        // then shows the same error toast as a parse failure.
                        ToastUtil.showToast("未知错误");
                    }
                }else{
                    ToastUtil.showToast("未知错误");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("未知错误");
            }
        });
    }

    /**
     * Called only when retCode is 0, with the User parsed from the response data. It runs inside
     * the try above, so an exception here ends in the error toast.
     */
    public abstract void thirdPartyLoginSuccess(User user);
}

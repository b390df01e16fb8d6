/*
 * Presenter for third-party login that reports to a ThirdPartyUserView instead of showing toasts.
 * It sends the same request as CommonLoginPresenter.LoginThirdParty but sends each outcome to the
 * view. On retCode 0 the view gets the parsed User. Otherwise thirdPartyLoginFailed receives
 * either the server's code and message, or -1 for transport, HTTP and parse errors. mApi comes
 * from BasePresenter.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.ThirdPartyUserView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPresenter extends BasePresenter {

    private ThirdPartyUserView mThirdPartyUserView;

    public EnterPresenter(ThirdPartyUserView thirdPartyUserView) {
        this.mThirdPartyUserView = thirdPartyUserView;
    }

    public void LoginThirdParty(String type, int openid, String phone) {
        Call<ResponseBody> call = mApi.ThirdPartyUserStrLogin("ThirdPartyUserStr", type, openid, phone, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both callbacks call hideProgressDialog before any other view call, so the dialog
                // closes whichever way the request ends.
                mThirdPartyUserView.hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        String jsonData = response.body().string();
                        ApiResponse apiResponse = JsonUtil.fromJson(jsonData, ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            // The data field is turned back into text and parsed again as a User.
                            // A malformed value throws and lands in the catch as -1.
                            User user = JsonUtil.fromJson(apiResponse.data.toString(), User.class);
                            mThirdPartyUserView.thirdPartyLoginSuccess(user);
                        }else{
                            mThirdPartyUserView.thirdPartyLoginFailed(apiResponse.retCode,apiResponse.retMessage);
                        }
                        Log.d("third","json:"+jsonData);
                    } catch (Exception e) {
                        // Also catches exceptions thrown by the view's own callbacks above. A
                        // failure inside thirdPartyLoginSuccess is therefore reported as a login
                        // failure with -1.
                        mThirdPartyUserView.thirdPartyLoginFailed(-1,"\u672a\u77e5\u9519\u8bef");
                    }
                }else{
                    mThirdPartyUserView.thirdPartyLoginFailed(-1,"\u672a\u77e5\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mThirdPartyUserView.hideProgressDialog();
                mThirdPartyUserView.thirdPartyLoginFailed(-1,"\u672a\u77e5\u9519\u8bef");
            }
        });
    }
}

/*
 * A shared Retrofit callback that turns a raw reply into exactly one BaseView call: onSuccess with
 * the data text when retCode is 0, otherwise onFail with the server's code and message, or -1 for
 * transport, status or parse problems.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultCallback implements Callback<ResponseBody> {
    private BaseView mBaseView;

    public DefaultCallback(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            ApiResponse apiResponse;
            // data stays null unless retCode is 0, and it is read only on that branch.
            String data = null;
            try {
                apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                if (apiResponse.retCode == 0) {
                    data = apiResponse.data.toString();
                }
            } catch (IOException | RuntimeException e) {
                Log.e("debug", "msg:" + e.getMessage());
                mBaseView.onFail(-1, "网络错误");
                return;
            }
            if (apiResponse.retCode == 0) {
                mBaseView.onSuccess(data);
            } else {
                mBaseView.onFail(apiResponse.retCode, apiResponse.retMessage);
            }
        } else {
            mBaseView.onFail(-1, "网络错误");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        mBaseView.onFail(-1, "网络错误");
    }
}

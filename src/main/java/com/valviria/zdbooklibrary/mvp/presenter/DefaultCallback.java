/*
 * Shared Retrofit callback that turns the server's JSON envelope into one of two BaseView calls. A
 * successful HTTP response with retCode 0 gives onSuccess with the string form of data. A non-zero
 * retCode passes the server's code and message to onFail. A transport failure, a non-2xx status or
 * a read or parse error gives onFail with -1. Presenters enqueue a new instance for each request.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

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

    public DefaultCallback(BaseView baseView) {
        this.mBaseView = baseView;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network failures and cancellations arrive here. The Throwable is not passed on, so the
        // view sees only code -1.
        mBaseView.onFail(-1, "\u672a\u77e5\u9519\u8bef");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            ApiResponse apiResponse;
            String data = null;
            try {
                // The body can be read only once. An IOException while reading it, or a body that
                // cannot be parsed into the envelope, is reported as -1.
                String jsonData = response.body().string();
                apiResponse = com.valviria.booklibrarymvp.utils.JsonUtil.fromJson(jsonData, ApiResponse.class);
                if (apiResponse.retCode == 0) {
                    // If retCode is 0 but data is null, the NullPointerException here is caught
                    // below and reported as -1 instead of success.
                    data = apiResponse.data.toString();
                }
            } catch (IOException | RuntimeException e) {
                Log.e("debug", "msg:" + e.getMessage());
                mBaseView.onFail(-1, "\u672a\u77e5\u9519\u8bef");
                return;
            }
            // The choice is made outside the try, so an exception thrown by a view callback is not
            // turned into a -1 failure. apiResponse is assigned on every path that reaches this
            // line.
            if (apiResponse.retCode == 0) {
                mBaseView.onSuccess(data);
            } else {
                mBaseView.onFail(apiResponse.retCode, apiResponse.retMessage);
            }
        } else {
            // Reached for any non-2xx HTTP status. The server's body is not read.
            mBaseView.onFail(-1, "\u672a\u77e5\u9519\u8bef");
        }
    }
}

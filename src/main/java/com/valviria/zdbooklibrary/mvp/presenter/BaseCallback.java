/*
 * Base for Retrofit callbacks that unwrap the server's ApiResponse envelope and pass only its
 * data, as a string, to a subclass's onSuccess. Every other outcome goes to the BaseView: messages
 * through showMessage, and hard failures also through showErrorView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.BaseView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback implements Callback<ResponseBody> {

    private BaseView baseView;

    public BaseCallback(BaseView baseView) {
        this.baseView = baseView;
    }

    abstract public void onSuccess(String data);

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        baseView.showMessage("网络错误");
        baseView.showErrorView();
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // Exceptions thrown inside a subclass's onSuccess are also caught here. The same
                // holds for a RuntimeException from parsing or a null data field. Each is shown as
                // its own message followed by the error view.
                ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                // A non-zero retCode shows retMessage but does not call showErrorView, unlike the
                // other failure paths.
                if (apiResponse.retCode == 0) {
                    onSuccess(apiResponse.data.toString());
                } else {
                    baseView.showMessage(apiResponse.retMessage);
                }
            } catch (IOException | RuntimeException e) {
                baseView.showMessage(e.getMessage());
                baseView.showErrorView();
            }
        } else {
                // A non-2xx status uses the same fixed message as a transport failure.
                baseView.showMessage("网络错误");
            baseView.showErrorView();
        }
    }
}

/*
 * Same envelope handling as BaseCallback, but every message goes to the subclass's abstract
 * onFailed instead of the view's showMessage, so each caller decides how to present errors. The
 * BaseView is used only for showErrorView, which runs on transport, HTTP-status and parsing
 * failures.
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

public abstract class BaseCallback1 implements Callback<ResponseBody> {

    private BaseView baseView;

    public BaseCallback1(BaseView baseView) {
        this.baseView = baseView;
    }

    abstract public void onSuccess(String data);

    abstract public void onFailed(String msg);

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onFailed("网络错误");
        baseView.showErrorView();
    }




    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {

                // Because onSuccess is called inside the try, a RuntimeException it throws also
                // lands in the catch and reaches onFailed with the exception's message.
                ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                if (apiResponse.retCode == 0) {
                    onSuccess(apiResponse.data.toString());
                } else {
                    // On this path onFailed receives retMessage, and the error view
                    // is not shown.
                    onFailed(apiResponse.retMessage);
                }
            } catch (IOException | RuntimeException e) {
                onFailed(e.getMessage());
                baseView.showErrorView();
            }
        } else {
            // Non-2xx statuses reuse the same fixed message as transport failures.
            onFailed("网络错误");
            baseView.showErrorView();
        }
    }
}

/*
 * Turns a Retrofit raw-body callback into two results that subclasses implement, onSuccess and
 * onFailed. A successful HTTP reply is read as JSON into ApiResponse. A retCode of 0 passes the
 * string form of data to onSuccess, and any other code passes retMessage to onFailed. Transport
 * errors, non-2xx replies, and read or parse exceptions, including a null body or null data, all
 * go to onFailed.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.utils.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback1 implements Callback<ResponseBody> {

    private FBReaderView baseView;

    public BaseCallback1( FBReaderView baseview) {
        baseView = baseview;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onFailed("网络错误");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String json;
        if (response.isSuccessful()) {
            ApiResponse apiResponse;
            String data = null;
            try {
                json = response.body().string();
                apiResponse = JsonUtil.fromJson(json, ApiResponse.class);
                if (apiResponse.retCode == 0) {
                    data = apiResponse.data.toString();
                }
            } catch (IOException | RuntimeException e) {
                onFailed(e.getMessage());
                return;
            }
            if (apiResponse.retCode == 0) {
                onSuccess(data);
            } else {
                onFailed(apiResponse.retMessage);
            }
        }else{
            onFailed("网络错误");
        }
    }

    public abstract void onFailed(String message);

    public abstract void onSuccess(String object);
}

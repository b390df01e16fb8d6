/*
 * Fetches the city list for platform "android" and reports to a BaseView. A retCode of 0 passes
 * the string form of the data to onSuccess, and any other code goes to onFail with the server's
 * message. A network failure, or any exception while reading or parsing the reply, calls onFail
 * with -1 and the same fixed message.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CitySelectListPresenter {
    private Api api;
    private BaseView view;
    public CitySelectListPresenter(BaseView view) {
        this.api= ApiManager.create(Api.class);
        this.view=view;
    }

    public void getCitylist(){
        Call<ResponseBody> citySelectListCall=api.cityList("CityList","android");
        citySelectListCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onFail(-1,"网络已断开，请检查你的网络");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This catches every Exception, not only IOException. A null body, which Retrofit
                // gives for a non-2xx response, or a parse error therefore also ends in onFail
                // with -1.
                try {
                    String str=response.body().string();
                    Log.d("gg","str:"+str);
                    ApiResponse resp= JsonUtil.fromJson(str,ApiResponse.class);
                    if(resp.retCode==0){
                        view.onSuccess(resp.data.toString());
                    }else{
                        view.onFail(resp.retCode,resp.retMessage);
                    }
                } catch (Exception e) {
                    Log.d("gg","e:"+e);
                    view.onFail(-1,"网络已断开，请检查你的网络");
                }
            }
        });
    }
}

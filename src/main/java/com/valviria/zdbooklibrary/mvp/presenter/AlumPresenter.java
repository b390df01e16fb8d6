/*
 * Fetches a user's awards with a single enqueued Retrofit call; DefaultCallback reports the
 * outcome to the BaseView given to the constructor.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 我的勋章
 */

public class AlumPresenter {

    private Api mApi;
    private BaseView mBaseView;

    //构造器
    public AlumPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    // 加载所有数据(我的勋章)
    public void loadAllData(int userId) {
        // Only the user id and the fixed platform string go with the request; there is no paging.
        Call<ResponseBody> call = mApi.getMyAward("MyAward", userId ,"android");
        call.enqueue(new DefaultCallback(mBaseView));
    }

}

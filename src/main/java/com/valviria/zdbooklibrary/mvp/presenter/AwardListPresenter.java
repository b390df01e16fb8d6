/*
 * Loads a page of the award list through one enqueued Retrofit call, with DefaultCallback
 * reporting to the constructor's BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 奖状列表
 */

public class AwardListPresenter {

    private Api mApi;
    private BaseView mBaseView;

    //构造器
    public AwardListPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    // 加载所有数据(奖状列表)
    public void loadAllData(int type, int curNO , int pageSize) {
        // Arguments reach the call in the order type, pageSize, curNO. This swaps the last two
        // relative to loadAllData's parameters.
        Call<ResponseBody> call = mApi.getActivityAward("ActivityAward", type, pageSize, curNO ,"android");
        call.enqueue(new DefaultCallback(mBaseView));
    }
}

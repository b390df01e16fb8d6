/*
 * Loads pages of library activities and hands each result to a BaseView through DefaultCallback.
 * The view receives either the string form of data or an error code and message. Each presenter
 * creates its own Api in the constructor.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LibraryActivityListPresenter {

    private Api mApi;

    private BaseView mBaseView;

    public LibraryActivityListPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    /**
     * 加载活动列表
     */
    public void loadAllData(int pageIndex, int pageSize) {
        Call<ResponseBody> call = mApi.getLibraryActivitys("ActivityList", pageIndex, pageSize, "android");
        doQuery(call);
    }

    /**
     * A new DefaultCallback is created for every request, all bound to the same view.
     */
    private void doQuery(Call<ResponseBody> call) {
        call.enqueue(new DefaultCallback(mBaseView));
    }

}

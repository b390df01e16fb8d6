/*
 * Loads a page of book categories by building one Retrofit call and enqueuing it with
 * DefaultCallback through a private helper.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BookClassifyPresenter {
    private Api mApi;
    private BaseView mBaseView;

    //构造器
    public BookClassifyPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    // 分类列表
    public void loadAllData(int curNO , int pageSize){
        Call<ResponseBody> call = mApi.getBookClassify("BookType" , curNO ,pageSize, "android");
        doQuery(call, mBaseView);
    }


    //加载完成的工作
    private void doQuery(Call<ResponseBody> call, BaseView baseView) {
        call.enqueue(new DefaultCallback(baseView));
    }



}

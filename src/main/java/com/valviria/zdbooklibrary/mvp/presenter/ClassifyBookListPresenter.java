/*
 * Loads one page of books in a category with a sort option and page size, using method
 * "BookTypeList" and platform "android". The raw reply goes to DefaultCallback, which reports to
 * the stored BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ClassifyBookListPresenter {
    private Api mApi;
    private BaseView mBaseView;

    public ClassifyBookListPresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    /**
     * Takes the view as an argument instead of using the field; the only caller passes mBaseView.
     */
    private void doQuery(Call<ResponseBody> call, BaseView view){
        call.enqueue(new DefaultCallback(view));
    }

    public void loadAllData(int categoryId, int sort, int pageIndex, int pageSize){
        Call<ResponseBody> categoryCall = mApi.getClassifyBooks("BookTypeList", categoryId, sort, pageIndex, pageSize, "android");
        doQuery(categoryCall, mBaseView);
    }
}

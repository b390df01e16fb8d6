/*
 * Fetches a book's chapter list for a user with one enqueued Retrofit call, reported through
 * DefaultCallback to the constructor's BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BookContentsPresenter {
    private Api mApi;
    private BaseView mBaseView;

    //构造器
    public BookContentsPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    // 书籍详情 获取书籍章节目录(从后台获取)
    public void loadAllData(int bookId,long userId){
        // bookId is an int and userId a long, passed in that order.
        Call<ResponseBody> call = mApi.getBookContents("GetBookChapter" , bookId ,userId, "android");
        call.enqueue(new DefaultCallback(mBaseView)) ;
    }
}

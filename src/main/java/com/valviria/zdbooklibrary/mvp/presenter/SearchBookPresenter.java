/*
 * Runs three book queries for a SearchBookView through the shared Api: hot keywords, a full book
 * search and a search by book name. Hot keywords go through DefaultCallback. The two searches use
 * their own callbacks, which parse the body as an ApiResponse and report data as a string when
 * retCode is 0. The two search callbacks differ only in the view methods they call, so a name
 * search never reaches the full-search handlers.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.SearchBookView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索图书
 */
public class SearchBookPresenter {
    private SearchBookView mSearchBookView;
    private Api mApi;

    public SearchBookPresenter(SearchBookView searchBookView) {
        this.mSearchBookView = searchBookView;
        this.mApi = ApiManager.create(Api.class);
    }

    private void doQuery(Call<ResponseBody> call) {
        call.enqueue(new DefaultCallback(mSearchBookView));
    }

    /**
     * A non-zero retCode passes retCode and retMessage to searchBookFail. An HTTP error, a network
     * failure and an IOException while reading the body all report -1 with the same message.
     */
    private void doSearchQuery(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string here; an IOException from that read
                        // goes to the catch below.
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mSearchBookView.searchBookSuccess(apiResponse.data.toString());
                        } else {
                            mSearchBookView.searchBookFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mSearchBookView.searchBookFail(-1, "未知错误");
                    }
                } else {
                    mSearchBookView.searchBookFail(-1, "未知错误");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                mSearchBookView.searchBookFail(-1, "未知错误");
            }
        });
    }
    /**
     * Same flow as doSearchQuery, but results go to searchBookNameSuccess and failures to
     * searchBookNamesFail.
     */
    private void doSearchQueryName(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mSearchBookView.searchBookNameSuccess(apiResponse.data.toString());
                        } else {
                            mSearchBookView.searchBookNamesFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mSearchBookView.searchBookNamesFail(-1, "未知错误");
                    }
                } else {
                    mSearchBookView.searchBookNamesFail(-1, "未知错误");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                mSearchBookView.searchBookNamesFail(-1, "未知错误");
            }
        });
    }

    public void loadSearchHotWords(int keywordId, int categoryId) {
        // keywordId and categoryId go straight into the request, and DefaultCallback handles the
        // reply.
        Call<ResponseBody> call = mApi.getHotBookKeywords("HotBookKeywords", keywordId, categoryId, "android");
        doQuery(call);
    }
    public void searchBooks(int searchType, int pageIndex, String keyword , int pageSize,int categoryId) {
        // The arguments reach BookSearchListNew in the same order as this method's parameters,
        // followed by the platform string.
        Call<ResponseBody> call = mApi.searchBooks("BookSearchListNew", searchType,  pageIndex, keyword,pageSize,categoryId,"android");
        doSearchQuery(call);
    }
    public void searchBooksName(int searchType, int pageIndex, String keyword , int pageSize,int categoryId) {
        // Same request shape as searchBooks, sent as BookSearchName so its reply takes the
        // name-search path.
        Call<ResponseBody> call = mApi.searchBooksName("BookSearchName", searchType,  pageIndex, keyword,pageSize,categoryId,"android");
        doSearchQueryName(call);
    }
}

/*
 * Searches libraries by keyword for a SearchLibraryView and keeps a local record of searched
 * keywords. beginSearchLibrary sends the request. On success it turns the data field into a list
 * of Library and shows it, and it saves the keyword only when intenttosearch is true, so other
 * searches show results without adding history. getSearchHistory reads all stored entries and
 * hands them to the view.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.Library;
import com.valviria.booklibrarymvp.model.bean.SearchLibraryHistory;
import com.valviria.booklibrarymvp.model.db.DbSearchLibraryHistoryUtil;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.SearchLibraryView;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索图书馆
 */

public class SearchLibraryPresenter {
    private SearchLibraryView mSearchLibraryView;
    private Api api;
    /**
     * Holds the last list read by getSearchHistory.
     */
    private List<SearchLibraryHistory> searchLibraryHistories;

    public SearchLibraryPresenter(SearchLibraryView mSearchLibraryView) {
        this.mSearchLibraryView = mSearchLibraryView;
        this.api = ApiManager.create(Api.class);
    }

    public void beginSearchLibrary(final String keyword, final boolean intenttosearch) {
        // A null or empty keyword sends no request, and the view gets no callback.
        if (keyword == null || keyword.isEmpty()) {

            return;
        }
        api.searchLibrary("SearchLibrary", keyword, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        Log.d("debug", "json:" + json);
                        ApiResponse apiResponse = JsonUtil.fromJson(json, ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            // data is turned back into a string and parsed as a Library array
                            // before the view sees it.
                            List<Library> libraryList = CollectionUtil.asList(JsonUtil.fromJson(apiResponse.data.toString(), Library[].class));
                            mSearchLibraryView.showSearchResult(libraryList, intenttosearch);
                            // History is written only after a successful result, so failed
                            // searches leave no record.
                            if (intenttosearch) {
                                cacheSearchHistory(keyword);
                            }
                        } else {
                            mSearchLibraryView.searchLibraryFailed(apiResponse.retCode, apiResponse.retMessage, intenttosearch);
                        }
                    } catch (IOException e) {
                        Log.d("debug", "msg:" + e.getMessage());
                        mSearchLibraryView.searchLibraryFailed(-1, "未知错误", intenttosearch);
                    }
                } else {
                    // For an HTTP error, the response code and the error body text are passed on;
                    // if reading the error body fails, the shared message is used instead.
                    String errorMessage;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        errorMessage = "未知错误";
                    }
                    mSearchLibraryView.searchLibraryFailed(response.code(), errorMessage, intenttosearch);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                mSearchLibraryView.searchLibraryFailed(-1, "未知错误", intenttosearch);
            }
        });
    }

    /**
     * 缓存搜索历史记录
     *
     * @param keyword
     */
    public void cacheSearchHistory(String keyword) {
        SearchLibraryHistory searchLibraryHistory = new SearchLibraryHistory();
        searchLibraryHistory.setKeyword(keyword);
        // id is cleared and createTime set to the current time in milliseconds before the entry is
        // handed to the database helper.
        searchLibraryHistory.id = null;
        searchLibraryHistory.createTime = (new Date()).getTime();
        DbSearchLibraryHistoryUtil.getInstance().save(searchLibraryHistory);
    }

    public void getSearchHistory() {
        searchLibraryHistories = DbSearchLibraryHistoryUtil.getInstance().queryAll();
        Log.d("debug", "SearchLibraryPresenter getSearchHistory searchLibraryHistories:" + searchLibraryHistories);
        mSearchLibraryView.showSearchHistory(searchLibraryHistories);

    }

    /**
     * Has an empty body, so calling it leaves requests already enqueued running.
     */
    public void stop() {

    }
}

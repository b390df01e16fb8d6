/*
 * Loads per-book reader data for a BookMarkView: bookmarks, notes, thoughts and book details, each
 * as an enqueued Retrofit call on the Api from the constructor. loadAllData uses DefaultCallback,
 * while the other four methods parse ApiResponse themselves. They call paired success and fail
 * methods on the view, passing data as a string when retCode is 0. Each hand-written handler maps
 * transport failures, non-2xx statuses and IOExceptions to code -1 with one fixed message. Book
 * details go through the inner BookDetailCallback class rather than an anonymous callback.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.BookMarkView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 书签
 */

public class BookMarkPresenter {

    private Api mApi;
    private BookMarkView mBaseView;

    //构造器
    public BookMarkPresenter(BookMarkView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    // 加载所有数据(书签)
    public void loadAllData(int bookId ,long userId) {
        // Sends the same request as getBookmarks, but the outcome goes through DefaultCallback
        // instead of onGetBookmarksSuccess and onGetBookmarksFail, so the two methods notify the
        // view in different ways.
        Call<ResponseBody> call = mApi.getBookMark("Bookmarks", bookId,userId,"android");
        call.enqueue(new DefaultCallback(mBaseView));
    }

    // 书籍笔记
    public void getBookNotes(int bookId ,long userId) {
        Call<ResponseBody> call = mApi.getBookNote("BookNotes", bookId,userId,"android");
        // Notes results reach only onGetBookNotesSuccess or onGetBookNotesFail, so bookmark,
        // thought and note requests sharing one view don't mix their results.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onGetBookNotesFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // retCode 0 passes data.toString() on; any other value, e.g. 2, becomes
                        // onGetBookNotesFail(2, retMessage). Only IOException is caught here,
                        // unlike BaseCallback, which also catches RuntimeException.
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onGetBookNotesSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onGetBookNotesFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.onGetBookNotesFail(-1, "未知错误");
                    }
                } else {
                    mBaseView.onGetBookNotesFail(-1, "未知错误");
                }
            }
        });
    }

    // 书籍想法
    public void getBookThought(int bookId ,long userId) {
        // Same pattern as getBookNotes, with results routed to onGetBookThoughtSuccess and
        // onGetBookThoughtFail.
        Call<ResponseBody> call = mApi.getBookThought("BookThought", bookId,userId,"android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onGetBookThoughtFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onGetBookThoughtSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onGetBookThoughtFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.onGetBookThoughtFail(-1, "未知错误");
                    }
                } else {
                    mBaseView.onGetBookThoughtFail(-1, "未知错误");
                }
            }
        });
    }

    // 书签
    public void getBookmarks(int bookId ,long userId) {
        Call<ResponseBody> call = mApi.getBookMark("Bookmarks", bookId,userId,"android");
        // Results go to onGetBookmarksSuccess or onGetBookmarksFail; a failed transport gives
        // onGetBookmarksFail(-1, fixed message).
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onGetBookmarksFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onGetBookmarksSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onGetBookmarksFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.onGetBookmarksFail(-1, "未知错误");
                    }
                } else {
                    mBaseView.onGetBookmarksFail(-1, "未知错误");
                }
            }
        });
    }



    // 书籍详情
    public void loadBookDetailData(int bookId ,long userId){
        // Handled by BookDetailCallback, constructed with mBaseView.
        Call<ResponseBody> call = mApi.getBookDetail("BookDetail" , bookId ,userId, "android");
        call.enqueue(new BookDetailCallback(mBaseView)) ;
    }

    /**
     * Non-static inner class, so its methods reach the enclosing presenter's mBaseView. Every
     * outcome is reported through mBaseView's onBookDetailSuccess or onBookDetailFail.
     */
    private class BookDetailCallback implements Callback<ResponseBody> {

            /**
             * Set by the constructor; loadBookDetailData passes mBaseView, so it refers to the
             * same view.
             */
            BookMarkView bookDetailView;

        public BookDetailCallback(BookMarkView  bookDetailView) {
            this. bookDetailView =  bookDetailView;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A transport failure is reported as code -1, the same as a non-2xx status or an
            // IOException below.
            mBaseView.onBookDetailFail(-1, "未知错误");
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                try {
                    ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                    if (apiResponse.retCode == 0) {
                        // Only retCode 0 counts as success; its data is turned into a string
                        // before being handed over.
                        mBaseView.onBookDetailSuccess(apiResponse.data.toString());
                    } else {

                        mBaseView.onBookDetailFail(apiResponse.retCode, apiResponse.retMessage);
                    }
                } catch (IOException e) {
                    Log.e("debug", "msg:" + e.getMessage());
                    mBaseView.onBookDetailFail(-1, "未知错误");
                }
            } else {
                mBaseView.onBookDetailFail(-1, "未知错误");

            }
        }
    }

}

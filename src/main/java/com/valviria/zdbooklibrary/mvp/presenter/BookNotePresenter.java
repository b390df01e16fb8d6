/*
 * Sends book-note requests through a Retrofit Api built by ApiManager and reports each outcome to
 * a BookNoteView. Each request is enqueued asynchronously. Its callback reads the raw body as
 * text, parses it with JsonUtil into an ApiResponse, and calls the matching success method with
 * the data's toString() when retCode is 0, or the matching failure method otherwise. HTTP error
 * statuses, body-read IOExceptions and transport failures all reach the failure method with code
 * -1 and the same fixed message. The view given to the constructor is shared by every callback.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.BookNoteView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookNotePresenter {
    /**
     * Created once in the constructor from ApiManager; every request method below goes through
     * this single instance.
     */
    public Api mApi;
    /**
     * Receives every result. The callbacks read this field when they fire, not when the request
     * starts, so reassigning it before a response arrives redirects that result to the new view.
     */
    public BookNoteView mBaseView;

    public BookNotePresenter(BookNoteView baseView) {
        this.mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    //删除笔记
    public void delBookNote(int userId, int bookNoteId) {
        // enqueue returns at once. The result arrives later in onResponse for any HTTP reply, or
        // in onFailure when no reply was obtained.
        mApi.deleteNote("DelNote", userId, bookNoteId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() consumes the body and can throw IOException, which the catch
                        // below turns into the generic failure.
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        // Only retCode 0 counts as success; any other code is passed through
                        // unchanged, together with the server's retMessage.
                        if (apiResponse.retCode == 0) {
                            mBaseView.delBookNoteSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.delBookNoteFailure(apiResponse.retCode, apiResponse.retMessage);
                        }

                    } else {
                        // A non-2xx status skips parsing entirely and is reported as code -1.
                        mBaseView.delBookNoteFailure(-1, "未知错误");
                    }
                } catch (IOException e) {
                    // The exception text is only logged; the view gets the same generic message as
                    // every other local failure.
                    Log.e("debug", "msg:" + e.getMessage());
                    mBaseView.delBookNoteFailure(-1, "未知错误");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when the call could not complete, for example on a network error or
                // cancellation.
                mBaseView.delBookNoteFailure(-1, "未知错误");
            }
        });

    }

    //加载所有数据
    public void loadAllData(int userId, long bookId) {
        // Sends the same BookNotes request as getBookNotes, but the response is handled by
        // DefaultCallback instead of the inline callback used there.
        mApi.getBookNote("BookNotes", userId, bookId, "android").enqueue(new DefaultCallback(mBaseView));
    }

    //加载详情数据
    public void loadBookDetailData(int userId,long bookId) {
        // The response goes through BookDetailCallback, which reports to the onBookDetail success
        // and failure methods.
        mApi.getBookDetail("BookDetail", userId, bookId, "android").enqueue(new BookDetailCallback(mBaseView));
    }

    //获取笔记list
    public void getBookNotes(int userId, long bookId) {
        // Same flow as delBookNote, reporting to onGetBookNotesSuccess or onGetBookNotesFail.
        mApi.getBookNote("BookNotes", userId, bookId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onGetBookNotesSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onGetBookNotesFail(apiResponse.retCode, apiResponse.retMessage);
                        }

                    } else {
                        mBaseView.onGetBookNotesFail(-1, "未知错误");
                    }
                } catch (IOException e) {
                    Log.e("debug", "msg:" + e.getMessage());
                    mBaseView.onGetBookNotesFail(-1, "未知错误");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onGetBookNotesFail(-1, "未知错误");
            }
        });

    }

    //获取书签list
    public void getBookmarks(int userId, long bookId) {
        // Same flow, using the Bookmarks action and the onGetBookmarks view methods.
        mApi.getBookMark("Bookmarks", userId, bookId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onGetBookmarksSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onGetBookmarksFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } else {
                        mBaseView.onGetBookmarksFail(-1, "未知错误");
                    }
                } catch (IOException e) {
                    Log.e("debug", "msg:" + e.getMessage());
                    mBaseView.onGetBookmarksFail(-1, "未知错误");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onGetBookmarksFail(-1, "未知错误");
            }
        });

    }

    //获取书评list
    public void getBookThought(int userId, long bookId) {
        // Same flow, using the BookThought action and the onGetBookThought view methods.
        mApi.getBookThought("BookThought", userId, bookId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onGetBookThoughtSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onGetBookThoughtFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } else {
                        mBaseView.onGetBookThoughtFail(-1, "未知错误");
                    }
                } catch (IOException e) {
                    Log.e("debug", "msg:" + e.getMessage());
                    mBaseView.onGetBookThoughtFail(-1, "未知错误");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onGetBookThoughtFail(-1, "未知错误");
            }
        });
    }

    /****************************************内部类*****************************************************************/
    private class BookDetailCallback implements Callback<ResponseBody>{
        BookNoteView bookDetailView;

        public BookDetailCallback(BookNoteView bookDetailView) {
            this.bookDetailView = bookDetailView;
        }

        /**
         * Applies the same rules as the inline callbacks: retCode 0 gives success with
         * data.toString(), any other code is forwarded, and local or HTTP errors become -1.
         */
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                    if (apiResponse.retCode == 0) {
                        mBaseView.onBookDetailSuccess(apiResponse.data.toString());
                    } else {
                        mBaseView.onBookDetailFail(apiResponse.retCode, apiResponse.retMessage);
                    }
                } else {
                    mBaseView.onBookDetailFail(-1, "未知错误");
                }
            } catch (IOException e) {
                Log.e("debug", "msg:" + e.getMessage());
                mBaseView.onBookDetailFail(-1, "未知错误");
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            mBaseView.onBookDetailFail(-1, "未知错误");
        }
    }
}

/*
 * Backs a comment screen through a BookCommentView. loadAllData fetches the user's comments
 * through a DefaultCallback. deleteComment and likeComment each enqueue their own Retrofit
 * callback that parses the reply into ApiResponse. In those two, retCode 0 passes data.toString()
 * to the matching success method, and any other retCode passes the server's code and message to
 * the matching failure method. All requests run asynchronously and report only through the view.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.BookCommentView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 与我相关评论
 */
public class MyCommentPresenter {
    private Api mApi;
    private BookCommentView mBaseView;

    public MyCommentPresenter(BookCommentView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int userId) {
        mApi.getMyComment("MyComment", userId, "android").enqueue(new DefaultCallback(mBaseView));
    }

    /**
     * 删除评论
     * @param userId
     * @param commentId
     */
    public void deleteComment(int userId, int commentId) {
        // A network failure, a non-2xx status or an IOException while reading the body each report
        // code -1. A real server retCode is therefore distinguishable, because it is only
        // forwarded from a parsed reply.
        mApi.deleteComment("DeleteComment", userId, commentId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.deleteFailure(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.deleteSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.deleteFailure(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.deleteFailure(-1, "未知错误");
                    }
                } else {
                    mBaseView.deleteFailure(-1, "未知错误");
                }
            }
        });
    }

    /**
     * 对评论点赞
     * @param userId
     * @param objectId
     * @param objectType
     * @param operate
     */
    public void likeComment(int userId, int objectId, int objectType, int operate) {
        // objectType and operate are passed through unchanged and are not checked here, so their
        // allowed values are set by the server. Reporting follows the same three-way split as
        // deleteComment but goes to likeSuccess and likeFailure.
        mApi.likeObject("LikeObject", userId, objectId, objectType, operate,"android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.likeFailure(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.likeSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.likeFailure(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.likeFailure(-1, "未知错误");
                    }
                } else {
                    mBaseView.likeFailure(-1, "未知错误");
                }
            }
        });
    }
}

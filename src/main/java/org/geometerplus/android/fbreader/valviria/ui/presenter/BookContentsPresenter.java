/*
 * Sends comment requests for a BookCommentView. Deleting a comment parses the reply itself and
 * calls onDeleteCommentSuccess when retCode is 0, or onDeleteCommentFailed otherwise. Fetching
 * comments passes the reply to DefaultCallback, which reports through the view's general onSuccess
 * and onFail.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.geometerplus.android.fbreader.valviria.ui.view.BookCommentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookContentsPresenter {
    private BookCommentView mBaseView;
    private Api mApi;
    /**
     * Keeps the view and builds the Api proxy once, so each request method can be called
     * repeatedly without rebuilding it.
     */
    public BookContentsPresenter(BookCommentView view){
        this.mBaseView = view;
        mApi = ApiManager.create(Api.class);
    }
    /**
     * 删除图书评论
     * @param userId
     * @param noteID
     */
    public void deleteBookComment(int userId,int noteID){
        // enqueue is asynchronous: this method returns before the server answers, and the view
        // learns the outcome only through the callback below.
        mApi.deleteComment("DeleteComment",userId,noteID,"android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        // A nonzero retCode is a refusal from the server, so its own code and
                        // message go to the view unchanged; -1 marks read, status and transport
                        // failures here.
                        if (apiResponse.retCode == 0) {
                            mBaseView.onDeleteCommentSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onDeleteCommentFailed(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.onDeleteCommentFailed(-1, "未知错误");
                    }
                } else {
                    mBaseView.onDeleteCommentFailed(-1, "未知错误");
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onDeleteCommentFailed(-1, "未知错误");
            }
        });
    }

    /**
     * 获取图书评论
     * @param userId
     * @param chapterId
     */
    public void getBookComment(int userId, long chapterId){
        mApi.getBookComment("GetBookComment",userId,chapterId,"android").enqueue(new DefaultCallback(mBaseView));
    }
}

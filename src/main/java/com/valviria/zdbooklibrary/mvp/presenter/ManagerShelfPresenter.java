/*
 * Sends shelf-management requests through the shared Api proxy and reports the results to a
 * ManagerShelfView. Renaming a folder uses a form-style call whose reply is parsed here into
 * ApiResponse and routed to the view's success or failure method. Deleting books posts a
 * hand-built JSON body and leaves reply handling to a DefaultCallback built around the same view.
 * Both calls are asynchronous, so view callbacks arrive after the method has returned.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.ManagerShelfView;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 书架管理视图持有者
 */
public class ManagerShelfPresenter {
    private Api mApi;
    private ManagerShelfView mBaseView;

    public ManagerShelfPresenter(ManagerShelfView view) {
        mBaseView = view;
        mApi = ApiManager.create(Api.class);
    }

    /**
     * 修改文件夹名称
     *
     * @param userId     用户Id
     * @param shelfId    书架Id
     * @param folderName 文件夹名称
     */
    public void changeFolderName(int userId, long shelfId, String folderName) {
        // Three outcomes end up with the same code -1 and the same generic message: a transport
        // failure, an HTTP error status and an IOException while reading the body. The view cannot
        // tell these apart. Only a parsed reply with a retCode other than 0 passes the server's
        // own code and message through.
        mApi.changeFolderName("ChangeFolderName", userId, shelfId, folderName, "android")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        mBaseView.changeFolderNameFailed(-1, "未知错误");
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                ApiResponse apiResponse =
                                        JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                                if (apiResponse.retCode == 0) {
                                    mBaseView.changeFolderNameSuccess(apiResponse.data.toString());
                                } else {
                                    mBaseView.changeFolderNameFailed(apiResponse.retCode,
                                            apiResponse.retMessage);
                                }
                            } catch (IOException e) {
                                Log.e("debug", "msg:" + e.getMessage());
                                mBaseView.changeFolderNameFailed(-1, "未知错误");
                            }
                        } else {
                            mBaseView.changeFolderNameFailed(-1, "未知错误");
                        }
                    }
                });
    }

    /**
     * 删除书架上的书籍
     *
     * @param serverId
     * @param folderId
     * @param bookIds
     */
    public void deleteBooks(int serverId, int folderId, String bookIds) {
        // bookIds is pasted unquoted between the brackets, so it must already be a comma-separated
        // list of JSON values. For example, serverId 1, folderId 2 and bookIds "3,7" give
        // {"ServerId":1,"FolderId":2,"Method":"RemoveBookFromShelf","Platform":"android","BookList":[3,7]}.
        // An empty string yields an empty list.
        String jsonStr = "{\"ServerId\":" + serverId + ",\"FolderId\":" + folderId
                + ",\"Method\":\"RemoveBookFromShelf\",\"Platform\":\"android\",\"BookList\":[" + bookIds + "]}";
        Log.d("debug","delete books jsonStr:" + jsonStr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        mApi.deleteBookFromShelf(requestBody).enqueue(new DefaultCallback(mBaseView));
    }
}

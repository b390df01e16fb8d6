/*
 * Requests album data through the Retrofit Api built in the constructor and reports results to an
 * AlbumDownloadView. DownloadAlbum handles its own response: it reads the body into ApiResponse
 * and sends retCode 0 to onAlbumDownloadSuccess with data as a string. Every other outcome goes to
 * onAlbumDownloadFail. getShelfAlbumBooks hands its result to DefaultCallback instead. Both
 * requests are enqueued, so the view hears back only after the method has returned.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.AlbumDownloadView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumDetailInShelfPresenter {

    private Api mApi;
    private AlbumDownloadView mBaseView;


    public AlbumDetailInShelfPresenter(AlbumDownloadView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    /**
     * Passes 0 as the third argument, in the position where AlbumDetailPresenter.DownloadAlbum
     * passes a caller-supplied CurrentIndex.
     */
    public void  DownloadAlbum(int AlbumId, long userId) {
        mApi.DownloadAlbum("DownloadAlbum",AlbumId, 0 , userId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onAlbumDownloadFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status, a transport failure and an IOException while reading the body
                // all reach the view as code -1 with the same fixed message. Only a parsed
                // non-zero retCode carries the server's own code and retMessage.
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        Log.d("al", "DownloadAlbum ret: " + apiResponse.retCode);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onAlbumDownloadSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.onAlbumDownloadFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.onAlbumDownloadFail(-1, "未知错误");
                    }
                } else {
                    mBaseView.onAlbumDownloadFail(-1, "未知错误");
                }
            }
        });
    }




    public void getShelfAlbumBooks(int albumId, long userId){
        Call<ResponseBody> call = mApi.LoadShelfAlbumBooks("ShelfAlbumBooks" , albumId , userId, "android") ;
        call.enqueue(new DefaultCallback(mBaseView)) ;
    }
}

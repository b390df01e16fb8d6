/*
 * Drives album detail requests: it downloads an album, pages through an album's books and loads
 * album details, each as an enqueued Retrofit call on the Api created in the constructor.
 * DownloadAlbum and LoadAlbumBooks parse ApiResponse themselves and call separate success and fail
 * methods on the AlbumDownloadView. LoadAlbumDetails passes the view to DefaultCallback. As a
 * CommonLoginPresenter it also receives third-party login results and forwards them to the same
 * view.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.AlbumDownloadView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumDetailPresenter extends CommonLoginPresenter{

    private Api mApi;
    private AlbumDownloadView mBaseView;


    /**
     * Builds its own Api through ApiManager for the three album requests below.
     */
    public AlbumDetailPresenter(AlbumDownloadView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    /**
     * Sends CurrentIndex as the third argument. retCode 0 yields onAlbumDownloadSuccess with data
     * as a string; any other retCode, e.g. 5, yields onAlbumDownloadFail(5, retMessage).
     */
    public void  DownloadAlbum(int AlbumId, int CurrentIndex, long userId) {
        mApi.DownloadAlbum("DownloadAlbum",AlbumId, CurrentIndex , userId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onAlbumDownloadFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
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


    /**
     * Fetches one page of the album's books. Results go to onAlbumMoreBooksSucess or
     * onAlbumMoreBooksFail rather than the download callbacks, so a failed page does not look like
     * a failed download to the view.
     */
    public void LoadAlbumBooks(int albumId, int page, int pageSize, long userId) {
        mApi.LoadAlbumBooks("AlbumBooks",albumId, page , pageSize, userId, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.onAlbumMoreBooksFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status, a transport failure and an IOException while reading the body
                // are all reported as code -1 with one fixed message. Only a parsed non-zero
                // retCode carries the server's own code.
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.onAlbumMoreBooksSucess(apiResponse.data.toString());
                        } else {
                            mBaseView.onAlbumMoreBooksFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.onAlbumMoreBooksFail(-1, "未知错误");
                    }
                } else {
                    mBaseView.onAlbumMoreBooksFail(-1, "未知错误");
                }
            }
        });
    }

    /**
     * Forwards token, isLata and type unchanged to the request, with DefaultCallback handling the
     * result.
     */
    public void LoadAlbumDetails(int albumId, int page, int pageSize, long userId, String token, String isLata, String type) {
        Call<ResponseBody> call = mApi.LoadAlbumDetails("AlbumDetails", albumId, page , pageSize, userId, token, isLata, type, "android") ;
        call.enqueue(new DefaultCallback(mBaseView)) ;
    }

    /**
     * Overrides the CommonLoginPresenter hook and hands the User straight to the view.
     */
    @Override
    public void thirdPartyLoginSuccess(User user) {
        mBaseView.thirdPartyLoginSuccess(user);
    }
}

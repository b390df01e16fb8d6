/*
 * Loads book and user rankings for a RankView through the shared Api. Book rankings go through
 * DefaultCallback. User rankings use UserRankCallback, which parses the body as an ApiResponse and
 * calls loadUserRankSuccess with data as a string when retCode is 0.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.RankView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 排行presenter
 */
public class RankFragmentPresenter {
    private RankView mRankView;
    private Api mApi;

    public RankFragmentPresenter(RankView rankFragment) {
        this.mRankView = rankFragment;
        this.mApi = ApiManager.create(Api.class);
    }

    private void doQuery(Call<ResponseBody> call, RankView rankView) {
        call.enqueue(new DefaultCallback(rankView));
    }

    private void doUserRankQuery(Call<ResponseBody> call) {
        call.enqueue(new UserRankCallback());
    }

    public void loadBookRank(int rankType, int timeRange, int bookAuth,int pageIndex,int pageSize) {
        // rankType, timeRange, bookAuth, pageIndex and pageSize are passed to the GetRankBooks
        // request in this order.
        doQuery(mApi.getBookRank("GetRankBooks", rankType, timeRange, bookAuth,pageIndex,pageSize, "android"), mRankView);
    }

    public void loadUserRank(int rankType, int pageIndex, int pageSize) {
        doUserRankQuery(mApi.getUserRank("GetRankUser",  rankType,pageIndex,pageSize,"android"));
    }

    /**
     * A non-zero retCode passes retCode and retMessage to loadUserRankFail. An HTTP error, a
     * network failure and an IOException while reading the body all report -1 with the same
     * message.
     */
    private class UserRankCallback implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                try {
                    // The body is read once here as a string; an IOException from that read goes
                    // to the catch below.
                    ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                    if (apiResponse.retCode == 0) {
                        mRankView.loadUserRankSuccess(apiResponse.data.toString());
                    } else {
                        mRankView.loadUserRankFail(apiResponse.retCode, apiResponse.retMessage);
                    }
                } catch (IOException e) {
                    Log.e("debug", "msg:" + e.getMessage());
                    mRankView.loadUserRankFail(-1, "未知错误");
                }
            } else {
                mRankView.loadUserRankFail(-1, "未知错误");
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            mRankView.loadUserRankFail(-1, "未知错误");
        }
    }
}

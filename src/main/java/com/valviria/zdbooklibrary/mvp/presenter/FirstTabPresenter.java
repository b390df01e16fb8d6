/*
 * Presenter for the library home tab. It loads recommended books, hot albums, hot books and
 * activities, refreshes the home page, and forwards third-party login results to the same
 * LibraryTabView. Recommended books go through DefaultCallback and reach the view's generic
 * onSuccess/onFail. Every other request has its own callback that calls a matching pair of view
 * methods. These pass the string form of data on retCode 0, the server's code and message
 * otherwise, and -1 for network, HTTP or parse errors. The Api instance is inherited from
 * CommonLoginPresenter, and the requests are independent of each other.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.zdbooklibrary.mvp.view.LibraryTabView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstTabPresenter extends CommonLoginPresenter {

    /**
     * Receives every result of this presenter, including the third-party login success forwarded
     * by thirdPartyLoginSuccess.
     */
    private LibraryTabView mFirstTabView;

    public FirstTabPresenter(LibraryTabView FirstTabView) {
        this.mFirstTabView = FirstTabView;
    }


    /**
     * 加载推荐图书
     */
    public void loadAllData(int page, int pageSize) {
        // Region, school name and grade are read from ShareUtil's static fields at the moment of
        // the call, so a value set just before is the one sent. The fixed 1 is passed through as
        // it stands.
        Call<ResponseBody> call = mApi.getRecommendBooks("RecommendBooks", page, pageSize, 1, ShareUtil.Region, ShareUtil.SchoolName,ShareUtil.Grade, "android");
        doQuery(call);
    }

    /**
     * Unlike loadAllData, region, school and grade come from the caller rather than ShareUtil. The
     * parameter order differs from the request's: here pageSize comes last, while the request puts
     * it right after pageIndex.
     */
    public void loadHotAlbums(int pageIndex, String region, String schoolName, String Grade,int pageSize) {
        Call<ResponseBody> call = mApi.LoadHotAlbum("HotAlbums", pageIndex, pageSize, region,schoolName,Grade, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once and passed straight to the parser, so the raw JSON
                        // is not kept.
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            // Only the toString text of data reaches the view. Turning it into
                            // objects is left to the view.
                            mFirstTabView.loadAlbumSucess(apiResponse.data.toString());
                        } else {
                            mFirstTabView.loadAlbumFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException | RuntimeException e) {
                        // An IOException from reading the body or a runtime exception while
                        // parsing lands here.
                        mFirstTabView.loadAlbumFail(-1, "\u672a\u77e5\u9519\u8bef");
                    }
                } else {
                    mFirstTabView.loadAlbumFail(-1, "\u672a\u77e5\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures carry no server message, so the view gets -1 and the fixed
                // error text.
                mFirstTabView.loadAlbumFail(-1, "\u672a\u77e5\u9519\u8bef");
            }
        });
    }

    /**
     * 加载热门图书
     *
     * @param page
     * @param pageSize
     */
    public void loadHotBooks(int page, int pageSize, int userId) {
        // userId is sent as given, with no check. FeedbackPresenter, by contrast, skips ids of
        // zero or below.
        Call<ResponseBody> call = mApi.getHotBooks("HotBooks", page, pageSize, userId, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mFirstTabView.loadHotBookSuccess(apiResponse.data.toString());
                        } else {
                            mFirstTabView.loadHotBookFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException | RuntimeException e) {
                        mFirstTabView.loadHotBookFail(-1, "\u672a\u77e5\u9519\u8bef");
                    }
                } else {
                    mFirstTabView.loadHotBookFail(-1, "\u672a\u77e5\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFirstTabView.loadHotBookFail(-1, "\u672a\u77e5\u9519\u8bef");
            }
        });
    }


    /**
     * 加载活动列表
     *
     * @param page
     * @param pageSize
     */
    public void loadLibraryActivity(int page, int pageSize) {
        // Sends the same request as LibraryActivityListPresenter.loadAllData. Here the result goes
        // to loadActivitySuccess/loadActivityFail instead of the generic BaseView callbacks.
        Call<ResponseBody> call = mApi.getLibraryActivitys("ActivityList", page, pageSize, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mFirstTabView.loadActivitySuccess(apiResponse.data.toString());
                        } else {
                            mFirstTabView.loadActivityFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException | RuntimeException e) {
                        mFirstTabView.loadActivityFail(-1, "\u672a\u77e5\u9519\u8bef");
                    }
                } else {
                    mFirstTabView.loadActivityFail(-1, "\u672a\u77e5\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFirstTabView.loadActivityFail(-1, "\u672a\u77e5\u9519\u8bef");
            }
        });
    }

    //刷新首页
    public void refreshHome(int userId, String schoolId) {
        // schoolId is passed as a String id. The other requests send the school by name, taken
        // from ShareUtil or the caller.
        Call<ResponseBody> call = mApi.refreshHome("RefreshHome",userId,schoolId,"android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mFirstTabView.refreshHomeSuccess(apiResponse.data.toString());
                        } else {
                            mFirstTabView.refreshHomeFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        // Reached when reading the response body throws an IOException.
                        mFirstTabView.refreshHomeFail(-1, "\u672a\u77e5\u9519\u8bef");
                    }
                } else {
                    mFirstTabView.refreshHomeFail(-1, "\u672a\u77e5\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFirstTabView.refreshHomeFail(-1, "\u672a\u77e5\u9519\u8bef");
            }
        });
    }

    public void refreshRecommendBooks(int page, int pageSize,int userId) {
        // Combines the caller's userId with ShareUtil's region, school name and grade, all read at
        // call time.
        Call<ResponseBody> call = mApi.refreshRecommendBooks("RefreshRecoBooks", page, pageSize, userId, ShareUtil.Region,ShareUtil.SchoolName, ShareUtil.Grade, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mFirstTabView.refreshRecommendBookSuccess(apiResponse.data.toString());
                        } else {
                            mFirstTabView.refreshRecommendBookFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException | RuntimeException e) {
                        mFirstTabView.refreshRecommendBookFail(-1, "\u672a\u77e5\u9519\u8bef");
                    }
                } else {
                    mFirstTabView.refreshRecommendBookFail(-1, "\u672a\u77e5\u9519\u8bef");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mFirstTabView.refreshRecommendBookFail(-1, "\u672a\u77e5\u9519\u8bef");
            }
        });
    }


    /**
     * Sends the response through DefaultCallback, so results reach the view's onSuccess/onFail
     * rather than a request-specific method. This compiles only because LibraryTabView is a
     * BaseView.
     */
    private void doQuery(Call<ResponseBody> call) {
        call.enqueue(new DefaultCallback(mFirstTabView));
    }

    @Override
    public void thirdPartyLoginSuccess(User user) {
        mFirstTabView.thirdPartyLoginSuccess(user);
    }
}

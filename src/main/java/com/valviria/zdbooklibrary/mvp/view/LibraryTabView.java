/*
 * Library home contract with a success and failure pair for each section it loads or refreshes:
 * activities, hot books, albums, home and recommended books. Success passes raw JSON, and failure
 * passes a code and message.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 图书馆首页View逻辑控制
 *
 */

public interface LibraryTabView extends CommonLoginView {


    void loadActivitySuccess(String json);

    void loadActivityFail(int code, String errorMsg);

    void loadHotBookSuccess(String json);

    void loadHotBookFail(int errorCode, String errorMsg);

    void loadAlbumSucess(String json);

    void loadAlbumFail(int code, String errorMsg);

    void refreshHomeSuccess(String json);

    void refreshHomeFail(int code, String errorMsg);

    void refreshRecommendBookSuccess(String json);

    void refreshRecommendBookFail(int code, String errorMsg);

}

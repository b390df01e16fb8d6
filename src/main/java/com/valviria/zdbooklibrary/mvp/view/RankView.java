/*
 * Ranking contract that reports the user rank reply as raw JSON or as an error code and message.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 排行榜View
 *
 */

public interface RankView extends com.valviria.booklibrarymvp.view.BaseView {
    void loadUserRankSuccess(String dataJson);

    void loadUserRankFail(int errorCode, String errorMsg);

}

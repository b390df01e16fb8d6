/*
 * First tab contract that receives a mixed List<Object> on load, or an error code and message, and
 * toggles loading and load-more indicators.
 */
package com.valviria.zdbooklibrary.mvp.view;

import java.util.List;

public interface FirstTabView extends com.valviria.booklibrarymvp.view.BaseView {


    void loadDataSuccess(List<Object> data);

    void loadDataFail(int errorCode, String errorMsg);

    void showLoadingView();

    void hidLoadingView();

    void showLoadMoreView();

    void hideLoadMoreView();
}

/*
 * Fetches the user's award list by calling getMyAward with the method name "MyAward" and hands the
 * asynchronous reply to a DefaultCallback built around the given BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class MyAwardPresenter {

    private BaseView mBaseView;
    private Api mApi;

    public MyAwardPresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int userId) {
        mApi.getMyAward("MyAward",userId,"android").enqueue(new DefaultCallback(mBaseView));
    }
}

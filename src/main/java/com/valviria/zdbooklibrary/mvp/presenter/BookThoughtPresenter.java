/*
 * Asks the Api for one page of a user's book thoughts, using method "BookThought" and platform
 * "android", and lets DefaultCallback report the raw reply to the given BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class BookThoughtPresenter {
    private Api mApi;
    private BaseView mBaseView;

    public BookThoughtPresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int userId, long pageIndex){
        mApi.getBookThought("BookThought", userId, pageIndex, "android").enqueue(new DefaultCallback(mBaseView));
    }
}

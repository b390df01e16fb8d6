/*
 * Requests the user's thought list with the given page size from the shared Api, and a
 * DefaultCallback reports the result to the BaseView passed to the constructor.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class MyThoughtPresenter {
    private BaseView mBaseView;
    private Api mApi;

    public MyThoughtPresenter(BaseView myThoughtFragment) {
        this.mBaseView = myThoughtFragment;
        this.mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int pageSize) {
        mApi.getMyThought("MyThought", pageSize, "android")
                .enqueue(new DefaultCallback(mBaseView));
    }
}

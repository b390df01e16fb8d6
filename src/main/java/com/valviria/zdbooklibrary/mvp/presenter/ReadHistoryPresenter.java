/*
 * Fetches the browse history with the given page size from the shared Api, and a DefaultCallback
 * reports the result to the BaseView given at construction.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class ReadHistoryPresenter {

    private BaseView mBaseView;
    private Api mApi;

    public ReadHistoryPresenter(BaseView readHistoryFragment) {
        this.mBaseView = readHistoryFragment;
        this.mApi = ApiManager.create(Api.class);
    }

    public void getReadHistory(int pageSize) {
        mApi.browseHistory("BrowseHistory", pageSize, "android")
                .enqueue(new DefaultCallback(mBaseView));
    }
}

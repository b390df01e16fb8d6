/*
 * Requests the reading record for one book and hands the reply to a DefaultCallback built around
 * the view given at construction.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

/**
 * 个人中心 PreSenter
 *
 */
public class ThirdTabPresenter {
    private BaseView mBaseView;

    private Api mApi;

    public ThirdTabPresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int bookId) {
        // A bookId of 0 sends nothing, so the view receives no callback at all for it.
        if (bookId == 0) {
            return;
        }
        mApi.getMyReadDetail("MyRecord", bookId, "android").enqueue(new DefaultCallback(mBaseView));
    }

}

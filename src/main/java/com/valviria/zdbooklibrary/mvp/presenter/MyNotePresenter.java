/*
 * Fetches the user's notes by calling getMyAward with the method name "MyNotes". The Api method is
 * shared with MyAwardPresenter, and only the method-name string differs. The reply goes to a
 * DefaultCallback built around the given BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class MyNotePresenter {
    private Api mApi;
    private BaseView mBaseView;

    public MyNotePresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int userId) {
        mApi.getMyAward("MyNotes",userId,"android")
                .enqueue(new DefaultCallback(mBaseView));
    }
}

/*
 * Requests one thought entry for a book and user, and passes the reply to a DefaultCallback
 * holding the view.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

/**
 * 想法详情Presenter
 *
 */
public class ThoughtDetailPresenter {

    private BaseView mBaseView;
    private Api mApi;

    public ThoughtDetailPresenter(BaseView view) {
        mBaseView = view;
        mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int markNoteId, long bookid, long useruuid) {
        // Only markNoteId is checked: 0 returns with no request and no callback, while bookid and
        // useruuid are sent as given.
        if (markNoteId == 0) {
            return;
        }
        mApi.bookOneThought("BookOneThought", markNoteId, bookid, useruuid, "android").enqueue(new DefaultCallback(mBaseView));
    }


}

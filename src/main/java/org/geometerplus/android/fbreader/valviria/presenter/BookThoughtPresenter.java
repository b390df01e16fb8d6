/*
 * Requests the thoughts attached to one paragraph of a book through the Api service and hands the
 * asynchronous reply to a DefaultCallback bound to the view given at construction.
 */
package org.geometerplus.android.fbreader.valviria.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import org.geometerplus.android.fbreader.valviria.ui.presenter.DefaultCallback;

/**
 * 类说明：获取段落中的想法列表
 */
public class BookThoughtPresenter {

    private BaseView mBaseView;
    private Api mApi;

    public BookThoughtPresenter(BaseView view) {
        mBaseView = view;
        mApi = ApiManager.create(Api.class);
    }

    /**
     * The request is enqueued and this method returns without waiting, so any result reaches
     * mBaseView only later, through DefaultCallback.
     */
    public void loadAllData(int userId, long bookId, int paragraphIndex) {
        mApi.getBookParagraphThought("BookParagraphThought",
                userId,
                bookId,
                paragraphIndex,
                "android")
                .enqueue(new DefaultCallback(mBaseView));
    }
}

/*
 * Sends a book error report to the server through the Api service; the asynchronous result reaches
 * the view given at construction through a DefaultCallback.
 */
package org.geometerplus.android.fbreader.valviria.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import org.geometerplus.android.fbreader.valviria.ui.presenter.DefaultCallback;

/**
 * 举报错误
 */
public class ReportErrorPresenter {

    private BaseView mBaseView;
    private Api mApi;

    public ReportErrorPresenter(BaseView view) {
        mBaseView = view;
        mApi = ApiManager.create(Api.class);
    }

    /**
     * title, content and type go into the request unchanged, beside a fixed method name and
     * platform value; the call returns before the server answers.
     */
    public void submitBookBug(int userId, long bookId, String title, String content, int type) {
        mApi.submitBookBug("SubmitBookBug", userId, bookId, title, content, type, "android")
                .enqueue(new DefaultCallback(mBaseView));
    }
}

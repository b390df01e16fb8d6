/*
 * Submits a book comment with the chapter index, pingfen and text using the "SubmitComment" method
 * with platform "android", passing the result to the given BaseView through DefaultCallback.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class WriteCommentPresenter {
    private BaseView mBaseView;
    private Api mApi;

    /**
     * The Api proxy is created once and reused for every submission.
     */
    public WriteCommentPresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void submitComment(int userId, long bookId, int SelectedChapterIndex, int pingfen, String comment) {
        mApi.submitComment("SubmitComment", userId, bookId, SelectedChapterIndex, pingfen, comment, "android")
                .enqueue(new DefaultCallback(mBaseView));
    }
}

/*
 * Requests one chapter's thoughts for a user by passing the user, book and chapter ids to the Api,
 * leaving result handling to DefaultCallback, which calls onSuccess or onFail on the view.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class BookThoughtsPresenter {
    private BaseView mBaseView;
    private Api mApi;
    public BookThoughtsPresenter(BaseView view){
        this.mBaseView = view;
        mApi = ApiManager.create(Api.class);
    }

    public void getBookChapterThouth(int userId,long bookId,int chapterId) {
        mApi.getBookChapterThouth("BookChapterThought",userId,bookId, chapterId,"android").enqueue(new DefaultCallback(mBaseView));
    }
}

/*
 * Loads a user's bookmarks for one book by enqueueing the Api call with a DefaultCallback, which
 * hands the view the data text through onSuccess or a code and message through onFail.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class BookMarkPresenter {
    private BaseView mBaseView;
    private Api mApi;
    public BookMarkPresenter(BaseView view){
        this.mBaseView = view;
        mApi = ApiManager.create(Api.class);
    }

    public void loadAllData(int userId,long bookId) {
        mApi.getBookMark( "Bookmarks",userId,bookId,"android").enqueue(new DefaultCallback(mBaseView));
    }
}

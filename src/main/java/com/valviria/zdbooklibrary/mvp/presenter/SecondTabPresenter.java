/*
 * Fetches the bookshelf for one view. The constructor builds an Api client, and each loadData call
 * sends one asynchronous request whose reply goes to a DefaultCallback holding that view.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.zdbooklibrary.mvp.view.BookshelfView;

/**
 * 第二个Tab页面Presenter
 *
 */
public class SecondTabPresenter {

    private BookshelfView mBookshelfView;

    private Api mApi;

    public SecondTabPresenter(BookshelfView bookshelfView) {

        mBookshelfView = bookshelfView;

        mApi = ApiManager.create(Api.class);
    }

    public void loadData(int lastBookId) {
        // lastBookId is sent exactly as given; unlike the other tab presenters, nothing is skipped
        // for 0.
        mApi.getBookshelft("GetShelf", lastBookId, "android").enqueue(new DefaultCallback(mBookshelfView));
    }
}

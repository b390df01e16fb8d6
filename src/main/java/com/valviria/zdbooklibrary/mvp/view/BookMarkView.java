/*
 * Bookmark contract that shares BookDetailView's detail, thought, bookmark and note callbacks but
 * has no comment, shelf or delete callbacks; it extends the booklibrarymvp BaseView.
 */
package com.valviria.zdbooklibrary.mvp.view;

public interface BookMarkView extends com.valviria.booklibrarymvp.view.BaseView {

    void onBookDetailSuccess(String dataJson);

    void onBookDetailFail(int errorCode, String errorMsg);

    void onGetBookThoughtSuccess(String dataJson);

    void onGetBookThoughtFail(int errorCode, String errorMsg);

    void onGetBookmarksSuccess(String dataJson);

    void onGetBookmarksFail(int errorCode, String errorMsg);

    void onGetBookNotesSuccess(String dataJson);

    void onGetBookNotesFail(int errorCode, String errorMsg);

}

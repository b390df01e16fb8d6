/*
 * Note contract with the same detail, thought, bookmark and note callbacks as BookMarkView.
 */
package com.valviria.zdbooklibrary.mvp.view;

public interface BookNoteView extends com.valviria.booklibrarymvp.view.BaseView {

    void onBookDetailSuccess(String dataJson);

    void onBookDetailFail(int errorCode, String errorMsg);

    void onGetBookThoughtSuccess(String dataJson);

    void onGetBookThoughtFail(int errorCode, String errorMsg);

    void onGetBookmarksSuccess(String dataJson);

    void onGetBookmarksFail(int errorCode, String errorMsg);

    void onGetBookNotesSuccess(String dataJson);

    void onGetBookNotesFail(int errorCode, String errorMsg);

    /**
     * Like the other pairs, success gets the raw reply JSON and failure gets an error code and
     * message.
     */
    void delBookNoteSuccess(String dataJson);

    void delBookNoteFailure(int errorCode, String errorMsg);
}

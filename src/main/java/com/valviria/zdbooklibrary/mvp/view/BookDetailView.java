/*
 * Book detail contract with success and failure callbacks for the detail, thoughts, comments,
 * bookmarks, notes, add-to-shelf and delete requests.
 */
package com.valviria.zdbooklibrary.mvp.view;

public interface BookDetailView extends com.valviria.booklibrarymvp.view.BaseView {

    /**
     * Each success callback receives the raw JSON string of the reply and each failure callback an
     * error code with its message; parsing is left to the implementing screen.
     */
    void onBookDetailSuccess(String dataJson);

    void onBookDetailFail(int errorCode, String errorMsg);

    void onGetBookThoughtSuccess(String dataJson);

    void onGetBookThoughtFail(int errorCode, String errorMsg);

    void onGetCommentSuccess(String dataJson);

    void onGetCommentFail(int errorCode, String errorMsg);

    void onGetBookmarksSuccess(String dataJson);

    void onGetBookmarksFail(int errorCode, String errorMsg);

    void onGetBookNotesSuccess(String dataJson);

    void onGetBookNotesFail(int errorCode, String errorMsg);

    void onAddBookToShelfSuccess(String dataJson);

    void onAddBookToShelfFail(int errorCode, String errorMsg);

    void deleteSuccess(String dataJson);

    void deleteFailure(int errorCode, String errorMsg);
}

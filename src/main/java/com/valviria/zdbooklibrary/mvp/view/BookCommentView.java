/*
 * Comment-list contract that reports like and delete results as raw JSON or as an error code and
 * message; it extends the booklibrarymvp BaseView, not this package's.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 书籍评论列表View
 *
 */

public interface BookCommentView extends com.valviria.booklibrarymvp.view.BaseView {


    void likeSuccess(String dataJson);

    void likeFailure(int errorCode, String errorMsg);

    void deleteSuccess(String dataJson);

    void deleteFailure(int errorCode, String errorMsg);
}

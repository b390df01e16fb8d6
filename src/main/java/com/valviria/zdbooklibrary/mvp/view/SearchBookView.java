/*
 * Book search contract with separate result pairs for book-name search and book search, each raw
 * JSON on success or a code and message on failure.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 书籍搜索界面View逻辑控制
 *
 */

public interface SearchBookView extends com.valviria.booklibrarymvp.view.BaseView {

    void searchBookNameSuccess(String dataJson);

    void searchBookNamesFail(int errorCode, String errorMsg);

    void searchBookSuccess(String dataJson);

    void searchBookFail(int errorCode, String errorMsg);

}

/*
 * Folder editing contract that reports adding books to a folder and removing them, as raw JSON on
 * success or as an error code and message on failure.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 自定义分组View
 *
 */
public interface BooksFolderCreateView extends com.valviria.booklibrarymvp.view.BaseView {
    void addBooksToFolderSuccess(String dataJson);

    void addBooksToFolderFailed(int errorCode, String errorMsg);

    void removeBooksFromFolderSuccess(String dataJson);

    void removeBooksFromFolderFailed(int errorCode, String errorMsg);
}

/*
 * Shelf contract that reports a folder rename as raw JSON on success or as an error code and
 * message on failure.
 */
package com.valviria.zdbooklibrary.mvp.view;

public interface ManagerShelfView extends com.valviria.booklibrarymvp.view.BaseView {
    void changeFolderNameSuccess(String dataJson);

    void changeFolderNameFailed(int errorCode, String errorMsg);
}

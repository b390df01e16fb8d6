/*
 * Home screen contract, extending no BaseView, for library lookup results, location search, and
 * permission and GPS outcomes.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 首页界面View逻辑控制
 *
 */

public interface LoadView {

    void getLibrarySuccess(String msg);

    void getLibraryFail(int code, String msg);

    void searchLocationResult(String msg);

    void searchLocationError();

    void checkPermissionResultSuccess();

    void checkPermissionResultFailed();

    void openGPSResult();
}

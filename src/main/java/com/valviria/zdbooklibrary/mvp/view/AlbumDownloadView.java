/*
 * Screen contract for an audio book's detail page. Download and more-books results arrive as raw
 * JSON on success, or as an error code and message on failure.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 有声书籍详情界面View逻辑控制
 *
 */

public interface AlbumDownloadView extends CommonLoginView {
    void onAlbumDownloadSuccess(String dataJson);

    void onAlbumDownloadFail(int errorCode, String errorMsg);

    void onAlbumMoreBooksSucess(String dataJson);

    void onAlbumMoreBooksFail(int errorCode, String errorMsg);

}

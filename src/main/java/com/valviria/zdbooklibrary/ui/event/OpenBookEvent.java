/*
 * Carries the id and name of a downloaded book to open.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在BookDownloadDoneRVAdapter中,点击item的Open图标,传递参数给PollingService
 */

public class OpenBookEvent {
    public long bookId;
    public String bookName;

    public OpenBookEvent(long bookId, String bookName) {
        this.bookId = bookId;
        this.bookName = bookName;
    }
}

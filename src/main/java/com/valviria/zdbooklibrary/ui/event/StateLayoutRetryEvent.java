/*
 * Carries a flag telling which load to retry.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  多状态布局,点击重试按钮,刷新数据
 */

public class StateLayoutRetryEvent {

    /**
     * Holds one of the constants below: 1 for suggested books, 2 for hot books, 3 for book
     * details.
     */
    public int mFlag;
    public static final int STATE_LAYOUT_RETRY_EVENT_SUGGEST_BOOKS = 1;
    public static final int STATE_LAYOUT_RETRY_EVENT_HOT_BOOKS = 2;
    public static final int STATE_LAYOUT_RETRY_EVENT_GET_BOOK_DETAILS = 3;

    public StateLayoutRetryEvent(int flag) {
        mFlag = flag;
    }
}

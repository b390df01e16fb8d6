/*
 * Carries the id and name of the book whose details are to be opened.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在ReadFunctionListRVAdapter中,点击Item的关于本书,跳转到BookDetailActivity
 */

public class ReadActivityBookDetailEvent {
    public long bookId;
    public String bookName;

    public ReadActivityBookDetailEvent(long bookId, String bookName) {
        this.bookId = bookId;
        this.bookName = bookName;
    }
}

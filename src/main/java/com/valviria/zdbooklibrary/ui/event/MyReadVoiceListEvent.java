/*
 * Carries a book id and name for opening a book's description from a list item.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  在我的读后感列表中,点击其他人评论的item,传递参数给BookDetailDescribeFragment
 */

public class MyReadVoiceListEvent {
    public long bookId;
    public String bookName;

    public MyReadVoiceListEvent(long bookId, String bookName) {
        this.bookId = bookId;
        this.bookName = bookName;
    }
}

/*
 * Carries a position and a book id, both public and set only by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 阅读页面点击书签/笔记
 */
public class BookMarkToOpenBookEvent {
    public int position;
    public long bookId;

    public BookMarkToOpenBookEvent(int position, long bookId) {
        this.position = position;
        this.bookId = bookId;
    }
}

/*
 * Carries a book id and a position; the one-argument constructor leaves position at Java's default
 * of 0.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 阅读页面点击书签/笔记
 */
public class BookNoteToOpenBookEvent {
    public int position;
    public long bookId;

    public BookNoteToOpenBookEvent(long bookId) {
        this.bookId = bookId;
    }
    public BookNoteToOpenBookEvent(int position, long bookId) {
        this.position = position;
        this.bookId = bookId;
    }
}

/*
 * Pairs a page count with a book id; both public fields are set once in the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

public class BookDetailWriteCommentEvent {
    public int fragmentPageCount;
    public long bookId;

    public BookDetailWriteCommentEvent(int fragmentPageCount, long bookId) {
        this.fragmentPageCount = fragmentPageCount;
        this.bookId = bookId;
    }
}

/*
 * Holds a page count with a book's numeric id and its name string, so a receiver gets both exactly
 * as given.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 听书详情-热读图书
 */
public class BookDetailHotBookClickEvent {
    public int fragmentPageCount;
    public long bookId;
    public String bookName;

    public BookDetailHotBookClickEvent(int fragmentPageCount, long bookId, String bookName) {
        this.fragmentPageCount = fragmentPageCount;
        this.bookId = bookId;
        this.bookName = bookName;
    }
}

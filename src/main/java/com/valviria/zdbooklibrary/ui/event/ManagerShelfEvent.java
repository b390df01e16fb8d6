/*
 * Holds either a shelf position or a Book to pass between screens.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.Book;

/**
 * 该实体bean类 用于ManagerShelfFragment到BooksInsideManagerShelfFragment的传值
 */

public class ManagerShelfEvent {
    public int position;
    public Book book;

    /**
     * Leaves book null.
     */
    public ManagerShelfEvent(int position) {
        this.position = position;
    }

    /**
     * Leaves position at 0, which a reader cannot tell apart from a real first item.
     */
    public ManagerShelfEvent(Book book) {
        this.book = book;
    }
}

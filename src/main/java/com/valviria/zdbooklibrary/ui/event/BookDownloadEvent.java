/*
 * Wraps a list of Book objects; the constructor stores the given list reference unchanged.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.Book;

import java.util.List;

/**
 * 书籍下载
 */
public class BookDownloadEvent {
    public List<Book> downloadBooks;

    public BookDownloadEvent(List<Book> downloadBooks) {
        this.downloadBooks = downloadBooks;
    }
}

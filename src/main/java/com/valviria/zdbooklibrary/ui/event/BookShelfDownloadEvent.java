/*
 * Bundles a Book with a BookGridProvider.ViewHolder, giving a receiver both the data and a direct
 * reference to a grid cell's holder.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;

/**
 * @description: 书架中下载点击事件
 */
public class BookShelfDownloadEvent {
    public Book book;
    public BookGridProvider.ViewHolder holder;

    public BookShelfDownloadEvent(Book book, BookGridProvider.ViewHolder holder) {
        this.book = book;
        this.holder = holder;
    }
}

/*
 * Wraps a list of Book entities and keeps the given list itself, not a copy.
 */
package com.valviria.booklibrarymvp.model.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class BookList {
    public BookList(@NonNull List<Book> books) {
        this.books = books;
    }

    public List<Book> books;

}

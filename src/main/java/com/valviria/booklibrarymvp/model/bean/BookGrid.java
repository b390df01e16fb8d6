package com.valviria.booklibrarymvp.model.bean;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Represents a grid of {@link Book}s.
 */
public class BookGrid {

    /**
     * Holds the list passed in, not a copy, so later changes to that list show here.
     */
    final List<Book> books;

    public BookGrid(@NonNull List<Book> books) {
        this.books = books;
    }
}

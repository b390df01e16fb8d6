/*
 * Holds the file names of the book database and its cache database.
 */
package com.valviria.booklibrarymvp.model.db;

public class DBConfig {

    public static final String BOOK_DB_NAME = "zd_book.db";

    public static final String BOOK_CACHE_DB_NAME = "zd_book_cache.db";

}

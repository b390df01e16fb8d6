/*
 * A Book with one extra string field, searchKey, added by subclassing.
 */
package com.valviria.booklibrarymvp.model.bean;

public class HotBook extends Book {
    public String searchKey;//数据库缓存 key
}

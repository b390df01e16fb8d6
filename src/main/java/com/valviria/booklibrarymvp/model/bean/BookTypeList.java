/*
 * Wraps a list of BookType so one group of categories can be passed along as a single serializable
 * row object.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一组分类, 作为列表中的一行
 */
public class BookTypeList implements Serializable {
    public List<BookType> bookTypes;

    public BookTypeList(List<BookType> bookTypes) {
        this.bookTypes = bookTypes;
    }
}

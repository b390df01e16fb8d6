/*
 * Wraps one text string, given only at construction.
 */
package com.valviria.booklibrarymvp.model.bean;

public class BookCatalog {
    public String text;
    public BookCatalog(String text){
        this.text = text;
    }
}

/*
 * Wraps a list of News; the constructor stores the list it is given without copying it.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.util.List;

public class NewsList {

    public List<News> newses;

    public NewsList(List<News> newses) {
        this.newses = newses;
    }
}

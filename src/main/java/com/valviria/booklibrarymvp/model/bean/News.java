/*
 * Holds one message string, set through the constructor and public afterwards.
 */
package com.valviria.booklibrarymvp.model.bean;

public class News {
    public String msg;

    public News(String msg) {
        this.msg = msg;
    }
}

/*
 * Holds one choice for a spinner: a title, an int value, and an optional content string and type
 * string. The shorter constructors leave the fields they do not take as null.
 */
package com.valviria.booklibrarymvp.model.bean;

public class SpinnerType {
    public int value;
    public String title;
    public String content;
    public String type;

    public SpinnerType(String title, int value, String content, String type) {
        this.title = title;
        this.value = value;
        this.content = content;
        this.type = type;
    }

    /**
     * Leaves type null.
     */
    public SpinnerType(String title, int value, String content) {
        this.title = title;
        this.value = value;
        this.content = content;
    }

    /**
     * Leaves content and type null, so callers must handle null for both.
     */
    public SpinnerType(String title, int value) {
        this.title = title;
        this.value = value;
    }
}

/*
 * Carries one name string, stored as given, including null.
 */
package com.valviria.zdbooklibrary.ui.event;

public class BooksFolderNameInputEvent {
    public String name;

    public BooksFolderNameInputEvent(String name) {
        this.name = name;
    }
}

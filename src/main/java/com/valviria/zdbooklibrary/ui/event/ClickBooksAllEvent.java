/*
 * Carries one boolean, select, stored as given by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

public class ClickBooksAllEvent {
    public boolean select;

    public ClickBooksAllEvent(boolean select) {
        this.select = select;
    }
}

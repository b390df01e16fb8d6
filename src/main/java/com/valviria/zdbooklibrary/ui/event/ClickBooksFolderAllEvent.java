/*
 * Carries one select flag, public and set once at construction.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 全选
 */
public class ClickBooksFolderAllEvent {
    public boolean select;

    public ClickBooksFolderAllEvent(boolean select) {
        this.select = select;
    }
}

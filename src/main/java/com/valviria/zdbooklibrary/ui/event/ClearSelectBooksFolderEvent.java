/*
 * Event with no fields, whose type by itself is the whole message.
 */
package com.valviria.zdbooklibrary.ui.event;

public class ClearSelectBooksFolderEvent {
    public ClearSelectBooksFolderEvent() {
    }
}

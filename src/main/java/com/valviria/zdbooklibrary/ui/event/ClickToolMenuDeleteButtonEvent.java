/*
 * Event with no data; every instance is alike and carries only its type.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 删除
 */
public class ClickToolMenuDeleteButtonEvent {
    public ClickToolMenuDeleteButtonEvent() {

    }
}

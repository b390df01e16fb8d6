/*
 * Holds no state; the class itself identifies the action.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 分组
 */
public class ClickToolMenuGroupButtonEvent {
    public ClickToolMenuGroupButtonEvent() {

    }
}

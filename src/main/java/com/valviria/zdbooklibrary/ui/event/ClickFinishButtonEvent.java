/*
 * Has no fields; an instance's type is the whole signal.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 完成
 */
public class ClickFinishButtonEvent {
    public ClickFinishButtonEvent() {
    }
}

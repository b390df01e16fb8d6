/*
 * Has no fields; receivers react to the event type alone.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 切换学生
 */
public class ChangeStudentEvent {
    public ChangeStudentEvent() {

    }
}

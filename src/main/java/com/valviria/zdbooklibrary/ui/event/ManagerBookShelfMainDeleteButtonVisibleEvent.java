/*
 * Carries one visible flag; true or false is passed unchanged to receivers.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 管理页面的删除按钮状态
 */

public class ManagerBookShelfMainDeleteButtonVisibleEvent {
    public boolean visible;

    public ManagerBookShelfMainDeleteButtonVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}

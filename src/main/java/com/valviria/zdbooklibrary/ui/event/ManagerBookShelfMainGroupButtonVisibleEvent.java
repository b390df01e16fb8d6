/*
 * Holds one visible boolean for receivers to read; nothing else is carried.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 管理页面的分组按钮状态
 */

public class ManagerBookShelfMainGroupButtonVisibleEvent {
    public boolean visible;

    public ManagerBookShelfMainGroupButtonVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}

/*
 * Has one boolean field, visible, set at construction and read directly by receivers.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 管理页面是否显示工具按钮
 */

public class ManagerBookShelfMainToolMenuVisibleEvent {
    public boolean visible;

    public ManagerBookShelfMainToolMenuVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}

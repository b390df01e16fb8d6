/*
 * Carries one int count, stored unchanged by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 管理页面标题
 */

public class ManagerBookShelfMainRefreshTitleEvent {
    public int count;

    public ManagerBookShelfMainRefreshTitleEvent(int count) {
        this.count = count;
    }
}

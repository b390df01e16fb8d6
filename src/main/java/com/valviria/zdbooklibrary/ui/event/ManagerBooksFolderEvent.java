/*
 * Carries a single int position, stored as given by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 管理分组
 */
public class ManagerBooksFolderEvent {
    public int position;

    public ManagerBooksFolderEvent(int position) {
        this.position = position;
    }
}

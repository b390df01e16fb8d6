/*
 * Carries no data; its type alone is the signal to receivers.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 书架顶部管理点击事件
 */
public class BookShelfManagerClickEvent {
    public BookShelfManagerClickEvent() {

    }
}

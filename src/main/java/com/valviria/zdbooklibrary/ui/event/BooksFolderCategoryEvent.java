/*
 * Carries one int type code, stored unchanged by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 分类事件
 */
public class BooksFolderCategoryEvent {
    public int type;

    public BooksFolderCategoryEvent(int type) {
        this.type = type;
    }
}

/*
 * Has no fields; the event type alone tells receivers what happened.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 分组里面删除书籍事件
 */

public class DeleteBookFromManagerBookFolderEvent {
    public DeleteBookFromManagerBookFolderEvent() {

    }
}

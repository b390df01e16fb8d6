/*
 * Signals a move into a group and carries no data.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * 移入分组,在一级弹窗中选择移入分组时,及时移动书籍
 */

public class MoveIntoFromManagerBookFolderEvent {
    public MoveIntoFromManagerBookFolderEvent() {
    }
}

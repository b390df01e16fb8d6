package com.valviria.zdbooklibrary.ui.event;

/**
 * 移出分组,在一级弹窗->二级弹窗中选择移出分组时,及时移动书籍
 */

public class MoveOutFromManagerBookFolderEvent {
}

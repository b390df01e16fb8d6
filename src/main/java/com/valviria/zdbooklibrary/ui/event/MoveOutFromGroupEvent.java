package com.valviria.zdbooklibrary.ui.event;

/**
 * 在文件夹内,执行移动(移入/移出分组)动作后,在退出文件夹时,刷新文件夹相关列表数据(拉取网络数据)
 */

public class MoveOutFromGroupEvent {
}

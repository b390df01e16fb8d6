/*
 * Has no payload, so receivers get only the signal and not which folder changed.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * 分组有修改操作 重新获取分组数据
 */

public class FolderChangeEvent {
    public FolderChangeEvent() {
    }
}

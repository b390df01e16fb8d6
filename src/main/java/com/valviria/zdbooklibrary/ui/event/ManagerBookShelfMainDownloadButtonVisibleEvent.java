/*
 * Carries a single boolean, visible, which is public and set only by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 管理页面的下载按钮状态
 */

public class ManagerBookShelfMainDownloadButtonVisibleEvent {
    public boolean visible;

    public ManagerBookShelfMainDownloadButtonVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}

/*
 * Carries two folder ids, a cache folder id and a target folder id, for a folder move.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * 文件夹移动回发
 */

public class MoveInGroupEvent {
    public long cacheFolderId;
    public long folderId;

    public MoveInGroupEvent(long cacheFolderId, long folderId) {
        this.cacheFolderId = cacheFolderId;
        this.folderId = folderId;
    }
}

/*
 * Carries two long folder ids, cacheFolderId and folderId, kept as separate fields in the
 * constructor's order.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 移入分组
 */

public class ManagerGroupFragmentMoveIntoGroupEvent {
    public long cacheFolderId;
    public long folderId;

    public ManagerGroupFragmentMoveIntoGroupEvent(long cacheFolderId, long folderId) {
        this.cacheFolderId = cacheFolderId;
        this.folderId = folderId;
    }
}

/*
 * Pairs a long folder id with a folder name string, both stored as given.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 修改分组名称
 */
public class ChangeFolderNameEvent {
    public long folderId;
    public String folderName;

    public ChangeFolderNameEvent(long folderId, String folderName) {
        this.folderId = folderId;
        this.folderName = folderName;
    }
}

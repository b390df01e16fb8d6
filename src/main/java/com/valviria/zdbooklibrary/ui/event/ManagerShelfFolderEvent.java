/*
 * Carries a list position together with two folder ids, all set once by the single constructor and
 * left public and mutable.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * 在书籍管理页,点击具体书籍,当管理书籍中存在文件夹时,点击文件夹,进入BooksFolderInsideManagerShelfFragment的传值
 */

public class ManagerShelfFolderEvent {
    public int position;
    public long bookFolderId;
    public long cacheFolderId;

    public ManagerShelfFolderEvent(int position, long bookFolderId, long cacheFolderId) {
        this.position = position;
        this.bookFolderId = bookFolderId;
        this.cacheFolderId = cacheFolderId;
    }
}

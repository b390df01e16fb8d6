/*
 * Carries one folder name string, stored as given by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 新建书籍分组
 */
public class CreateBookFolderEvent {
    public String folderName;

    public CreateBookFolderEvent(String folderName) {
        this.folderName = folderName;
    }
}

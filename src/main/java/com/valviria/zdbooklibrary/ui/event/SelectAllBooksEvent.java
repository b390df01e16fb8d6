/*
 * Carries true to select every book, or false to clear the selection.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * 用于书籍/书籍文件管理QMUIPopup全选和取消全选的广播
 */

public class SelectAllBooksEvent {

    public boolean select;

    public SelectAllBooksEvent(boolean select) {
        this.select = select;
    }


}

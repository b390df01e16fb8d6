/*
 * Holds one private boolean that is readable only through isChanged, so receivers can read it but
 * not reassign it.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 管理完成
 */

public class BookShelfDoFinishEvent {
    private boolean changed;

    public BookShelfDoFinishEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}

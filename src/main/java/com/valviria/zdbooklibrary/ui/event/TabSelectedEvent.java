/*
 * Carries the position of the newly selected main tab.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : MainTabLayout切换后传递给MainGridViewPresenter,用于停止DisplayMode的切换的定时器
 */

public class TabSelectedEvent {

    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}

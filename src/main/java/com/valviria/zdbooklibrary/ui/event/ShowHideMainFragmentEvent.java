/*
 * Carries the position of the page to show or hide in the main pager.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在ReadFunctionListAdapter中,点击书籍管理的开启和禁止,切换MainFragmentPagerAdapter的Fragment
 */

public class ShowHideMainFragmentEvent {
    public int position;

    public ShowHideMainFragmentEvent(int position) {
        this.position = position;
    }
}

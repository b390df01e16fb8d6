/*
 * Carries the SupportFragment instance to be started as a book detail screen.
 */
package com.valviria.zdbooklibrary.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * desc   :  跳转书籍详情,传递Fragment
 */

public class StartBookDetailEvent {
    public SupportFragment targetFragment;

    public StartBookDetailEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}

/*
 * Carries the SupportFragment instance to start as a detail screen.
 */
package com.valviria.zdbooklibrary.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * desc   :   跳转书籍详情,传递Fragment
 */

public class StartLibraryActivityDetailEvent {
    public SupportFragment fragment;

    public StartLibraryActivityDetailEvent(SupportFragment fragment) {
        this.fragment = fragment;
    }
}

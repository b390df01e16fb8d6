/*
 * Carries a SupportFragment to start and the request code that identifies its result when it
 * returns.
 */
package com.valviria.zdbooklibrary.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * desc   :  跳转Fragment,传递requestCode
 */

public class StartBrotherForResultEvent {
    public SupportFragment fragment;
    public int requestCode;

    public StartBrotherForResultEvent(SupportFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }
}

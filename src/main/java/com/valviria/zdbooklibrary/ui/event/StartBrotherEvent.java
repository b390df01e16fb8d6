/*
 * Carries a ready SupportFragment instance so the receiver, such as an Activity, can start it.
 */
package com.valviria.zdbooklibrary.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * desc   : 跳转Fragment,用于给Activity传值
 */

public class StartBrotherEvent {

    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}

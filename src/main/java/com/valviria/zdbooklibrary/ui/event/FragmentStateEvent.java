/*
 * Carries isPause as an int code rather than a boolean.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: fragment 的执行状态
 */

public class FragmentStateEvent {
    public int isPause;

    public FragmentStateEvent(int isPause) {
        this.isPause = isPause;
    }
}

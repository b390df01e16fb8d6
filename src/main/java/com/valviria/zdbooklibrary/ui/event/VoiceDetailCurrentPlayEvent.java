/*
 * Carries the pager page index whose current item should play.
 */
package com.valviria.zdbooklibrary.ui.event;

public class VoiceDetailCurrentPlayEvent {
    public int fragmentPageIndex;

    public VoiceDetailCurrentPlayEvent(int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
    }
}

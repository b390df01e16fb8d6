/*
 * Carries a fragment page count, its only field, set by the constructor.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class WriteCommentFragmentSuccessEvent {
    public int fragmentPageCount;
    public WriteCommentFragmentSuccessEvent(int fragmentPageCount){
        this.fragmentPageCount = fragmentPageCount;
    }
}

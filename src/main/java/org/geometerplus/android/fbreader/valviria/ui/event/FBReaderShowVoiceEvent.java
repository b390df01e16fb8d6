/*
 * Wraps an int flag in a private field, read back through IsShow().
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class FBReaderShowVoiceEvent {
    private int mShow;

    public FBReaderShowVoiceEvent(int show){
        mShow = show;
    }

    public int IsShow(){
        return mShow;
    }
}

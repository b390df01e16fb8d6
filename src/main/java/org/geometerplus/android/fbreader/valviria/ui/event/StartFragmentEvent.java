/*
 * Holds one SupportFragment reference, assigned by the constructor, for whichever receiver handles
 * the event.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartFragmentEvent {

    public SupportFragment fragment;

    public StartFragmentEvent(SupportFragment fragment) {
        this.fragment = fragment;
    }
}

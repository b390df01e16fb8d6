/*
 * Carries a single item position, set once by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

public class MyReadVoiceCollectDetailHeaderEvent {
    public int position;
    public MyReadVoiceCollectDetailHeaderEvent(int position) {
        this.position = position;
    }
}

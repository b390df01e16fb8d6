/*
 * Carries a start position and the sound list to play onward from it.
 */
package com.valviria.zdbooklibrary.ui.event;

import java.util.ArrayList;

/**
 * desc   :  播放当前Item并自动连播
 */

public class MyReadVoiceListFragmentPlayEvent {

    public int position;
    public ArrayList<String> soundList;

    /**
     * Keeps the caller's list, not a copy.
     */
    public MyReadVoiceListFragmentPlayEvent(int position, ArrayList<String> soundList) {
        this.position = position;
        this.soundList = soundList;
    }
}

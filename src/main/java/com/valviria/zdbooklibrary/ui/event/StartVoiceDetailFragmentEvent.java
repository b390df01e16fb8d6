/*
 * Carries a start position within a list of MyReadVoice items plus the pager page index, so a
 * detail pager can open at that item.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;

import java.util.List;

/**
 * desc   : 跳转VoiceDetailFragmentPage
 */

public class StartVoiceDetailFragmentEvent {


    public int position;
    public List<MyReadVoiceList.MyReadVoice> myReadVoiceList;
    public int fragmentPageIndex;

    /**
     * Holds the caller's list itself, not a copy.
     */
    public StartVoiceDetailFragmentEvent(int position, List<MyReadVoiceList.MyReadVoice> myReadVoiceList, int fragmentPageIndex) {
        this.position = position;
        this.myReadVoiceList = myReadVoiceList;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}

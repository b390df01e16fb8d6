/*
 * Carries the position of the clicked item, used to choose which detail page to show.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在PersonalHomePageActivity中,点击RV中的某个Item然后跳转到MyReadVoiceDetailFragment
 */

public class MyReadVoicePageChangeEvent {
    public int position;

    public MyReadVoicePageChangeEvent(int position) {
        this.position = position;
    }
}

/*
 * Carries a user id, an item position and a MyReadVoiceList bean, all set by one constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;

public class MyReadVoiceListFragmentStartEvent {
    public int userId;
    public int position;
    public MyReadVoiceList myReadVoiceList;

    /**
     * Keeps the passed bean as is, without copying it.
     */
    public MyReadVoiceListFragmentStartEvent(int userId, int position, MyReadVoiceList myReadVoiceList) {
        this.userId = userId;
        this.position = position;
        this.myReadVoiceList = myReadVoiceList;
    }

}

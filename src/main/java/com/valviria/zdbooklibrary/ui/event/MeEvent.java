/*
 * Carries profile-edit data: a type tag, a position, and optionally a header URL and nickname.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :   在Me页面,用于修改昵称的时候,传递信息给NickNameEditFragment
 */

public class MeEvent {
    public String type;
    public int position;

    public String headerUrl;
    public String nickName;

    /**
     * Leaves type, headerUrl and nickName null.
     */
    public MeEvent(int position) {
        this.position = position;
    }

    public MeEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }

    /**
     * Only this constructor sets headerUrl and nickName; the shorter ones leave them null.
     */
    public MeEvent(String type, int position, String headerUrl, String nickName) {
        this.type = type;
        this.position = position;
        this.headerUrl = headerUrl;
        this.nickName = nickName;
    }
}

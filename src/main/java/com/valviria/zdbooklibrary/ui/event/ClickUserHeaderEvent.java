/*
 * Carries an int user id, a user name and a page index, all public and fixed by the single
 * constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 点击用户头像事件
 */
public class ClickUserHeaderEvent {
    public int userId;
    public String userName;
    public int fragmentPageIndex;

    public ClickUserHeaderEvent(int userId, String userName, int fragmentPageIndex) {
        this.userId = userId;
        this.userName = userName;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}

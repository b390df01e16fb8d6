/*
 * Carries a user's ID and name plus a fragment page index, all set by the constructor but still
 * publicly writable.
 */
package com.valviria.booklibrarymvp.event;

public class EnterUserHomePageEvent {

    public int fragmentPageIndex;
    public int userId;
    public String userName;

    public EnterUserHomePageEvent(int userId, String userName, int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
        this.userId = userId;
        this.userName = userName;
    }
}

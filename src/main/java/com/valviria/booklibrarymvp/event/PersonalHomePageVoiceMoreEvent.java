/*
 * Carries a user's ID and name plus a fragment page index; the constructor takes userId first,
 * then userName, then the index.
 */
package com.valviria.booklibrarymvp.event;

public class PersonalHomePageVoiceMoreEvent {


    public int fragmentPageIndex;
    public String userName ;
    public int userId;


    public PersonalHomePageVoiceMoreEvent(int userId, String userName, int fragmentPageIndex) {
        this.userId = userId;
        this.userName = userName;
        this.fragmentPageIndex = fragmentPageIndex;
    }
}

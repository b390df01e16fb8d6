/*
 * Carries a user id, user name and pager page index, and optionally a second id in HisId.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在个人中心的主页,点击读后感的More,然后跳转到PersonalHomePageActivity,同时传值值MyReadVoiceListPagerFragment
 */

public class PersonalHomePageVoiceMoreEvent {

    public int userId;
    public String userName;
    public int fragmentPageIndex;
    public int HisId;

    /**
     * Leaves HisId at 0.
     */
    public PersonalHomePageVoiceMoreEvent(int userId, String userName, int fragmentPageIndex) {
        this.userId = userId;
        this.userName = userName;
        this.fragmentPageIndex = fragmentPageIndex;
    }

    /**
     * Only this form sets HisId, and because the field is capitalised the assignment needs no this
     * prefix.
     */
    public PersonalHomePageVoiceMoreEvent(int userId, String userName, int fragmentPageIndex, int hisId) {
        this.userId = userId;
        this.userName = userName;
        this.fragmentPageIndex = fragmentPageIndex;
        HisId = hisId;
    }
}

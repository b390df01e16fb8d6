/*
 * Carries an activity id and its description text for the reward list screen.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在ReadFunctionListRVAdapter中,点击Activity的view后,跳转到WebViewActivity
 */

public class ReadActivityRewardListEvent {
    public int activityId;
    public String activityDesc;

    public ReadActivityRewardListEvent(int activityId, String activityDesc) {
        this.activityId = activityId;
        this.activityDesc = activityDesc;
    }
}

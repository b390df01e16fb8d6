/*
 * Carries a picture URL to show, set once by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  在ReadFunctionListRVAdapter中,点击Activity的view后,跳转到WebViewActivity
 */

public class ReadActivityPicScanEvent {
    public String picUrl;

    public ReadActivityPicScanEvent(String picUrl) {
        this.picUrl = picUrl;
    }
}

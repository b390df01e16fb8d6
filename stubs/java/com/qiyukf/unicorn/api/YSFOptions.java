// Stand-in for the Qiyu customer-service SDK: the options given to Unicorn.init.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {
    public UICustomization uiCustomization;
    public OnMessageItemClickListener onMessageItemClickListener;
    public SDKEvents sdkEvents;
    public UnicornGifImageLoader gifImageLoader;
}

/*
 * An empty activity whose WeChat callback handling is all inherited from WXCallbackActivity.
 */
package com.k12n.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}

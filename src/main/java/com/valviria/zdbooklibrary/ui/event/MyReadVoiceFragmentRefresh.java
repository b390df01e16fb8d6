package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  在MyReadVoiceListFragment中,如果在删除数据的同时，进入播放器页面时
 * 在MyReadVoicePlayerFragment中触发onFragmentResult,但是在前一个页面没有触发onFragmentResult
 * 所以使用onResume刷新后提示
 */

public class MyReadVoiceFragmentRefresh {
}

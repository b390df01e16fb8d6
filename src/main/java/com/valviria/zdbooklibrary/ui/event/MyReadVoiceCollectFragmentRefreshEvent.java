package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在MyReadVoicePlayerFragment中需要同步播放按钮,进入收藏列表之前 用于刷新播放按钮
 */

public class MyReadVoiceCollectFragmentRefreshEvent {
}

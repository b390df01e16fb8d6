package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  暂停播放
 */

public class MyReadVoiceListFragmentPauseEvent {
}

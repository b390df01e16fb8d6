package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :退出VoiceCommentReplyWriteFragment,传递给BookDetailPresenter刷新当前详情界面数据
 */

public class VoiceCommentReplyWriteFinishEvent {
}

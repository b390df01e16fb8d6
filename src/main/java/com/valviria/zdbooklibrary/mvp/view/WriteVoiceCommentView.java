/*
 * Gives the presenter one callback to make the voice-comment writing screen go back.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 撰写语音评论页面
 */
public interface WriteVoiceCommentView extends BaseView {
    void onBackFragment();
}

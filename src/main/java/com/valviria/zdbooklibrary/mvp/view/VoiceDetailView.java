/*
 * Lets a presenter push fragments, enter the cache view, set the adapter, and show or hide the
 * reply panel for a list position and parent comment id.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 语音评论详情页面
 */
public interface VoiceDetailView extends BaseView {
    void startFragment(SupportFragment fragment);

    void enterCacheView();

    void showReplyVoiceCommentView(int position, long parentId);

    void hideReplyVoiceCommentView();

    void setAdapter(MultiTypeAdapter adapter);

}

package com.valviria.booklibrarymvp.ui.listener;

/**
 * 分享结果回调
 */
public interface ShareEventListener {
    void OnSucess();

    void OnFail();
}

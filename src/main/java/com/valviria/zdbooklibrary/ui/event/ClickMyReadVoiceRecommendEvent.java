/*
 * Holds no fields; receivers only need to know that it occurred.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 点击推荐阅读声音列表
 */
public class ClickMyReadVoiceRecommendEvent {
    public ClickMyReadVoiceRecommendEvent() {
    }
}

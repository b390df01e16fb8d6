/*
 * Empty event class; the constructor stores nothing, so the type is the message.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 下载
 */
public class ClickToolMenuDownloadButtonEvent {
    public ClickToolMenuDownloadButtonEvent() {

    }
}

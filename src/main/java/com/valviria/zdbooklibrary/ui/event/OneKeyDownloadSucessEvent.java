package com.valviria.zdbooklibrary.ui.event;

/**
 * 一键下载库->下载完成,刷新该界面
 */

public class OneKeyDownloadSucessEvent {
}

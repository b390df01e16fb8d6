package com.valviria.zdbooklibrary.ui.event;

/**
 * MainFragment推荐榜页,退出BookDetail再进入,此时数据将会发生变化,需要刷新数据
 */

public class RefreshRecommendBooksEvent {
}

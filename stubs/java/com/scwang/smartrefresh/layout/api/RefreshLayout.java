// Stand-in for SmartRefreshLayout 1.0.x (pull to refresh / load more): what listeners and callers see of the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableHeaderTranslationContent(boolean enable);
}

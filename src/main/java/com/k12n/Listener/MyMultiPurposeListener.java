/*
 * Adapts the refresh layout's callbacks to four abstract hooks: onRefresh, onLoadmore,
 * onHeaderPulling and onHeaderReleasing each pass their arguments unchanged to one hook, so a
 * subclass implements only the hooks.
 */
package com.k12n.Listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * 下拉刷新、上拉加载的监听：刷新走 onRefreshData，加载更多走 onLoadingmoreData，
 * 头部拉动与释放走 onPulling / onReleasing。
 */
public abstract class MyMultiPurposeListener implements OnMultiPurposeListener {

    /**
     * Receives the header drag values exactly as onHeaderPulling got them; percent, offset and the
     * heights are not rescaled here.
     */
    public abstract void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    public abstract void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    public abstract void onRefreshData(RefreshLayout refreshlayout);

    public abstract void onLoadingmoreData(RefreshLayout refreshlayout);

    /**
     * Runs on a pull-to-refresh, and the same layout object goes on to the hook.
     */
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefreshData(refreshlayout);
    }

    public void onLoadmore(RefreshLayout refreshlayout) {
        onLoadingmoreData(refreshlayout);
    }

    public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
        onPulling(header, percent, offset, headerHeight, extendHeight);
    }

    public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
        onReleasing(header, percent, offset, headerHeight, extendHeight);
    }
}

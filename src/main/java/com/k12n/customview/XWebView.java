/*
 * Stock Android WebView meant to sit inside a SmartRefreshLayout. After setSmartRefreshLayout is
 * called, each scroll change enables pull-to-refresh only while the page is scrolled to the very
 * top, so a downward drag lower in the page scrolls the page instead of refreshing.
 */
package com.k12n.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 放在下拉刷新里的 WebView：只有滚到页面顶部时才允许下拉刷新
 */
public class XWebView extends WebView {

    /**
     * Null until setSmartRefreshLayout is called; while null, scrolling leaves refresh alone.
     */
    private SmartRefreshLayout mSmartRefreshLayout;

    public XWebView(Context context) {
        this(context, null);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        mSmartRefreshLayout = smartRefreshLayout;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset, so refresh is allowed only at t == 0 and turned off
        // at any other offset.
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.setEnableRefresh(t == 0);
    }
}

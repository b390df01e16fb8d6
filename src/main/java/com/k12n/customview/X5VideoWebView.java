/*
 * Tencent X5 WebView for pages that play video or audio. The constructor turns on JavaScript, DOM
 * storage, wide viewport and overview layout, and lets media start without a user tap. Links the
 * page follows load back into this same view.
 */
package com.k12n.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 播放 H5 视频、音频用的 X5 WebView：开启 JS、DOM 存储，媒体不需手势即可播放
 */
public class X5VideoWebView extends WebView {

    public X5VideoWebView(Context context) {
        // Passes null attributes so both constructors run the same setup.
        this(context, null);
    }

    public X5VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this view.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without this, media on the page would wait for a tap before it starts playing.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}

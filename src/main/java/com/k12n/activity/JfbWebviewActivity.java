/*
 * Hosts a hybrid web page in a WebView and exposes native calls to its JavaScript. onCreate finds
 * the WebView and hands it to initConfig, which sets up WebSettings, registers HybridJsInterface
 * under the name ztJsInterface, installs a WebViewClient and loads the "link" extra or a fixed
 * default page. The host of that first URL is kept in mHost. Both the client's link handling and
 * the script's goToPage compare against it, keeping same-host pages in the app and passing other
 * URLs to an outside app. Back presses walk the WebView history first, and onDestroy blanks,
 * detaches and destroys the WebView.
 */
package com.k12n.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.k12n.R;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JfbWebviewActivity extends AppCompatActivity {
    private WebView mWebview;
    private String mHost;//启动链接的主机，只有它的页面在带ztJsInterface的WebView中打开

    /**
     *
     * @param view 要配置的WebView
     * @purpose 设置webView的相关设置，包括放大倍数等等
     */
    @SuppressLint("JavascriptInterface")
    protected void initConfig(WebView view){
        // The settings below come from the view parameter, but the client and the final load use
        // mWebview, so callers must assign mWebview to this same view first, as onCreate does.
        WebSettings settings = view.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        // web store local storage
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUserAgentString(settings.getUserAgentString() + " hybrid_1.0.0 ");
        //与JS交互的接口
        view.addJavascriptInterface(new HybridJsInterface(this), "ztJsInterface");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置出现缩放工具 是否使用内置缩放机制
        settings.setBuiltInZoomControls(true);
        // 支持多窗口
        settings.setSupportMultipleWindows(true);
        // 支持定位功能
        settings.setGeolocationEnabled(true);
        // 设置应用程序缓存API的最大尺寸
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 跨域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Method m = view.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);
                if (m != null)
                    m.invoke(view.getSettings(), true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        //初始化client
        mWebview.setWebViewClient(new WebViewClient(){

            public void onPageStarted(WebView webView, String url, Bitmap favicon){
                System.out.println("开始加载了");
                // Shows the WebView as each page starts loading.
                mWebview.setVisibility(View.VISIBLE);
            }

            // Always returns true, so the WebView never follows a link on its own. Same-host URLs
            // are loaded here explicitly, and any other host, for example a link off the start
            // page's domain, goes to openOutside.
            public boolean shouldOverrideUrlLoading(WebView webView, String url){
                if (isOwnPage(url)) {
                    webView.loadUrl(url);
                } else {
                    openOutside(url);
                }
                return true;
            }

            public void onPageFinished(WebView webView, String url){
            }
        });
        //先获取传过来的URL地址，如果传来的没有，那么就采用下面的地址
        String url = this.getIntent().getStringExtra("link");
        // Only a missing extra triggers the default; an empty string is kept and loaded as given.
        if (url == null){
            url = "http://webapp.example/JFB_APP/module/dIndex.html";
        }
        // Set once per activity, so later same-host checks are made against the start page's host,
        // not the current page's.
        mHost = Uri.parse(url).getHost();
        mWebview.loadUrl(url);//加载URL
    }
    private boolean isOwnPage(String url){
        // TextUtils.equals treats two nulls as equal, so if the start URL has no host, only other
        // host-less URLs count as own pages.
        return TextUtils.equals(mHost, Uri.parse(url).getHost());
    }

    //外部链接交给系统浏览器
    private void openOutside(String url){
        try {
            // Lets the system pick an app for the URL; if none can handle it, the exception is
            // swallowed and the tap has no visible effect.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            //没有能打开这个链接的应用
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jfb_webview);
        mWebview = (WebView)findViewById(R.id.webView);//实例化WebView
        initConfig(mWebview);//配置WebView
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Blanks the content and history before the view is taken out of its parent and
            // destroyed; the field is then nulled so this block runs once.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is nothing to go back to does
        // the activity's default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner, not static, so its methods can call the activity's finish, isOwnPage, openOutside and
     * getSystemService. WebView calls these methods on its own background thread, not the UI
     * thread.
     */
    class HybridJsInterface{
        Context mContext;
        //构造函数
        HybridJsInterface(Context c){
            mContext = c;
        }

        @JavascriptInterface
        public String getLocationInfo(){
            return "{\"province\":\"湖南省\", \"city\":\"长沙市\", \"street\":\"开福区\"}";
        }

        @JavascriptInterface
        public final void goBack() {
            // Finishes the whole activity, not one history step; goToPage reuses it to close the
            // current screen.
            finish();
        }
        @JavascriptInterface         //用户存本地信息的get
        public String getStoreCache(String key){
            LogUtil.e("getStoreCache+key=", key + "");
            // The default is the four-letter text "null", so a missing key reaches script as that
            // string rather than as a JavaScript null.
            String sharepreference = SharedPreferencesUtil.getString(mContext, key, "null");
            LogUtil.e("getStoreCache=", sharepreference);
            return sharepreference;
        }
        @JavascriptInterface         //用户存本地信息的set
        public boolean setStoreCache(String key, String value){
            LogUtil.e("setStoreCache+key=", key + "");
            LogUtil.e("setStoreCache+value=", value + "");
            // The boolean from putString is logged and handed back to the page as the success
            // flag.
            boolean saved = SharedPreferencesUtil.putString(mContext, key, value);
            LogUtil.e("setStoreCache=", saved + "");
            return saved;
        }
        @JavascriptInterface         //用户存本地信息的删除
        public boolean delStoreCache(String key){
            // Returns SharedPreferencesUtil.remove's result for that key to the page.
            return SharedPreferencesUtil.remove(mContext, key);
        }

        @JavascriptInterface         //获得token
        public String getToken(){
            return "kskfslalsldf";
        }

        @JavascriptInterface         //使页面跳转，外部页面交给系统浏览器
        public void goToPage(String url, boolean current){
            // A same-host URL starts a fresh JfbWebviewActivity whose own mHost comes from that
            // URL; with current true, this screen then finishes, so the new one replaces it
            // instead of stacking on top.
            if (isOwnPage(url)) {
                Intent intent = new Intent(mContext, JfbWebviewActivity.class);
                intent.putExtra("link", url);
                mContext.startActivity(intent);
            } else {
                openOutside(url);
            }
            if (current) {        //关闭当前页面
                goBack();
            }
        }
        @JavascriptInterface
        public void showSoftInputFromWindow(){        //打开键盘
            Log.e("tz", "打开键盘");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard if hidden and hides it if shown; goScaning on the
            // same line only writes a log entry.
            inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);          }        @JavascriptInterface        public void goScaning(){            Log.e("tz", "打开扫码");        }
    }
}

/*
 * Shows the web page named by the "link" extra in a WebView, with a loading dialog, a failure
 * panel with a reload button, and a JavaScript bridge called "mobile". initWebView configures the
 * view, stores a "key=" cookie built from saved preferences, and loads the page. Its client hides
 * the page while loading, records main-frame errors, and keeps same-host links inside. Other links
 * go to the system. The bridge can start a phone call through an EasyPermissions check for
 * CALL_PHONE, or open LoginActivity, whose result reloads the page. Back steps through web history
 * before closing.
 */
package com.k12n.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.k12n.R;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class H5Activity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private Context context;
    private String webview_url;
    private RoundCornerDialog roundCornerDialog_loading;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.btn_reload)
    Button btnReload;
    @InjectView(R.id.ll_loading_fail)
    LinearLayout llLoadingFail;

    /**
     * Set by main-frame errors and read in onPageFinished to choose between the page and the
     * failure panel; cleared at each page start.
     */
    private boolean webview_loadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.inject(this);
        context = this;
        // Static reference to the live screen; onDestroy clears it only if it still points at this
        // instance.
        instance = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // With a null link, initWebView configures nothing and loads nothing.
        webview_url = (String) getIntent().getExtras().get("link");
        LogUtil.e("webview_url", webview_url);
        initUI();
        initWebView();
        showLoadingDialog();
    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);

        ivTitlebarLeft.setOnClickListener(this);
        btnReload.setOnClickListener(this);
    }

    private void initWebView() {
        if (null != webview_url) {
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webview.setWebChromeClient(new WebChromeClient());
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            String appCachePath = webview.getSettings().getUserAgentString();
            // appCachePath actually holds the default user-agent string; "&app" is appended to it.
            webview.getSettings().setUserAgentString(appCachePath + "&app");
            webview.getSettings().setAllowFileAccess(true);
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setDatabaseEnabled(true);
            // An empty stored key still produces the cookie "key=".
            String key = SharedPreferencesUtil.getString(context, "key", "");
            synCookies(context, webview_url, "key=" + key);
            // Exposes JSInterface to page scripts as the global object mobile; only its
            // @JavascriptInterface methods are callable.
            webview.addJavascriptInterface(new JSInterface(), "mobile");
            webview.loadUrl(webview_url);

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    webview_loadError = false;
                    if (null != webview) {
                        webview.setVisibility(View.GONE);
                    }
                    if (null != llLoadingFail) {
                        llLoadingFail.setVisibility(View.GONE);
                    }
                    tvTitlebarCenter.setText("");
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Errors in sub-resources such as images or scripts are ignored; only a failed
                    // main document switches to the failure panel.
                    if (request.isForMainFrame()) {
                        webview_loadError = true;
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri target = Uri.parse(url);
                    String startHost = Uri.parse(webview_url).getHost();
                    if (target.getHost() != null && target.getHost().equalsIgnoreCase(startHost)) {
                        webview.loadUrl(url);
                        return true;
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        LogUtil.e("webview_url", url);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Both branches dismiss the loading dialog; they differ only in whether the
                    // page or the failure panel is shown.
                    if (!webview_loadError) {
                        if (null != roundCornerDialog_loading) {
                            roundCornerDialog_loading.dismiss();
                        }
                        if (null != webview) {
                            webview.setVisibility(View.VISIBLE);
                        }
                        if (null != llLoadingFail) {
                            llLoadingFail.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != roundCornerDialog_loading) {
                            roundCornerDialog_loading.dismiss();
                        }
                        if (null != webview) {
                            webview.setVisibility(View.GONE);
                        }
                        if (null != llLoadingFail) {
                            llLoadingFail.setVisibility(View.VISIBLE);
                        }
                        tvTitlebarCenter.setText("");
                    }
                }
            });
        }
    }

    /**
     * Builds a new dialog on each call. It closes only when a load finishes, on the back key, or
     * in backPage.
     */
    private void showLoadingDialog() {
        View inflate = View.inflate(context, R.layout.dialog_loading, null);
        roundCornerDialog_loading = new RoundCornerDialog(context, 0, 0, inflate, R.style.RoundCornerDialog);
        roundCornerDialog_loading.show();
        roundCornerDialog_loading.setCanceledOnTouchOutside(false);
        roundCornerDialog_loading.setOnKeyListener(keylistener);
        ImageView iv_loading = (ImageView) inflate.findViewById(R.id.iv_loading);
        // Plays the loading drawable as an animated GIF inside the dialog.
        Glide.with(context).asGif().load(Integer.valueOf(R.drawable.loading_img)).into(iv_loading);
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the back key with no repeat is consumed; every other key passes through to the
            // dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (null != roundCornerDialog_loading) {
                    roundCornerDialog_loading.dismiss();
                    // Besides closing the dialog, this may step back in web history instead of
                    // closing the screen.
                    backPage();
                }
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Clears all session cookies before setting the given one, so cookies without an expiry that
     * were set earlier are lost.
     */
    public static void synCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread.
     */
    class JSInterface {
        @JavascriptInterface
        public void callPhone() {
            PhoneTask();
        }

        @JavascriptInterface
        public void login() {
            // Request code 0 matches the check in onActivityResult, which reloads the page after
            // login.
            startActivityForResult(new Intent(context, LoginActivity.class), 0);
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again once request 100 is granted,
     * which is why onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(100)
    public void PhoneTask() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "CallPhone", 100, perms);
        }
    }

    private void callPhone() {
        // ACTION_CALL dials right away instead of opening the dialer, which is why CALL_PHONE must
        // be granted first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "13000000000"));
        startActivity(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing. Only a permanent denial shows a dialog leading to app
        // settings, with Cancel/OK buttons, the title "Set permissions" and the text "You need to
        // turn on the phone permission in settings!".
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开电话权限！")
                    .build()
                    .show();
        }
    }

    public static H5Activity instance;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps an older instance being destroyed from clearing the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is the value of RESULT_CANCELED, which an activity also returns when it
        // finishes without setting a result. initWebView then rewrites the cookie from the
        // possibly updated stored key and reloads.
        if (requestCode == 0 && resultCode == 0) {
            initWebView();
        }
        // Returning from the settings screen reruns the permission check, so the call goes ahead
        // if the user enabled it there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            PhoneTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call the granted/denied callbacks and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                backPage();
                break;
            case R.id.btn_reload:
                // Reloading rebuilds the settings, cookie and client and loads the start URL
                // again, but does not show the loading dialog.
                initWebView();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default close so the back key steps through web history first.
        backPage();
    }

    private void backPage() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            if (null != roundCornerDialog_loading) {
                roundCornerDialog_loading.dismiss();
            }
            finish();
        }
    }

}

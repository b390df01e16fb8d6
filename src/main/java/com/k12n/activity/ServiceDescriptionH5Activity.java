/*
 * Shows a web page given by the launching intent's link, under the title passed with it, inside a
 * pull-to-refresh layout with a progress bar. The page's scripts get a bridge named mobile that
 * can start a phone call or open LoginActivity, and a login result can reload the page. Calling
 * goes through EasyPermissions: PhoneTask places the call when CALL_PHONE is held and otherwise
 * requests it, and the annotated request code and the settings-screen result both lead back to
 * PhoneTask. Back navigation walks the page history before closing the activity.
 */
package com.k12n.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.customview.XWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ServiceDescriptionH5Activity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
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
    @InjectView(R.id.btn_reload)
    Button btnReload;
    @InjectView(R.id.ll_loading_fail)
    LinearLayout llLoadingFail;
    private Context context;

    private XWebView webview;
    private String webview_url;
    private boolean webview_loadError = false;
    public static ServiceDescriptionH5Activity instance;
    private String mTitle = "";
    private ProgressBar progressBar1;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicedescriptionh5);
        ButterKnife.inject(this);
        context = this;
        // The static instance is set here and cleared in onDestroy.
        instance = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Requires extras. The link may be null, in which case initWebView loads nothing.
        webview_url = (String) getIntent().getExtras().get("link");
        mTitle = getIntent().getStringExtra("title");
        webview = (XWebView) findViewById(R.id.webviews);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.sm);
        webview.setSmartRefreshLayout(mSmartRefreshLayout);
        // Pull-to-refresh always reloads the starting link, not the page currently shown.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                webview.loadUrl(webview_url);
            }
        });
        // initUI runs first because it creates progressBar1, which the chrome client set in
        // initWebView updates.
        initUI();
        initWebView();
    }

    /**
     * Page script can call these methods as mobile.callPhone() and mobile.login(). The WebView
     * invokes them on its own background thread, not the UI thread.
     */
    class JSInterface {
        @JavascriptInterface
        public void callPhone() {
            PhoneTask();
        }

        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(context, LoginActivity.class);
            // onActivityResult matches request code 0 to reload the page after login.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Despite the name, starts this activity with the link and title extras that onCreate reads.
     * It neither reads nor sets the static instance.
     */
    public static void getInstance(Activity context, String link, String title) {
        Intent intent = new Intent(context, ServiceDescriptionH5Activity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setOnClickListener(this);
        btnReload.setOnClickListener(this);
        tvTitlebarCenter.setText(mTitle);
        initProgressBar();
    }

    /**
     * Also called by the reload button and after login, so each call registers the bridge and both
     * clients again and reloads the starting link.
     */
    private void initWebView() {
        if (webview_url != null) {
            webview.setVisibility(View.VISIBLE);
            llLoadingFail.setVisibility(View.GONE);
            webview.addJavascriptInterface(new JSInterface(), "mobile");
            webview.loadUrl(webview_url);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Stops the refresh animation on every finished page, including loads not
                    // started by a pull.
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only pages on the starting link's host stay in this WebView with JSInterface;
                    // outside links open in the browser.
                    if (TextUtils.equals(Uri.parse(webview_url).getHost(), Uri.parse(url).getHost())) {
                        return false;
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No app can open this link.
                    }
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }
            });
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Values run from 0 to 100 against the bar's max of 100. At 100 the bar hides;
                    // any lower value shows it with that fill.
                    if (newProgress == 100) {
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(newProgress);
                    }
                }
            });
        }
    }

    /**
     * 初始化进度条
     */
    private void initProgressBar() {
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);// 实例化进度条
        progressBar1.setMax(100);
        progressBar1.setProgressDrawable(getResources().getDrawable(
                R.drawable.color_progressbar));
    }

    @Override
    public void onBackPressed() {
        backPage();
    }

    /**
     * Shared by the back key and the title-bar icon. After following two same-host links from the
     * start page, two presses step back to the start and a third closes the activity.
     */
    private void backPage() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity, so a newer
        // instance stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                backPage();
                break;
            case R.id.btn_reload:
                initWebView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0 equals Activity.RESULT_CANCELED, which is also what an activity returns
        // when it finishes without setting a result.
        if ((requestCode == 0) && (resultCode == 0))
            initWebView();

        // After the user returns from the app settings screen, PhoneTask checks the permission
        // again and either calls or asks once more.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            PhoneTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 监听权限成功接口回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 监听权限失败接口回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when the user has blocked future prompts for a
        // permission; an ordinary denial just leaves the call unmade.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开电话权限！")
                    .build().show();
        }
    }

    /**
     * With code 100, EasyPermissions invokes this method again once every requested permission is
     * granted, so a grant from the system prompt completes the call without another tap. For that
     * to work the method must stay public and take no arguments.
     */
    @AfterPermissionGranted(100)
    public void PhoneTask() {
        String[] Phone =
                {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, Phone)) {

            callPhone();
        } else {

            EasyPermissions.requestPermissions(this, "CallPhone",
                    100, Phone);
        }
    }

    private void callPhone() {
        // ACTION_CALL dials at once without the dialer's confirmation step, which is why
        // CALL_PHONE must be held first.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:00000000000")));
    }

}

/*
 * Shows the web page named by the "link" extra in a WebView and exposes the ztJsInterface bridge,
 * through which the page reads and writes shared preferences, reads the token and a stored
 * location, opens pages, starts the login or scan screens and places a phone call. onCreate binds
 * the views, configures and loads the WebView, and shows a loading dialog. The WebViewClient and
 * WebChromeClient callbacks share the webview_loadError flag, which decides whether the page or
 * the failure layout is revealed. Links on the start link's host stay in a WebView and all others
 * go to an external app. Permission requests go through EasyPermissions with request code 100 for
 * the phone and 102 for the camera.
 */
package com.k12n.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.customview.ScanActivity;
import com.k12n.presenter.net.bean.datainfobean.LocationInfo;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Js_JavaH5Activity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private Context context;
    private static final String TAG = "Js_JavaH5Activity";
    private String webview_url;
    /**
     * Set by onReceivedError or onReceivedTitle during a load, cleared in onPageStarted, and read
     * in onPageFinished to choose between the page and the failure layout.
     */
    private boolean webview_loadError = false;
    @InjectView(R.id.webview)
    WebView webview;
    private String token;
    @InjectView(R.id.btn_reload)
    Button btnReload;
    @InjectView(R.id.ll_loading_fail)
    LinearLayout llLoadingFail;
    /**
     * Static handle on the most recently created instance; onDestroy clears it only while it still
     * points to that activity.
     */
    public static Js_JavaH5Activity instance = null;

    private RoundCornerDialog roundCornerDialog_loading;//loading框
    /**
     * Request code of the last permanently denied request, kept so onActivityResult knows which
     * task to retry after the app settings screen closes.
     */
    private int settingsRequestCode;

    /**
     * Attached to the loading dialog: a back key event with repeat count 0 closes the dialog and
     * steps back in the page history or finishes the activity. Such events are consumed even when
     * no dialog is set, while repeated events fall through.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener(){

        @Override

        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK

                    && event.getRepeatCount() == 0) {

                // 处理具体的逻辑
                if (roundCornerDialog_loading != null) {
                    roundCornerDialog_loading.dismiss();
                    backPage();
                }

                return true;

            } else {

                return false;

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_js_java);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        Bundle bundle = getIntent().getExtras();
        // When the extra is absent, initWebView returns early and no loading dialog is shown, so
        // the WebView stays unconfigured.
        webview_url = (String) bundle.get("link");

        initWebView();
        if (webview_url != null) {
            showLoadingDialog();
        }
    }

    /**
     * 延时后弹出键盘
     */
    public static void TimerShowKeyboard(final View v) {
        // The Timer runs the task on its own thread after 10 ms, and cancelling it inside the task
        // lets that thread end after the single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard only when the view is not already the input method's
                // active target.
                if (!imm.isActive(v)) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                timer.cancel();
            }
        }, 10);
    }

    /**
     * Walks back through the WebView history first; only when there is none does it close the
     * loading dialog and finish.
     */
    private void backPage() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            if (roundCornerDialog_loading != null) {
                roundCornerDialog_loading.dismiss();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance opened by goToPage may already be stored in instance, so the field is
        // cleared only if it still refers to this activity.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 无权限处理
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permissions the user blocked permanently get the app settings dialog, and a plain
        // denial does nothing here. The message picks the phone text first, then the camera text,
        // then a generic one.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String message = perms.contains("android.permission.CALL_PHONE") ? "您需要在设置中打开电话权限！" : perms.contains(Manifest.permission.CAMERA) ? "您需要在设置中打开相机权限！" : "您需要在设置中打开相关权限！";
            settingsRequestCode = requestCode;
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale(message).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns methods marked @AfterPermissionGranted with the matching
        // code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Code 100 ties this method to the phone request below, so EasyPermissions calls it again once
     * CALL_PHONE is granted, and the call is then placed.
     */
    @AfterPermissionGranted(100)
    public void PhoneTask() {

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            // Have permission, do the thing!
            callPhone();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "CallPhone",
                    100, Manifest.permission.CALL_PHONE);
        }
    }

    private void callPhone() {
        // ACTION_CALL dials straight away instead of opening the dialer, which is why PhoneTask
        // checks CALL_PHONE before this runs.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13000000000"));

        startActivity(intent);
    }

    private void initWebView() {
        // Also runs on reload and after login, each time reapplying the settings and loading
        // webview_url from the start.
        if (webview_url == null) {
            return;
        }
        webview.getSettings().setJavaScriptEnabled(true);
        //设置js可以直接打开窗口，如window.open()，默认为false
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        //设置自定义UA
        String userAgent = webview.getSettings().getUserAgentString();
        // The "&app" suffix on the default user agent lets page scripts or the server recognise
        // requests coming from this WebView.
        webview.getSettings().setUserAgentString(userAgent + "&app");


        webview.getSettings().setAllowFileAccess(true); //设置可以访问文件
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存模式
        webview.getSettings().setAppCacheEnabled(true); //开启 application Cache功能
        // 设置是否开启 DOM storage API 功能
        webview.getSettings().setDomStorageEnabled(true);
        // 开启数据库存储
        webview.getSettings().setDatabaseEnabled(true);

        //MIXED_CONTENT_COMPATIBILITY_MODE：兼容模式加载不安全来源的内容，不加载不安全的脚本；
        if (Build.VERSION.SDK_INT > 21) {
            // Applied only on API 22 and later, since the check is strictly greater than 21.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //构建对象，传递到 JavaScript中，传递名字为 ztJsInterface
        webview.addJavascriptInterface(new ZTJsInterface(), "ztJsInterface");

        // Starts loading webview_url; progress and errors arrive through the client callbacks set
        // below.
        webview.loadUrl(webview_url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both branches close the loading dialog, and the flag then decides whether the
                // page or the failure layout with the reload button is shown.
                if (!webview_loadError) {
                    if (roundCornerDialog_loading != null) {
                        roundCornerDialog_loading.dismiss();
                    }
                    if (webview != null) {
                        webview.setVisibility(View.VISIBLE);
                    }
                    if (llLoadingFail != null) {
                        llLoadingFail.setVisibility(View.GONE);
                    }
                } else {
                    if (roundCornerDialog_loading != null) {
                        roundCornerDialog_loading.dismiss();
                    }
                    if (webview != null) {
                        webview.setVisibility(View.GONE);
                    }
                    if (llLoadingFail != null) {
                        llLoadingFail.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load starts clean: the error flag is reset and both the page and the
                // failure layout are hidden until onPageFinished picks one.
                webview_loadError = false;
                if (webview != null) {
                    webview.setVisibility(View.GONE);
                }
                if (llLoadingFail != null) {
                    llLoadingFail.setVisibility(View.GONE);
                }
            }

            /**
             * 当WebView加载失败时触发此方法
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images are ignored; only a main-frame error
                // marks the whole load as failed.
                if (request.isForMainFrame()) {
                    webview_loadError = true;
                }
            }


            // Takes over every navigation by returning true: same-host URLs are loaded again in
            // this WebView through loadUrl, and all others go to openOutside.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //本应用的页面（与启动链接同一主机）在WebView打开，外部链接交给系统浏览器或第三方浏览器
                LogUtil.e(TAG, url);
                if (isOwnPage(url)) {
                    webview.loadUrl(url);
                } else {
                    openOutside(url);
                }
                return true;
            }
        });

        // Replaces the plain WebChromeClient set earlier; a title containing "error" in any letter
        // case, or equal to the not-found title, marks the load as failed.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    webview_loadError = true;
                } else if (title.equals("找不到网页")) {
                    webview_loadError = true;
                }
            }
        });
    }

    /**
     * 与启动链接同一主机的页面才是本应用的页面，只有它们在带ztJsInterface的WebView中打开
     */
    private boolean isOwnPage(String url) {
        // Compares only hosts, so scheme, port and path are ignored; TextUtils.equals also treats
        // two null hosts, as from URLs without an authority, as equal.
        return TextUtils.equals(Uri.parse(webview_url).getHost(), Uri.parse(url).getHost());
    }

    private void openOutside(String url) {
        try {
            // Launches whatever app handles the URL; when there is none, the exception is
            // swallowed and the link does nothing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            //没有能打开这个链接的应用
        }
    }

    @OnClick(R.id.btn_reload)
    @Override
    public void onClick(View v) {
        // Reload reruns the full setup and load, and onPageStarted then hides the failure layout
        // again.
        if (v.getId() == R.id.btn_reload) {
            initWebView();
        }
    }

    /**
     * 显示加载进度框
     */
    private void showLoadingDialog() {
        //使用View来加载我们的自定义布局

        View view = View.inflate(context, R.layout.dialog_loading, null);
        // Kept in a field so the page callbacks, the back key listener and backPage can all
        // dismiss it.
        roundCornerDialog_loading = new RoundCornerDialog(context, 0, 0, view,
                R.style.RoundCornerDialog);
        roundCornerDialog_loading.show();
        // Touches outside cannot close it and back is handled by keylistener, so it stays up until
        // a load finishes or the user goes back.
        roundCornerDialog_loading.setCanceledOnTouchOutside(false);
        roundCornerDialog_loading
                .setOnKeyListener(keylistener);
        ImageView iv_loading = (ImageView) view.findViewById(R.id.iv_loading);
        Glide.with(context).asGif().load(R.drawable.loading_img).into(iv_loading);
    }

    /**
     * 扫描
     */
    @AfterPermissionGranted(102)
    private void smsTask() {
        // Code 102 lets EasyPermissions rerun this method after CAMERA is granted, and the scan
        // screen then opens.
        if (EasyPermissions.hasPermissions(ContextUtil.getContext(), Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "jiaofubao");
            startActivity(intent);
        } else {

            EasyPermissions.requestPermissions(this, "需要访问相机存储权限！", 102, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifies the page through ztJsBridge.onResume only while the WebView is shown, which
        // after a load means it finished without a recorded error.
        if (webview.getVisibility() == View.VISIBLE) {
            webview.loadUrl("javascript:ztJsBridge.onResume()");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the login screen started by the bridge's login(); a result code of 0,
        // the value of RESULT_CANCELED, reloads the page.
        if (requestCode == 0 && resultCode == 0) {
            initWebView();
        }
        // Coming back from the app settings screen retries the phone call when the denied request
        // was the phone one, code 100.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && settingsRequestCode == 100) {
            PhoneTask();
        }

    }

    /**
     * 定义js调用的对象
     */
    class ZTJsInterface {
        /**
         * 获取缓存的标识
         */
        @JavascriptInterface
        public String getStoreCache(String key) {
            LogUtil.e("getStoreCache+key=", "" + key);
            // A missing key comes back as the four-character string "null", not as a JavaScript
            // null.
            String data = SharedPreferencesUtil.getString(context, key, "null");
            LogUtil.e("getStoreCache=", data);

            return data;
        }

        /**
         * 缓存标识
         */
        @JavascriptInterface
        public boolean setStoreCache(String key, String data) {
            LogUtil.e("setStoreCache+key=", "" + key);
            LogUtil.e("setStoreCache+value=", "" + data);
            // Returns whatever SharedPreferencesUtil reports for the write, which the page
            // receives as a boolean.
            boolean isSuc = SharedPreferencesUtil.putString(context, key, data);
            LogUtil.e("setStoreCache=", "" + isSuc);
            return isSuc;
        }

        /**
         * 删除缓存
         */
        @JavascriptInterface
        public boolean delStoreCache(String key) {
            return SharedPreferencesUtil.remove(context, key);
        }

        /**
         * 返回
         */
        @JavascriptInterface
        public void goBack() {
            // Closes the activity directly, skipping the WebView history that backPage would walk.
            finish();
        }

        /**
         * 去另一个页面，外部页面交给系统浏览器
         *
         * @param isToLogin 为true时关闭当前页面
         */
        @JavascriptInterface
        public void goToPage(String url, boolean isToLogin) {
            LogUtil.e("goToPage+url=", url);
            // Same-host pages open in a new instance of this activity, so the bridge is available
            // there as well; pages on other hosts go to an external app.
            if (isOwnPage(url)) {
                Intent intent = new Intent(context, Js_JavaH5Activity.class);
                intent.putExtra("link", url);
                startActivity(intent);
            } else {
                openOutside(url);
            }
            // With isToLogin set, the current screen finishes after starting the new one, so back
            // does not return to it.
            if (isToLogin){
            finish();}

        }

        /**
         * 打电话
         */
        @JavascriptInterface
        public void callPhone() {
            // Goes through PhoneTask so the permission check and request happen before dialing.
            PhoneTask();
        }


        @JavascriptInterface
        public void goScaning() {
            smsTask();
        }

        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(context, LoginActivity.class);
            // Started with request code 0, which onActivityResult uses to reload the page
            // afterwards.
            startActivityForResult(intent, 0);
        }

        @JavascriptInterface
        public String getToken() {
            // Also stored in the token field; returns an empty string when no token is saved.
            token = SharedPreferencesUtil.getString(context, "token", "");
            return token;
        }

        @JavascriptInterface
        public String getLocationInfo() {
            // Each part falls back to a fixed default when it is not stored, so none of the three
            // values passed to LocationInfo is null.
            String location_province = SharedPreferencesUtil.getString(context, "location_province", "湖南省");
            String location_city = SharedPreferencesUtil.getString(context, "location_city", "长沙市");
            String location_street = SharedPreferencesUtil.getString(context, "location_street", "开福区");

            LocationInfo locationInfo = new LocationInfo(location_province,location_city,location_street);
            // Gson serializes the LocationInfo object into the JSON string that the page receives.
            String locationInfoStr=new Gson().toJson(locationInfo);
            LogUtil.e("locationInfo_json",locationInfoStr);

            return locationInfoStr;
        }

        @JavascriptInterface
        public void showSoftInputFromWindow() {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the keyboard instead of forcing it open, so calling this while the keyboard
            // is showing hides it.
            imm.toggleSoftInput(0,  InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }


}

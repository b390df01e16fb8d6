/*
 * Shows one goods item. It reads a goods id or an ISBN from the launching intent, posts it to the
 * goods_detail endpoint, and loads the returned detail page in a WebView. The response fills
 * mGoodsDetialInfo, isfocus and detail_url, which the favourite toggle, the service button and the
 * page setup then read; an ISBN lookup also fills goodid. Each action that needs a login opens
 * LoginActivity when no token is stored. A page in the WebView can call back through the webHome
 * bridge to open another goods item in a new instance of this activity.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.PackageDetialListViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.GoodsDetialInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.PopupDialogUtils;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.ProductDetail;

public class GoodsDetialActivity extends BaseActivity {
    public static final String TAG = "GoodsDetialActivity";
    @InjectView(R.id.iv_focus)
    ImageView ivFocus;
    @InjectView(R.id.tv_focus)
    TextView tvFocus;
    @InjectView(R.id.ll_focus)
    LinearLayout llFocus;
    @InjectView(R.id.tv_addcart)
    TextView tvAddcart;
    @InjectView(R.id.iv_cart)
    ImageView ivCart;
    @InjectView(R.id.tv_cart)
    TextView tvCart;
    @InjectView(R.id.ll_cart)
    LinearLayout llCart;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.txt_badge)
    TextView txtBadge;
    @InjectView(R.id.iv_orderloading)
    ImageView ivOrderloading;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.tv_nocontant)
    TextView tvNocontant;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout rlNocontant;
    @InjectView(R.id.actv_service)
    AppCompatTextView actv_service;
    private PackageDetialListViewAdapter packageDetialListViewAdapter;
    /**
     * Request code passed to LoginActivity.start from every login-required path in this class.
     */
    public static final int GOODS = 713;
    /**
     * Set from the intent, or from the response when the item was looked up by isbn. It is sent as
     * goods_id for cart and favourite add, and as fav_id for favourite delete.
     */
    private String goodid;
    private String isbn;
    private String token;
    /**
     * Set from the detail response and flipped only when a favourite add or delete returns "1". It
     * chooses both the focus icon and which request a tap on ll_focus sends.
     */
    private boolean isfocus;
    private Context context;
    private LayoutInflater mInflater;
    private String order_sn;
    private String zsp_id;
    private String packageid;
    private String packagename;
    @InjectView(R.id.webview_detial)
    WebView webviewDetial;
    /**
     * Page address from the detail response. initWebView appends query parameters to it in place
     * before loading it.
     */
    private String detail_url;
    private WebSettings webSettings;
    /**
     * Stays null until the detail request succeeds, so the service button does nothing before
     * then.
     */
    private GoodsDetialInfo mGoodsDetialInfo;
    /**
     * Defaults to 0 when the intent has no such extra; it is appended to the page URL.
     */
    private int order_list_type;

    /**
     * Opens the screen by goods id alone, so order_sn stays null and order_list_type stays 0.
     */
    public static void getInstance(Activity activity, String goods_id) {
        Intent intent = new Intent(activity, GoodsDetialActivity.class);
        intent.putExtra("goods_id", goods_id);
        activity.startActivity(intent);
    }

    /**
     * Order variant: order_sn goes into the detail request, and both values are added to the page
     * URL.
     */
    public static void getInstance(Activity activity, String goods_id, String order_sn, int order_list_type) {
        Intent intent = new Intent(activity, GoodsDetialActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("order_list_type", order_list_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetial);
        // This must follow setContentView so the views exist. It must also come before initData
        // and the listener below, because both use the injected fields.
        ButterKnife.inject(this);
        context = this;
        // goods_id or isbn may be missing and then stay null. initData uses whichever one is
        // non-empty, and prefers goods_id.
        goodid = (String) getIntent().getExtras().get("goods_id");
        isbn = (String) getIntent().getExtras().get("isbn");
        order_sn = getIntent().getStringExtra("order_sn");
        order_list_type = getIntent().getIntExtra("order_list_type", 0);
        initData();

        // The service button needs a login and a loaded detail. Without a token it opens the login
        // screen. With a token it builds a product card from the name, price, image, detail URL
        // and jingle, then starts a service session with the staff and group ids from the
        // response.
        actv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SharedPreferencesUtil.getToken();
                if (token.isEmpty()) {
                    LoginActivity.start(GoodsDetialActivity.this, 0, GOODS);
                } else {
                    ProductDetail detail = null;
                    if (mGoodsDetialInfo != null) {
                        detail = ServiceUtils.Companion.getGoodsDetial(mGoodsDetialInfo.goods_info.goods_name,
                                mGoodsDetialInfo.goods_info.goods_price, mGoodsDetialInfo.goods_image,
                                mGoodsDetialInfo.getDetail_url(), mGoodsDetialInfo.goods_info.goods_jingle);
                        ServiceUtils.Companion.startService(GoodsDetialActivity.this, "", "", "商品详情", detail, mGoodsDetialInfo.qiyu_staffId, mGoodsDetialInfo.qiyu_groupId);
                    }
                }

            }
        });
    }


    /**
     * Re-reads the token and posts one detail request: by goods_id plus order_sn when goodid is
     * set, otherwise by isbn. With neither, no request is sent. On success it loads the page when
     * detail_url is non-empty and shows the no-content view otherwise.
     */
    private void initData() {
        token = SharedPreferencesUtil.getToken();
        if (!TextUtils.isEmpty(goodid)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("goods_id", goodid);
            params.put("order_sn", order_sn);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_detail"
                    , GoodsDetialActivity.this, params, new DialogCallback<ResponseBean<GoodsDetialInfo>>(GoodsDetialActivity.this, false, true) {
                @Override
                public void onSuccess(Response<ResponseBean<GoodsDetialInfo>> response) {
                    mGoodsDetialInfo = response.body().data;
                    isfocus = response.body().data.isIs_favorate();
                    LogUtil.d("TAG", detail_url);
                    detail_url = response.body().data.getDetail_url();
                    if (!TextUtils.isEmpty(detail_url))
                        initUI();
                    else {
                        rlDetail.setVisibility(View.GONE);
                        rlNocontant.setVisibility(View.VISIBLE);
                    }
                    // Example: new_type "1" hides rl_bottom, which removes the focus, cart and
                    // add-to-cart controls. Any other value, null included, shows the bar.
                    if ("1".equals(mGoodsDetialInfo.goods_info.new_type)) {
                        rlBottom.setVisibility(View.GONE);
                    } else {
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<ResponseBean<GoodsDetialInfo>> response) {
                    // A failed request swaps the detail area for the no-content view.
                    super.onError(response);
                    rlDetail.setVisibility(View.GONE);
                    rlNocontant.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReLoading() {
                    super.onReLoading();
                    initData();
                }
            });
        } else if (!TextUtils.isEmpty(isbn)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("isbn", isbn);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_detail"
                    , GoodsDetialActivity.this, params, new DialogCallback<ResponseBean<GoodsDetialInfo>>(GoodsDetialActivity.this, false, true) {

                @Override
                public void onSuccess(Response<ResponseBean<GoodsDetialInfo>> response) {
                    mGoodsDetialInfo = response.body().data;
                    // On the ISBN path goodid comes only from this response. Later cart and
                    // favourite requests therefore depend on this request having succeeded.
                    goodid = mGoodsDetialInfo.goods_id;
                    isfocus = response.body().data.isIs_favorate();
                    detail_url = response.body().data.getDetail_url();
                    if (!TextUtils.isEmpty(detail_url))
                        initUI();
                    else {
                        rlDetail.setVisibility(View.GONE);
                        rlNocontant.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(mGoodsDetialInfo.goods_info.new_type)) {
                        rlBottom.setVisibility(View.GONE);
                    } else {
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<ResponseBean<GoodsDetialInfo>> response) {
                    super.onError(response);
                    rlDetail.setVisibility(View.GONE);
                    rlNocontant.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReLoading() {
                    super.onReLoading();
                    initData();
                }
            });
        }
    }


    /**
     * Runs only once detail_url is known to be non-empty. It shows the detail area, loads the page
     * and sets the focus icon from isfocus.
     */
    private void initUI() {
        rlDetail.setVisibility(View.VISIBLE);
        initWebView();
        if (isfocus) {
            ivFocus.setImageResource(R.mipmap.focus_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.focus_normal);
        }
    }

    private void initWebView() {
        if (detail_url != null) {
            Log.d("TAG", detail_url);
            // Example: with detail_url X, order_list_type 0, token T and a null order_sn, the
            // loaded URL becomes X&order_list_type=0&token=T&order_sn=&h5_source=Android. The
            // token is read fresh here rather than taken from the field.
            detail_url = detail_url + "&order_list_type=" + order_list_type
                    + "&token=" + SharedPreferencesUtil.getToken() + "&order_sn=" + (order_sn == null ? "" : order_sn)+"&h5_source=Android";
            webviewDetial.loadUrl(detail_url);
            webSettings = webviewDetial.getSettings();
            webSettings.setBuiltInZoomControls(true);//设置画面大小
            webSettings.setUseWideViewPort(true);//设置画面大小
            // JavaScript must be enabled for the page to reach the webHome bridge registered on
            // the next line.
            webSettings.setJavaScriptEnabled(true);//js是否支持
            webviewDetial.addJavascriptInterface(new GoodsDetialActivity.JavaScriptInterface(), "webHome");
            // The client ties the shared popup dialog to page loading: it is shown when a page
            // starts and dismissed when the page finishes or an error is reported.
            webviewDetial.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    PopupDialogUtils.getInstance(GoodsDetialActivity.this).dissmiss();
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    PopupDialogUtils.getInstance(GoodsDetialActivity.this).show(GoodsDetialActivity.this);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    PopupDialogUtils.getInstance(GoodsDetialActivity.this).dissmiss();
                    super.onReceivedError(view, request, error);
                }
            });
        }
    }

    @OnClick({R.id.ll_focus, R.id.tv_addcart, R.id.iv_back, R.id.ll_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backPage();
                break;
            case R.id.ll_focus:
                // The tap sends a delete or an add based on the current isfocus. Because isfocus
                // only changes when that request reports "1", a failed request leaves the icon and
                // the state unchanged.
                if (isfocus) {
                    deleteFavorite();
                } else {
                    addFavorite();
                }
                break;
            case R.id.tv_addcart:
                addToCart();
                break;
            case R.id.ll_cart:
                // Opens the cart screen only when a non-empty token is stored; otherwise it goes
                // to login.
                token = SharedPreferencesUtil.getString(context, "token", "");
                if (token == null || token.isEmpty()) {
                    LoginActivity.start(GoodsDetialActivity.this, 0, GOODS);
                } else
                    MyCartSecondActivity.getInstance(GoodsDetialActivity.this, true);
                break;
        }
    }

    /**
     * Adds one unit of goodid to the cart. When data is "1" it shows a toast and passes an
     * EventMessage of type "shop" to ObServerManager for its observers.
     */
    private void addToCart() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            LoginActivity.start(this, 0, GOODS);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("goods_id", goodid);
        params.put("quantity", "1");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_add", GoodsDetialActivity.this, params, new DialogCallback<ResponseBean<String>>(GoodsDetialActivity.this, false, false) {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                if (response.body().data.equals("1")) {
                    ToastUtil.makeText(context, "已成功加入购物车");
                    EventMessage message = new EventMessage();
                    message.setType("shop");
                    ObServerManager.getInstance().upDate(message);
                }
            }
        });
    }

    /**
     * Removes the favourite by sending goodid as fav_id. The icon and isfocus change only when
     * data is "1".
     */
    private void deleteFavorite() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            LoginActivity.start(this, 0, GOODS);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("fav_id", goodid);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_favorites&op=favorites_del", GoodsDetialActivity.this, params, new DialogCallback<ResponseBean<String>>(GoodsDetialActivity.this, false, false) {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                if (response.body().data.equals("1")) {
                    ivFocus.setImageResource(R.mipmap.focus_normal);
                    isfocus = false;
                    ToastUtil.makeText(context, "已取消关注");

                }
            }
        });
    }

    /**
     * Mirror of deleteFavorite. It sends goods_id, and on "1" it sets the selected icon and
     * isfocus to true.
     */
    private void addFavorite() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            LoginActivity.start(this, 0, GOODS);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("goods_id", goodid);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_favorites&op=favorites_add", GoodsDetialActivity.this, params, new DialogCallback<ResponseBean<String>>(GoodsDetialActivity.this, false, false) {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                if (response.body().data.equals("1")) {
                    ivFocus.setImageResource(R.mipmap.focus_selected);
                    isfocus = true;
                    ToastUtil.makeText(context, "已关注");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests whose tag is this activity.
        OkGo.getInstance().cancelTag(this);

    }

    @Override
    public void onBackPressed() {
        // The hardware back key and iv_back both go through backPage.
        backPage();
    }

    private void backPage() {
        // Dismisses the shared loading popup before finishing, so it is not left showing when the
        // activity ends.
        PopupDialogUtils.getInstance(GoodsDetialActivity.this).dissmiss();
        finish();
    }

    class JavaScriptInterface {

        @JavascriptInterface
        public void showLatestGoodDetail(String json) {
            Log.d("TAG", "showLatestGoodDetail" + json);
            if (json == null || json.isEmpty()) {
                return;
            }
            // Bridge calls arrive off the main thread, so parsing and starting the activity are
            // posted to the UI thread.
            GoodsDetialActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only goods_id is used from the parsed JSON. It opens a new detail screen on
                    // top of this one instead of reloading the current page.
                    GoodsDetialInfo courseInfo = new Gson().fromJson(json, GoodsDetialInfo.class);
                    GoodsDetialActivity.getInstance(GoodsDetialActivity.this, courseInfo.goods_id);
                }
            });
        }
    }
}

/*
 * Shows one goods item as a web page inside an X5WebView, with a native bottom bar for buying,
 * adding to the cart, opening the cart and contacting customer service. The static getInstance
 * overloads pack ids, display data and flags into Intent extras. initView binds the views and
 * listeners; initData then reads the extras, builds the final page URL with the stored token,
 * loads it, and wires pull-to-refresh, link interception and a JavaScript bridge named webHome.
 * Because initData touches views that initView looks up, initView must run first. Every server
 * call goes through OkUtil with a DialogCallback. Purchase, cart and support-id requests take the
 * token from SharedPreferencesUtil; the detail-check request sends only goods_id.
 */
package com.k12n.smallb;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.activity.BaseQuickActivity;
import com.k12n.activity.MyCartSecondActivity;
import com.k12n.customview.X5WebView;
import com.k12n.global.IOConstant;
import com.k12n.pay.ClosePayActivity;
import com.k12n.pay.ClosePayBean;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.ProductDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NewGoodsDetialActivity extends BaseQuickActivity implements View.OnClickListener {
    private static final String TAG = "NewGoodsDetialActivity";
    private ImageView mIvBack;
    private AppCompatTextView mTvBuy;
    private AppCompatTextView mTvAddcart;

    /**
     * Starts as an empty string, but initData overwrites it with getStringExtra, so it is null
     * when a launcher did not pass the extra.
     */
    public String mGoods_id = "";
    public String mStore_id = "";
    private String mGoods_type;
    public static boolean isEnble = false;
    public String mUrl;
    private AppCompatTextView ivCart;
    private WebSettings webSettings;
    private AppCompatTextView mActvService;
    private SmartRefreshLayout srl;
    private X5WebView mX5;
    private String mName;
    private String mImg;
    private String mPrice;
    /**
     * Stays null after initData when the launcher gave no staffId extra, as the five-argument
     * getInstance does; requestServices then fills it from the server.
     */
    private String mStaffId = "";
    private String mGroupId = "";
    /**
     * Latest support data from requestServices; stays null until that request succeeds.
     */
    private SmallBean body;
    private String status;
    private String activity_id;
    private TextView errorMsg;
    private RelativeLayout rl_error;
    private LinearLayout rl_bottom;
    private String order_sn;
    private String shoot_type;
    private String oldUrl;

    /**
     * Passes no staff, group, display or activity extras, so those fields read null in initData.
     */
    public static void getInstance(Activity activity, String mUrl, String goods_id, String store_id, String goods_type){
        Intent intent = new Intent(activity, NewGoodsDetialActivity.class);
        intent.putExtra("url", mUrl);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("goods_type", goods_type);
        activity.startActivity(intent);
    }

    /**
     * Posts a direct-purchase check for mGoods_id with empty cart_id and store_id. Only a
     * successful reply opens ClosePayActivity with this screen's goods id, store id and type.
     */
    private void pay() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("if_cart", "0");
        httpParams.put("goods_id", mGoods_id);
        httpParams.put("cart_id", "");
        httpParams.put("store_id", "");
        OkUtil.postRequest(IOConstant.CLOSEPAY  , 1, httpParams, new DialogCallback<ResponseBean<ClosePayBean>>(this,false) {
            @Override
            public void onError(Response<ResponseBean<ClosePayBean>> response) {
                // A MyException carries the parsed server response, so its error text is shown as
                // a toast; any other failure falls back to DialogCallback's own handling.
                if (response.getException() instanceof MyException) {
                    String error = ((MyException) response.getException()).getResponseBean().error;
                    ToastUtil.makeText(error);
                } else {
                    super.onError(response);
                }
            }

            @Override
            public void onSuccess(Response<ResponseBean<ClosePayBean>> response) {
                ClosePayActivity.getIntance(NewGoodsDetialActivity.this,mGoods_id,"","0",mStore_id,mGoods_type);
            }
        });
    }

    /**
     * The empty onSuccess means this request only serves to catch a server rejection of the goods.
     */
    private void requestGoodsDetailInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goods_id",mGoods_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=goods_info", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(NewGoodsDetialActivity.this,true,false) {
            @Override
            public void onError(Response<ResponseBean<BaseMsgInfo>> response) {
                if (response.getException() instanceof MyException) {
                    String error = ((MyException) response.getException()).getResponseBean().error;
                    // On a rejection, the server's message replaces the page: the error panel
                    // shows, and the web view and bottom bar are hidden.
                    errorMsg.setText(error);
                    rl_error.setVisibility(View.VISIBLE);
                    mX5.setVisibility(View.GONE);
                    rl_bottom.setVisibility(View.GONE);
                } else {
                    super.onError(response);
                }
            }

            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
            }
        });
    }

    private void requestServices() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        OkUtil.getRequets(IOConstant.SMALL, this, httpParams, new DialogCallback<ResponseBean<SmallBean>>(NewGoodsDetialActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<SmallBean>> response) {
                // Stored for later use even when both ids below were already known.
                body = response.body().data;
                // getStringExtra returns null for a missing extra, so ids passed by the launcher
                // win and server ids only fill gaps.
                if (mStaffId == null){
                    mStaffId = body.qiyu_staffId;
                }
                if (mGroupId == null){
                    mGroupId = body.qiyu_groupId;
                }
            }

            // Failures are ignored, leaving any missing ids null for the service button.
            @Override
            public void onError(Response<ResponseBean<SmallBean>> response) {

            }
        });
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra("url");
        status = getIntent().getStringExtra("status_id");
        Log.d("TAG","==========="+status);
        activity_id = getIntent().getStringExtra("activity_id");
        mGoods_id = getIntent().getStringExtra("goods_id");
        mStore_id = getIntent().getStringExtra("store_id");
        mStaffId = getIntent().getStringExtra("staffId");
        mGroupId = getIntent().getStringExtra("groupId");
        mGoods_type = getIntent().getStringExtra("goods_type");
        mName = getIntent().getStringExtra("name");
        mImg = getIntent().getStringExtra("img");
        mPrice = getIntent().getStringExtra("price");
        order_sn = getIntent().getStringExtra("order_sn");
        shoot_type = getIntent().getStringExtra("shoot_type");
        oldUrl = getIntent().getStringExtra("oldUrl");
        // shoot_type "1" hides the purchase bar; the JavaScript bridge relaunches with "2", which
        // keeps it.
        if ("1".equals(shoot_type)){
            rl_bottom.setVisibility(View.GONE);
        }
        // status "2" hides the bar and skips the detail check; any other value, null included,
        // runs the check, which may still hide the bar on error.
        if ("2".equals(status)){
            rl_bottom.setVisibility(View.GONE);
        }else {
            requestGoodsDetailInfo();
        }
        // Each branch appends query parameters starting with "&", so the base URL must already
        // contain "?". Example: isSmallB with url "x?id=5", goods_type "1", token "abc" and
        // order_sn "S1" gives "x?id=5&order_list_type=1&token=abc&order_sn=S1&h5_source=Android".
        if (getIntent().getBooleanExtra("isSmallB",false)){
            mUrl = mUrl+ "&order_list_type="+ mGoods_type +"&token="+ SharedPreferencesUtil.getToken()+"&order_sn="+ order_sn +"&h5_source=Android";
        }else if(oldUrl != null){
            mUrl = oldUrl + "&token=" + SharedPreferencesUtil.getToken()+"&activity_id="+ activity_id;
        }else {
            mUrl = mUrl + "&token=" + SharedPreferencesUtil.getToken()+"&activity_id="+ activity_id;
        }
        Log.d("TAG",mUrl);
        mX5.loadUrl(mUrl);
        webSettings = mX5.getSettings();
        mX5.getSettings().setBuiltInZoomControls(true); // 显示放大缩小
        mX5.getSettings().setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);//支持js
        //用于处理JavaScript的交互
        mX5.addJavascriptInterface(new JavaScriptInterface(), "webHome");
        srl.setEnableLoadmore(false);
        // Refresh reloads the already-expanded mUrl, token included; onPageFinished below stops
        // the refresh spinner.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mX5.loadUrl(mUrl);
            }
        });
        mX5.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                srl.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            // Returns true for every URL, so the web view never navigates by itself: goods-detail
            // links open a new screen and any other link does nothing. The second parameter is the
            // requested URL despite its name.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String title) {
                if (title != null && title.contains("shop.example/wap/tmpl/goods_detail_app.html?")){
                    // The id is read between the first "=" in the whole URL and "&token". For
                    // "…goods_detail_app.html?goods_id=42&token=abc" this gives "42", so it only
                    // works when the id is the first parameter. If either marker is missing, the
                    // current goods id is kept.
                    int position = title.indexOf("=");
                    int end = title.indexOf("&token");
                    String linkedGoodsId = mGoods_id;
                    if (position != -1 && end != -1){
                        linkedGoodsId = title.substring(position + 1, end);
                    }
                    // The new screen takes initData's last branch, appending token and activity_id
                    // again to this already-tokenised URL.
                    getInstance(NewGoodsDetialActivity.this, title, linkedGoodsId, mStore_id, mGoods_type);
                }
                //拦截所有链接，商品详情链接在新页面打开
                return true;
            }
        });

        // Runs last, after the page load has started; the support ids may still be null until it
        // returns.
        requestServices();//获取服务号

    }

    @Override
    public void initView() {
        mX5 = (X5WebView) findViewById(R.id.x5);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvBuy = (AppCompatTextView) findViewById(R.id.tv_buy);
        mTvAddcart = (AppCompatTextView) findViewById(R.id.tv_addcart);
        errorMsg = (TextView) findViewById((R.id.txt_error_not));
        rl_error = (RelativeLayout) findViewById(R.id.nocontant);
        mIvBack.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        mTvAddcart.setOnClickListener(this);

        srl = (SmartRefreshLayout) findViewById(R.id.srl);

        ivCart = (AppCompatTextView) findViewById(R.id.iv_cart);
        ivCart.setOnClickListener(this);

        mActvService = (AppCompatTextView) findViewById(R.id.actv_service);
        rl_bottom = (LinearLayout) findViewById(R.id.rl_bottom);
        mActvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The support session gets a product card built from the name, price, image and
                // current URL. It uses whatever staff and group ids are known at tap time.
                ProductDetail productDetail = ServiceUtils.Companion.getGoodsDetial(mName, mPrice, mImg, mUrl, "");
                ServiceUtils.Companion.startService(NewGoodsDetialActivity.this,"","","征订2商品详情页",productDetail,mStaffId, mGroupId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back steps through the web view's history first and closes the screen only when there is
        // none.
        switch (v.getId()) {
            case R.id.iv_back:
                if (mX5.canGoBack()) {
                    mX5.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_buy:
                pay();
                break;
            case R.id.iv_cart:
                MyCartSecondActivity.getInstance(this, true);
                break;
            case R.id.tv_addcart:
                sendRequestHttp();
                break;
        }
    }

    @Override
    public void sendRequestHttp() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken());
        httpParams.put("goods_id", mGoods_id);
        httpParams.put("store_id", mStore_id);
        OkUtil.postRequest(IOConstant.NEWSHOPPING, NewGoodsDetialActivity.this, httpParams, new DialogCallback<ResponseBean<String>>(NewGoodsDetialActivity.this,true) {
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (response.getException() instanceof MyException) {
                    String error = ((MyException) response.getException()).getResponseBean().error;
                    ToastUtil.makeText(error);
                }
            }

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ToastUtil.makeText("添加购物车成功");
            }
        });
    }

    /**
     * Also carries support ids and display data, so requestServices will not override the ids
     * unless they were passed as null.
     */
    public static void getInstance(Activity activity, String mUrl, String goods_id, String store_id, String goods_type,String staffId,String groupId,String name,String img,String price){
        Intent intent = new Intent(activity, NewGoodsDetialActivity.class);
        intent.putExtra("url", mUrl);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("goods_type", goods_type);
        intent.putExtra("staffId", staffId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }

    /**
     * Adds activity_id, which initData appends to the page URL, and status_id, whose value "2"
     * hides the bar and skips the detail check.
     */
    public static void getInstance(Activity activity, String mUrl, String goods_id, String store_id, String goods_type,String staffId,String groupId,String name,String img,String price,String activity_id,String status) {
        Intent intent = new Intent(activity, NewGoodsDetialActivity.class);
        intent.putExtra("url", mUrl);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("goods_type", goods_type);
        intent.putExtra("staffId", staffId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("price", price);
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("status_id", status);
        activity.startActivity(intent);
    }

    /**
     * The fullest launcher. isSmallB selects the order-list URL form with order_sn. oldUrl, when
     * set and isSmallB is false, replaces url as the base. shoot_type "1" hides the purchase bar.
     */
    public static void getInstance(Activity activity, String mUrl,String oldUrl, String goods_id, String store_id, String goods_type,String staffId,String groupId,String name,String img,String price,String order_sn,String shoot_type,boolean isSmallB){
        Intent intent = new Intent(activity, NewGoodsDetialActivity.class);
        intent.putExtra("url", mUrl);
        intent.putExtra("oldUrl", oldUrl);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("goods_type", goods_type);
        intent.putExtra("staffId", staffId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("price", price);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("shoot_type", shoot_type);
        intent.putExtra("isSmallB",isSmallB);
        activity.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.newactivity_goods_detial;
    }

    class JavaScriptInterface {
        @JavascriptInterface
        public void showLatestGoodDetail(String result) {
            Log.d("TAG","showLatestGoodDetail"+result);
            // Null or empty input is ignored. Otherwise the JSON is parsed into a ClosePayBean for
            // its goods_id and store_id.
            if (result != null && !result.isEmpty()){
                Gson gson = new Gson();
                final ClosePayBean closePayBean = gson.fromJson(result, ClosePayBean.class);
                // Bridge calls are not made on the UI thread, so the relaunch is posted to it.
                NewGoodsDetialActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the new goods in a fresh screen with shoot_type "2" and isSmallB
                        // false. It passes no activity_id, so that extra reads null on the new
                        // screen. If oldUrl is null, the new screen appends the token and
                        // activity_id again to the already-expanded mUrl.
                        NewGoodsDetialActivity.getInstance(NewGoodsDetialActivity.this,mUrl,oldUrl,closePayBean.goods_id,closePayBean.store_id,mGoods_type,mStaffId,mGroupId,mName,mImg,mPrice,order_sn,"2",false);
                    }
                });
            }
        }
    }
}

/*
 * Shows a goods detail page in an X5 web view and adds native actions around it. The activity
 * reads the page URL and ids from its launch Intent, appends the saved token to the URL and loads
 * it, and reloads that URL on pull-to-refresh. Taps on links to other goods detail pages open a
 * fresh instance of this activity. Buy posts to CLOSEPAY and then opens ClosePayActivity, and
 * add-to-cart posts to NEWSHOPPING. The service button opens customer service with staff and group
 * ids, which come from the Intent or, when absent, from the SMALL request.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.k12n.R;
import com.k12n.customview.X5WebView;
import com.k12n.global.IOConstant;
import com.k12n.pay.ClosePayActivity;
import com.k12n.pay.ClosePayBean;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.smallb.SmallBean;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.ProductDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Implements View.OnClickListener so the back, buy, add-to-cart and cart views share one onClick.
 * The service view is handled separately.
 */
public class NewGoodsDetialActivity extends BaseQuickActivity implements View.OnClickListener {

    private static final String TAG = "NewGoodsDetialActivity";

    private X5WebView mX5;
    private ImageView mIvBack;
    private AppCompatTextView mTvBuy;
    private AppCompatTextView mTvAddcart;
    /**
     * After initData this holds the URL with "&token=" appended, and refresh reloads that same
     * string.
     */
    public String mUrl;
    /**
     * The "" defaults last only until initData, which replaces them with Intent extras that are
     * null when the caller did not supply them.
     */
    public String mGoods_id = "";
    public String mStore_id = "";


    /**
     * Passes no staffId or groupId, so the new instance reads null for both, and requestServices
     * later fills them from the server.
     */
    public static void getInstance(Activity activity, String url, String goods_id, String store_id, String goods_type) {
        Intent intent = new Intent(activity, NewGoodsDetialActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("goods_type", goods_type);
        activity.startActivity(intent);
    }

    /**
     * Supplies the customer-service ids and the product name, image and price shown by the service
     * button.
     */
    public static void getInstance(Activity activity, String url, String goods_id, String store_id,
                                   String goods_type, String staffId, String groupId, String name, String img, String price) {
        Intent intent = new Intent(activity, NewGoodsDetialActivity.class);
        intent.putExtra("url", url);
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

    private String mGoods_type;
    private SmartRefreshLayout srl;

    /**
     * Starts a direct purchase of the current goods. if_cart "0" and an empty cart_id mark it as
     * not coming from the cart.
     */
    private void pay() {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken(), new boolean[0]);
        httpParams.put("if_cart", "0", new boolean[0]);
        httpParams.put("goods_id", mGoods_id, new boolean[0]);
        httpParams.put("cart_id", "", new boolean[0]);
        // store_id is sent empty here, although mStore_id is still handed to ClosePayActivity on
        // success.
        httpParams.put("store_id", "", new boolean[0]);

        OkUtil.postRequest(IOConstant.CLOSEPAY, 1, httpParams,
                new DialogCallback<ResponseBean<ClosePayBean>>(this, false) {


                    @Override
                    public void onError(Response<ResponseBean<ClosePayBean>> error) {

                        // Reads the error text from the MyException's response bean, so the cast
                        // expects every failure here to carry a MyException.
                        MyException exception = (MyException) error.getException();

                        ToastUtil.makeText(exception.getResponseBean().error);
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<ClosePayBean>> response) {

                        // The ClosePayBean in the response is not read. Success only triggers
                        // navigation with the ids this activity already holds.
                        ClosePayActivity.getIntance(NewGoodsDetialActivity.this, mGoods_id, "", "0", mStore_id, mGoods_type);

                    }
                });
    }

    /**
     * The "" initial value is replaced in initData, possibly by null, and the null checks in
     * requestServices depend on that.
     */
    private String mStaffId = "";
    private AppCompatTextView mActvService;
    private String mGroupId = "";
    private String mName;
    private String mImg;
    private String mPrice;

    @Override
    public int getLayout() {
        return R.layout.newactivity_goods_detial;
    }

    @Override
    public void initData() {

        mUrl = getIntent().getStringExtra("url");
        mGoods_id = getIntent().getStringExtra("goods_id");
        mStore_id = getIntent().getStringExtra("store_id");
        mStaffId = getIntent().getStringExtra("staffId");
        mGroupId = getIntent().getStringExtra("groupId");
        mGoods_type = getIntent().getStringExtra("goods_type");
        mName = getIntent().getStringExtra("name");
        mImg = getIntent().getStringExtra("img");
        mPrice = getIntent().getStringExtra("price");

        // Assumes the URL already has a query string. For example, "…html?goods_id=5" becomes
        // "…html?goods_id=5&token=T" when the token is T.
        mUrl = mUrl.concat("&token=").concat(SharedPreferencesUtil.getToken());
        mX5.loadUrl(mUrl);
        // The client finishes the refresh spinner and redirects page navigation into new
        // activities.
        mX5.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                srl.finishRefresh();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                /**
                 * 拦截新页面跳转 获取商品ID
                 */
                String prefix = "new.edushop.example/wap/tmpl/goods_detail_app.html?";
                if (s != null && s.contains(prefix)) {
                    // The id is taken between the first '=' and "&token". For
                    // "…goods_detail_app.html?goods_id=77&token=T", index points at the '=' after
                    // goods_id and index1 at "&token", giving "77". If either marker is missing,
                    // the current goods id is reused.
                    int index = s.indexOf("=");
                    int index1 = s.indexOf("&token");
                    String linkedGoodsId = mGoods_id;
                    if (index != -1 && index1 != -1) {
                        // Kept in a local so this page's mGoods_id still names the goods shown.
                        linkedGoodsId = s.substring(index + 1, index1);
                    }
                    // The intercepted URL already contains a token, and the new instance appends
                    // "&token=" again in its own initData.
                    NewGoodsDetialActivity.getInstance(NewGoodsDetialActivity.this, s, linkedGoodsId,
                            mStore_id, mGoods_type);
                }

                // Returning true keeps this web view on its current page, so the back button only
                // walks history the web view built itself.
                return true;

            }
        });

        // Only pull-to-refresh is used, and its spinner ends in onPageFinished.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                mX5.loadUrl(mUrl);
            }
        });

        requestServices();

    }

    private SmallBean body;

    /**
     * Fetches the default customer-service ids. On error nothing changes, and the ids stay as the
     * Intent gave them, possibly null.
     */
    private void requestServices() {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken(), new boolean[0]);
        OkUtil.getRequets(IOConstant.SMALL, NewGoodsDetialActivity.this, httpParams,
                new DialogCallback<ResponseBean<SmallBean>>(NewGoodsDetialActivity.this) {


                    @Override
                    public void onError(Response<ResponseBean<SmallBean>> error) {

                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<SmallBean>> response) {

                        body = response.body().data;

                        // Only null ids are replaced, so ids passed through the longer getInstance
                        // take priority over the server values.
                        if (mStaffId == null) {
                            mStaffId = body.qiyu_staffId;
                        }
                        if (mGroupId == null) {
                            mGroupId = body.qiyu_groupId;
                        }

                    }

                });

    }

    private AppCompatTextView ivCart;

    @Override
    public void initView() {

        mX5 = (X5WebView) findViewById(R.id.x5);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvBuy = (AppCompatTextView) findViewById(R.id.tv_buy);
        mTvAddcart = (AppCompatTextView) findViewById(R.id.tv_addcart);

        mIvBack.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        mTvAddcart.setOnClickListener(this);

        srl = findViewById(R.id.srl);

        ivCart = findViewById(R.id.iv_cart);
        ivCart.setOnClickListener(this);

        mActvService = findViewById(R.id.actv_service);

        mActvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the product card from the Intent's name, price and image, plus the
                // token-bearing mUrl as its link.
                ProductDetail productDetail = ServiceUtils.Companion.getGoodsDetial(mName, mPrice,
                        mImg, mUrl, "");
                ServiceUtils.Companion.startService(NewGoodsDetialActivity.this, "", "",
                        "征订2商品详情页", productDetail, mStaffId, mGroupId);
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                // Steps back through the web view's history before closing the activity.
                if (mX5.canGoBack()) {
                    mX5.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_buy:
                // 购买
                if (mGoods_type.equals("2") || mGoods_type.equals("3")) {
                    pay();
                }

                break;
            case R.id.tv_addcart:
                // 存入购物车
                sendRequestHttp();

                break;

            case R.id.iv_cart://购物车
                MyCartSecondActivity.getInstance(this, true);
                break;

        }

    }

    @Override
    public void sendRequestHttp() {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("token", SharedPreferencesUtil.getToken(), new boolean[0]);
        httpParams.put("goods_id", mGoods_id, new boolean[0]);
        httpParams.put("store_id", mStore_id, new boolean[0]);

        OkUtil.postRequest(IOConstant.NEWSHOPPING, this, httpParams,
                new DialogCallback<ResponseBean<String>>(this, true) {


                    @Override
                    public void onError(Response<ResponseBean<String>> error) {

                        MyException exception = (MyException) error.getException();

                        ToastUtil.makeText(exception.getResponseBean().error);
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // The String payload of the response is ignored. Any success shows the
                        // same fixed message.
                        ToastUtil.makeText("添加购物车成功");

                    }
                });

    }
}

/*
 * Shows a product's detail page in an X5 web view. Callers start it through one of two getInstance
 * overloads: one carries content and price strings, the other an order number and order list type.
 * initData reads those extras, applies TextViewFlags to the market price, and posts a goods_info
 * request with the stored token. On success, the returned detail_url is extended with query
 * parameters and loaded, and a JavaScript bridge named webHome lets the page open another
 * product's detail screen.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.PackageDetialListViewAdapter;
import com.k12n.customview.X5WebView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.BookDetialInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.Glideutils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.StatusBarUrils;
import com.k12n.util.TextViewFlags;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 介绍: 商品作品页
 */

public class BookDetialActivity extends BaseQuickActivity {

    public static final String TAG = "BookDetialActivity";
    @InjectView(R.id.tv_bookname)
    TextView tvBookname;
    @InjectView(R.id.tv_ISBN)
    TextView tvISBN;
    @InjectView(R.id.tv_ISBN_number)
    TextView tvISBNNumber;
    @InjectView(R.id.webview_detial)
    WebView webviewDetial;
    @InjectView(R.id.tv_booknameinfo)
    TextView tvBooknameinfo;
    @InjectView(R.id.iv_bookimg)
    ImageView ivBookimg;
    @InjectView(R.id.aciv_content)
    AppCompatTextView aciv_content;
    @InjectView(R.id.actv_price_x)
    AppCompatTextView actv_price_x;
    @InjectView(R.id.actv_price_y)
    AppCompatTextView actv_price_y;

    @InjectView(R.id.web)
    X5WebView web;

    ImageView ivBack;


    private LayoutInflater mInflater;
    private BookDetialInfo data;
    private String goodid;
    private String packageid;
    private PackageDetialListViewAdapter packageDetialListViewAdapter;
    private String token;
    /**
     * Content extra from the first getInstance overload. It is stored here, but no shown code
     * reads it afterwards.
     */
    private String mContent = "";
    private Context context;

    /**
     * Optional price strings from the first overload. When present, initUI shows them instead of
     * the server prices.
     */
    private String mX,mY;

    private WebSettings webSettings;

    private String detail_url;

    private String order_sn;
    private int order_list_type;

    /**
     * Overload for browsing: order_sn and order_list_type are left out, so initData falls back to
     * an empty string and 0.
     */
    public static void getInstance(
            Activity activity,
            String goodid,
            String packageid,
            String content,
            String x,
            String y){

        Intent intent = new Intent(activity, BookDetialActivity.class);
        intent.putExtra("goodid",goodid);
        intent.putExtra("packageid",packageid);
        intent.putExtra("content",content);
        intent.putExtra("x",x);
        intent.putExtra("y",y);
        activity.startActivity(intent);
    }

    /**
     * Overload for order screens: content, x and y are left out, so those fields end up null.
     */
    public static void getInstance(
            Activity activity,
            String goodid,
            String packageid,
            String order_sn,
            int order_list_type
    ){

        Intent intent = new Intent(activity, BookDetialActivity.class);
        intent.putExtra("goodid",goodid);
        intent.putExtra("packageid",packageid);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("order_list_type",order_list_type);
        activity.startActivity(intent);
    }


    @Override
    public void initData() {
        StatusBarUrils.settingStatusBar(BookDetialActivity.this,"#ff4042",true);
        context = this;
        // getExtras() is non-null here because both launch overloads always put extras on the
        // intent.
        goodid = (String) getIntent().getExtras().get("goodid");
        packageid = (String) getIntent().getExtras().get("packageid");
        mContent = getIntent().getStringExtra("content");
        mX = getIntent().getStringExtra("x");
        mY = getIntent().getStringExtra("y");

        order_sn = getIntent().getStringExtra("order_sn");
        // Defaults to an empty string so the detail URL gets "order_sn=" rather than the text
        // "null".
        if (order_sn == null) {
            order_sn = "";
        }
        order_list_type = getIntent().getIntExtra("order_list_type",0);

        TextViewFlags.setFlags(actv_price_y);
        initDatas();
    }

    /**
     * Registered on the web view as webHome, so page scripts call
     * webHome.showLatestGoodDetail(json).
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public void showLatestGoodDetail(String string) {
            Log.d("TAG", "showLatestGoodDetail" + string);
            if (string == null || string.isEmpty()){
                return;
            }
            // Bridge calls arrive off the main thread, so parsing and starting the activity are
            // posted to the UI thread.
            BookDetialActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BookDetialInfo info = new Gson().fromJson(string, BookDetialInfo.class);
                    // Opens a new detail screen on top of this one through the order overload,
                    // with an empty order number and type 0.
                    BookDetialActivity.getInstance(BookDetialActivity.this, info.getGoods_id(), info.zsp_id, "",0);
                }
            });
        }
    }

    private void initDatas() {

        token = SharedPreferencesUtil.getString(context, "token", "");
        // Without a login token no request is sent and the page stays empty.
        if (token == null || token.isEmpty()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("goods_id", goodid);
        params.put("packageid", packageid);

        OkUtil.postRequest(IOConstant.DOMAIN+"mobileapi2/index.php?act=sgroup_activity&op=goods_info", BookDetialActivity.this, params, new DialogCallback<ResponseBean<BookDetialInfo>>(BookDetialActivity.this, false,false) {

            @Override
            public void onSuccess(Response<ResponseBean<BookDetialInfo>> response) {
                // data is kept in a field because initUI reads the goods fields from it.
                data = response.body().data;

                if (data.getDetail_url()!=null) {
                    Log.d("TAG", data.getDetail_url());
                    detail_url = data.getDetail_url();
                    // Example: goodid 12, packageid 3, order_list_type 0 and an empty order_sn
                    // turn base URL D into "D?goods_id=12&token=<stored
                    // token>&zsp_id=3&order_list_type=0&order_sn=&h5_source=Android".
                    detail_url += "?goods_id=" + goodid + "&token=" + SharedPreferencesUtil.getToken() + "&zsp_id=" + packageid+"&order_list_type="+order_list_type+"&order_sn="+order_sn+"&h5_source=Android";
                    Log.d("TAG", detail_url);
                    web.loadUrl(detail_url);
                    webSettings = web.getSettings();
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setJavaScriptEnabled(true);

                    // The bridge is added in the same callback that loads the page, so it exists
                    // only when a detail_url was returned.
                    web.addJavascriptInterface(new JavaScriptInterface(), "webHome");
                }else {
                    ToastUtil.makeText("抱歉!该商品暂无详情页");
                }

            }

        });
    }

    private void initUI() {

        // mX and mY take priority. Example: mX "19.9" shows "¥19.9", and a null mX shows "¥"
        // followed by goods_price.
        actv_price_x.setText(mX == null ? "¥"+data.getGoods_price() : "¥".concat(mX));
        actv_price_y.setText(mY == null ? "¥"+data.getGoods_marketprice() : "¥".concat(mY));

        Glideutils.loadImg(data.getGoods_image(), ivBookimg);
        tvBooknameinfo.setText(data.getGoods_name());
        tvISBNNumber.setText(data.getIsbn());
        webviewDetial.getSettings().setDefaultTextEncodingName("utf-8");
        webviewDetial.getSettings().setUseWideViewPort(true);
        webviewDetial.getSettings().setLoadWithOverviewMode(true);// 自适应屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewDetial.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewDetial.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
        }

        // The HTML detail view is hidden and the plain-text brief is shown instead.
        webviewDetial.setVisibility(View.GONE);
        aciv_content.setVisibility(View.VISIBLE);

        aciv_content.setText(data.getBrief());

    }


    /**
     * Stretches every img to full width with automatic height and clears its align, then wraps the
     * parsed document in a page with a device-width viewport and an image size cap.
     */
    private String getHtmlData(String bodyHTML) {
        Element doc = Jsoup.parse(bodyHTML);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto").attr("align", "");
        }

        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%;max-height: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";

        return head + doc.toString() + end;
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bookdetial;
    }

    @Override
    public void initView() {
        ButterKnife.inject(this);
    }

    @Override
    public void sendRequestHttp() {
        super.sendRequestHttp();
    }

    @Override
    protected void onDestroy() {
        // Both web views are destroyed before super.onDestroy.
        if (web != null) {
            web.destroy();
        }
        if (webviewDetial != null) {
            webviewDetial.destroy();
        }
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity, so a response that arrives late
        // does not reach the destroyed views.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

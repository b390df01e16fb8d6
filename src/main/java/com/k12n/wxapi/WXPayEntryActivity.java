/*
 * Receives WeChat payment results, asks the server to confirm the paid order, then closes itself.
 * onCreate and onNewIntent hand each incoming intent to the WeChat API, which calls back into
 * onReq or onResp. For a pay response, onResp reads the token, order number and flow flags saved
 * in shared preferences and posts a pay_confirm request. PayCallBack handles the server's answer.
 * The flags are then reset and the activity finishes.
 */
package com.k12n.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.k12n.global.IOConstant;
import com.k12n.pay.PayCallBack;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.PayConfirmInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    /**
     * Tells PayCallBack which flow the confirmation belongs to: "goods", "solicitTwo" or
     * "solicitOne". It is set before each request is posted, because both anonymous callbacks read
     * it when the answer arrives.
     */
    private String solicit = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the result WeChat delivered and dispatches it to onReq or onResp on
        // this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e(TAG, "onNewIntent");
        // Replaces the stored intent so later getIntent calls see this newest result, not the one
        // that launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.e(TAG, "req");
    }

    @Override
    public void onResp(BaseResp resp) {

        // Only payment responses trigger a server confirmation; any other type falls straight
        // through to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Missing keys read as empty strings, which are then sent as they are.
            String token = SharedPreferencesUtil.getString(WXPayEntryActivity.this, "token", "");
            String order_sn = SharedPreferencesUtil.getString(WXPayEntryActivity.this, "weixin_order_sn", "");
            if (SharedPreferencesUtil.getBoolean(WXPayEntryActivity.this, "weixin_goods", false)){//上架商品支付

                solicit = "goods";
                HttpParams params = new HttpParams();
                params.put("token", token);
                params.put("order_sn", order_sn);//订单编号
                // This path always sends type "1", while the other path sends "2" or "3".
                params.put("type", "1");
                params.put("pay_type", "wxpay");
                OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=pay_confirm", WXPayEntryActivity.this, params, new DialogCallback<ResponseBean<PayConfirmInfo>>(WXPayEntryActivity.this, false, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<PayConfirmInfo>> response) {
                        PayCallBack mPayCallBack = new PayCallBack();
                        mPayCallBack.payCallBack(response, WXPayEntryActivity.this, solicit);
                    }

                    @Override
                    public void onError(Response<ResponseBean<PayConfirmInfo>> response) {
                        // DialogCallback's own error handling runs first, then PayCallBack gets
                        // the failed response.
                        super.onError(response);
                        PayCallBack mPayCallBack = new PayCallBack();
                        mPayCallBack.handleErrorData(response, WXPayEntryActivity.this, solicit);
                    }
                });
            }else {

                boolean isTwoSend = SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance, "2", false);//二次赠送
                // The flag true gives type "3" and false gives "2".
                String types = (isTwoSend == true)?"3":(isTwoSend == false)?"2":"";
                HttpParams params = new HttpParams();
                params.put("token", token);
                params.put("order_sn", order_sn);//订单编号
                // Only this path sends a pay_sn; the goods request carries just the token and
                // order number.
                String paysn = SharedPreferencesUtil.getString(SampleApplicationLike.instance, "paysn", "");
                params.put("pay_sn", paysn);
                params.put("type", types);
                params.put("pay_type", "wxpay");
                if (isTwoSend){
                    solicit = "solicitTwo";
                }else {
                    solicit = "solicitOne";
                }
                OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=pay_confirm", WXPayEntryActivity.this, params, new DialogCallback<ResponseBean<PayConfirmInfo>>(WXPayEntryActivity.this, false, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<PayConfirmInfo>> response) {
                        PayCallBack mPayCallBack = new PayCallBack();
                        mPayCallBack.payCallBack(response, WXPayEntryActivity.this, solicit);
                    }

                    @Override
                    public void onError(Response<ResponseBean<PayConfirmInfo>> response) {
                        super.onError(response);
                        PayCallBack mPayCallBack = new PayCallBack();
                        mPayCallBack.handleErrorData(response, WXPayEntryActivity.this, solicit);
                    }
                });

            }
            // The flags are cleared after the request is built. Its parameters were already copied
            // into locals, so a later payment falls back to the type "2" path unless they are set
            // again.
            SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, "2", false);
            SharedPreferencesUtil.putBoolean(WXPayEntryActivity.this, "weixin_goods", false);
        }
        // Runs for every response type, so this activity never stays on screen after a callback.
        finish();
    }

}

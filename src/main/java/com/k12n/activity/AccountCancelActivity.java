/*
 * Shows an account-cancellation screen whose button asks for confirmation in a dialog and, on
 * confirm, posts the stored member id to the logout endpoint. On success it shows the server's
 * message, removes the stored "token" and "yd_user_id" values, and opens MainActivity with its
 * home-refresh flag set. The base class drives setup through the initData and aGetLayoutView
 * hooks.
 */
package com.k12n.activity;

import android.content.Intent;
import android.view.View;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.newbase.BaseTitleActivity;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.DialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AccountCancelActivity extends BaseTitleActivity {
    @Override
    public void initData() {
        setTitle("账号注销");
    }

    @Override
    public int aGetLayoutView() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Its public void (View) signature is the shape Android needs to bind it as a layout onClick
     * handler.
     */
    public void makeSureAccountClick(View view) {
        new DialogUtils().show("确认要注销此账号吗?", AccountCancelActivity.this)
                .setHeight(200).setRightText("确定").setTitleText("提示").setTitleVisibility(View.VISIBLE).setContentGrivate()
                .setExecute(new DialogUtils.ExecuteImpl() {
                    @Override
                    public void onConfirm() {
                        String member_id = SharedPreferencesUtil.getUserId();
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("member_id", member_id);
                        // Inside the anonymous ExecuteImpl, `this` is that dialog callback rather
                        // than the activity, so the callback object is what is passed as the
                        // second argument.
                        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=logout&op=index_logout",
                                this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(AccountCancelActivity.this,
                                        true, true) {
                                    @Override
                                    public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                                        ToastUtil.makeText(response.body().data.getMsg());
                                        // These are the same two keys that AccountIdentityActivity
                                        // writes on a successful login, so removing both clears
                                        // the stored login state.
                                        SharedPreferencesUtil.remove(AccountCancelActivity.this, "token");
                                        SharedPreferencesUtil.remove(AccountCancelActivity.this, "yd_user_id");
                                        startActivity(new Intent(AccountCancelActivity.this, MainActivity.class));
                                        // The static refresh flag is set right after the start
                                        // request, so MainActivity can read it when it comes up
                                        // again.
                                        MainActivity.setHomeRefresh(true);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}

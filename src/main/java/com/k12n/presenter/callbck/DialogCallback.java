/*
 * Reacts to the lifecycle of one network request made for an Activity. onStart shows a shared
 * loading popup when asked, onError turns the failure into a toast or a re-login dialog, and
 * onFinish dismisses the popup and ends any pull-to-refresh animation. Parsing itself comes from
 * JsonCallback. onSuccess is empty here, so callers subclass it to use the result. Across
 * instances, the only shared state is the static isNoLoginDialog flag, which stops the re-login
 * dialog from opening more than once.
 */
package com.k12n.presenter.callbck;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonSyntaxException;
import com.k12n.R;
import com.k12n.activity.H5VideoActivity;
import com.k12n.activity.LoginActivity;
import com.k12n.activity.MainActivity;
import com.k12n.customview.ContentLoadingProgressBarView;
import com.k12n.presenter.exception.MyException;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.DialogUtils;
import com.k12n.util.PopupDialogUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.ValueCallback;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class DialogCallback<T> extends JsonCallback<T> {

    private Activity mContext;
    boolean isShowDialog;//是否需要弹出加载对话框
    boolean isShowError;//是否需要弹出错误提示对话框
    private ContentLoadingProgressBarView mContentLoadingProgressBarView;
    private PopupWindow pop;
    private View inflate;

    /**
     * Optional. When set, both onError and onFinish call finishRefresh on it, so the spinner stops
     * on failure as well as on normal completion.
     */
    private SmartRefreshLayout mSmartRefreshLayout;

    public DialogCallback(Activity context) {
        this(context, false);
    }

    public DialogCallback(Activity context, SmartRefreshLayout refreshLayout) {
        this(context, false);
        mSmartRefreshLayout = refreshLayout;
    }

    public DialogCallback(Activity context, boolean isShowDialog) {
        this(context, isShowDialog, false);
    }

    public DialogCallback(Activity context, boolean isShowDialog, boolean isShowError) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        this.isShowError = false;
    }

    private void initDialog() {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.loading_layout, null);
        mContentLoadingProgressBarView = (ContentLoadingProgressBarView) inflate.findViewById(R.id.contentLoadingProgressBar);
        if (pop == null) {
            pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void show() {
        if (pop != null && !mContext.isFinishing())
            mContentLoadingProgressBarView.post(new Runnable() {
                @Override
                public void run() {
                    pop.showAtLocation(inflate, Gravity.CENTER, 0, 0);
                }
            });
    }

    /**
     * Starts at 0 and becomes 1 the first time a "请登录" error arrives. While it is 1, later such
     * errors in any callback instance skip the dialog. This class only ever sets it to 1.
     */
    public static int isNoLoginDialog = 0;

    @Override
    public void onError(Response<T> response) {
        // The parent handler runs first, before any toast or dialog below.
        super.onError(response);
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
        // Everything below sits in one try block that logs any Throwable, so a failure while
        // showing a toast or dialog does not escape the callback.
        try {
            Throwable exception = response.getException();
            if (exception != null)
                exception.printStackTrace();

            // Parse errors get no message and only reach the stack trace printed above. The order
            // of checks matters: ConnectException is a subclass of SocketException, so it must be
            // tested before the SocketException branch or it would get the generic connection
            // message.
            if (exception instanceof JsonSyntaxException) {

            } else if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
                ToastUtil.makeText("网络连接失败，请检查网络！");
            } else if (exception instanceof SocketTimeoutException) {
                ToastUtil.makeText("请求超时，请稍后重试");
            } else if (exception instanceof HttpException) {
                ToastUtil.makeText("服务器异常，请稍后重试");
            } else if (exception instanceof SocketException) {
                ToastUtil.makeText("网络连接异常，请稍后重试");
            } else if (exception instanceof StorageException) {
                ToastUtil.makeText("sd卡不存在或者没有权限");
            } else if (exception instanceof MyException) {
                // MyException comes from JsonConvert when a ResponseBean code is outside its
                // accepted set; the bean's error text decides what is shown. A null or empty error
                // shows nothing at all.
                String error = ((MyException) response.getException()).getResponseBean().error;
                if (error == null || error.length() <= 0) {
                    return;
                }
                // An exact match on this text opens the re-login dialog; any other text is shown
                // as a toast.
                if (error.equals("请登录")) {
                    if (isNoLoginDialog == 0) {
                        isNoLoginDialog = 1;
                        // The dialog hides its cancel button, so confirming is the only action it
                        // offers.
                        new DialogUtils().show("账号在别处登录", mContext).setHeight(200).setCancelVisibility(View.GONE).setContentGrivate()
                                .setExecute(new DialogUtils.ExecuteImpl() {
                                    @Override
                                    public void onConfirm() {
                                        // Runs only after the user confirms: opens login, then
                                        // removes the stored token, then marks the home screen for
                                        // refresh.
                                        LoginActivity.startLogin(mContext, 0, 15);
                                        SharedPreferencesUtil.remove(SampleApplicationLike.instance, "token");
                                        MainActivity.setHomeRefresh(true);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                    // If H5VideoActivity currently holds a video page, its web view runs the
                    // page's playPause() script and ignores the returned value. This happens for
                    // every "请登录" error, even when the dialog itself is skipped.
                    if(H5VideoActivity.Companion.getH5VideoActivity() != null)
                        H5VideoActivity.Companion.getH5VideoActivity().getWeb().evaluateJavascript("javascript:playPause()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                } else {
                    ToastUtil.makeText(error);
                }
            }
        } catch (Throwable e) {
            Log.e("未知错误：", "++++", e);
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    public void onReLoading() {

    }

    @Override
    public void onFinish() {
        // Dismisses the shared popup whether or not onStart showed it.
        if (mContext != null)
            PopupDialogUtils.getInstance(mContext).dissmiss();
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Shows the loading popup only when isShowDialog was passed as true and an Activity is
        // present.
        if (isShowDialog && mContext != null) {
            PopupDialogUtils.getInstance(mContext).show(mContext);
        }
    }
}

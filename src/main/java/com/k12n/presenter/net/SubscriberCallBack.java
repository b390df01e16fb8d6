/*
 * RxJava observer base that ties one request's lifecycle to dialogs on an Activity. The
 * constructor may build a loading dialog; onStart shows it, and onComplete or onError dismiss it.
 * onError then shows either a retry dialog or a toast, depending on isShowError. onNext passes
 * each value to the subclass's onSuccess and sends any Exception it throws to onError. Back-key
 * listeners on both dialogs close them and finish the Activity, unless its class is
 * com.k12n.activity.MainActivity.
 */
package com.k12n.presenter.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.customview.LoadingDialog;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.util.LogUtil;
import com.k12n.util.ToastUtil;

import io.reactivex.observers.DefaultObserver;

public abstract class SubscriberCallBack<T> extends DefaultObserver<T> {
    private RoundCornerDialog roundCornerDialog_loading;
    private RoundCornerDialog roundCornerDialog_reLoading;
    private boolean isShowDialog = false;
    private boolean isShowError = false;
    private Activity mContext;
    private LoadingDialog loadingDialog;

    public static final String TOKEN_ERROR = "402";
    public static final String TOKEN_NOT_ALLOWED = "405";
    public static final String TOKEN_EXPIRE = "403";
    public static final String TOKEN_MISSING = "401";

    public SubscriberCallBack(Activity context) {
        mContext = context;
    }


    /**
     * Delegates to the two-argument constructor first, so the loading dialog is already built
     * before isShowError is set.
     */
    public SubscriberCallBack(Activity context, boolean isDialog, boolean isShowError) {
        this(context, isDialog);
        this.isShowError = isShowError;
    }

    /**
     * The loading dialog is built only when isDialog is true and the Activity is not finishing.
     * Otherwise roundCornerDialog_loading stays null, and onStart, onComplete and onError skip it.
     */
    public SubscriberCallBack(Activity context, boolean isDialog) {
        mContext = context;
        isShowDialog = isDialog;
        if (isContextValid(context) && isDialog) {
            if (roundCornerDialog_loading == null) {
                View view = View.inflate(mContext, R.layout.dialog_loading, null);
                roundCornerDialog_loading = new RoundCornerDialog(mContext, 0, 0, view, R.style.RoundCornerDialog);
                ImageView ivLoading = view.findViewById(R.id.iv_loading);
                Glide.with(context).asGif().load(R.drawable.loading_img).apply(new RequestOptions().placeholder(R.drawable.loading_default)).into(ivLoading);
            }

            // keylistener is a field initializer, which runs before this constructor body, so it
            // is already non-null here. Blocking outside touches leaves the back key as the only
            // way for the user to close the loading dialog.
            roundCornerDialog_loading.setCanceledOnTouchOutside(false);
            roundCornerDialog_loading.setOnKeyListener(keylistener);
        }
    }

    /**
     * Also false for null, because instanceof rejects null.
     */
    private static boolean isContextValid(Context context) {
        return context instanceof Activity &&
                !((Activity) context).isFinishing();
    }

    private void showErrorDialog() {
        if (mContext != null && isContextValid(mContext)) {
            // The retry dialog is built on the first error and reused on later ones. Its button
            // dismisses the dialog before calling onReLoading, so a subclass that restarts the
            // request starts with the dialog closed.
            if (roundCornerDialog_reLoading == null) {
                View view = View.inflate(mContext, R.layout.dialog_error, null);
                roundCornerDialog_reLoading = new RoundCornerDialog(mContext, 0, 0, view, R.style.RoundCornerDialog);
                TextView tvReLoading = view.findViewById(R.id.tv_reLoading);
                tvReLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        roundCornerDialog_reLoading.dismiss();
                        onReLoading();
                    }
                });
            }
            roundCornerDialog_reLoading.show();
            roundCornerDialog_reLoading.setCanceledOnTouchOutside(false);
            roundCornerDialog_reLoading.setOnKeyListener(errorlistener);
        }
    }


    @Override
    public void onComplete() {
        if (roundCornerDialog_loading != null) {
            roundCornerDialog_loading.dismiss();
        }
    }


    @Override
    public void onError(Throwable e) {
        // Dialog and toast failures are caught and logged, so onError itself never throws back
        // into the Rx chain.
        try {
            if (roundCornerDialog_loading != null) {
                roundCornerDialog_loading.dismiss();
            }
            if (isShowError) {
                showErrorDialog();
            } else {
                ToastUtil.makeText(mContext, "网络错误，请检查网络");
            }
            if (e != null && e.getMessage() != null) {
                LogUtil.e("net error", e.getMessage());
            }
        } catch (Throwable throwable) {
            LogUtil.e("error:", throwable);
        }


    }

    /**
     * Sends any Exception thrown by onSuccess to onError, so a failure while handling a value gets
     * the same dismissal and error UI as a failed request. Throwables that are not Exceptions are
     * not caught here.
     */
    @Override
    public void onNext(T value) {
        try {
            this.onSuccess(value);
        } catch (Exception e) {
            this.onError(e);
        }
    }

    /**
     * DefaultObserver calls onStart when the subscription begins, so the loading dialog appears
     * before any value arrives.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (roundCornerDialog_loading != null) {

            roundCornerDialog_loading.show();
        }

    }


    /**
     * No-op by default. The retry button calls it after closing the error dialog, so subclasses
     * override it to repeat their request.
     */
    public void onReLoading() {
    }

    public abstract void onSuccess(T t);


    //dialog的返回键监听
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Acts only on the first BACK event (repeat count 0) and consumes it by returning true.
        // The name check is exact, so a subclass of MainActivity would still be finished.
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                if (roundCornerDialog_loading != null) {
                    roundCornerDialog_loading.dismiss();
                    if (!mContext.getClass().getName().equals("com.k12n.activity.MainActivity")) {
                        mContext.finish();
                    }
                }
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };

    /**
     * Same BACK handling as keylistener, but for the retry dialog, and it logs the Activity class
     * name before deciding whether to finish it.
     */
    DialogInterface.OnKeyListener errorlistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                if (roundCornerDialog_reLoading != null) {
                    roundCornerDialog_reLoading.dismiss();
                    LogUtil.e("mContext", mContext.getClass().getName());
                    if (!mContext.getClass().getName().equals("com.k12n.activity.MainActivity")) {
                        mContext.finish();
                    }
                }
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };


}

/*
 * Submits a comment on an audio product through ReadActivityModel and reports the outcome to a
 * WriteVoiceCommentView. submitVoiceComment shows a progress dialog, runs the request on an IO
 * thread and delivers results on the Android main thread. On success it posts a
 * VoiceDetailCommentRefreshEvent for the product and asks the view to go back. The disposable
 * field is shared by the observer and onDestroyView, which disposes it when the view goes away.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.zdbooklibrary.mvp.view.WriteVoiceCommentView;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentRefreshEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 这个类用于听书点评
 *
 */

public class WriteVoiceCommentFragmentPresenter {
    private Disposable disposable;
    private ReadActivityModel model;
    private WriteVoiceCommentView view;

    public WriteVoiceCommentFragmentPresenter(Context context, WriteVoiceCommentView view) {
        this.view = view;
        model = new ReadActivityModel(context);
    }

    /**
     * 评论有声书籍
     *
     * @param type      type
     * @param productId productId
     *                  albumId
     * @param comment   comment
     */

    public void submitVoiceComment(int type, long productId, String comment) {
        // The dialog is shown before subscribing. Each result path below hides it, so onNext
        // followed by onComplete hides it twice.
        view.showProgressDialog("正在上传……");
        model.submitVoiceComment(type, productId, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in a field; the previous one is disposed on each submit.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        disposable = d;
                    }

                    @Override

                    public void onNext(ApiResponseBean<Void> responseBeanApiResponseBean) {
                        // The dialog is hidden before the result is checked, so it is gone on
                        // every outcome, including navigating back.
                        view.hideProgressDialog();
                        if (responseBeanApiResponseBean != null) {
                            if (responseBeanApiResponseBean.isSuccess()) {
                                // The event carries the productId that was commented on and is
                                // posted before onBackFragment is called.
                                EventBus.getDefault().post(new VoiceDetailCommentRefreshEvent(productId));
                                view.onBackFragment();
                            } else {
                                // On a non-success response the view stays open and shows getMsg()
                                // as the server sent it.
                                view.showMessage(responseBeanApiResponseBean.getMsg());
                            }
                        } else {
                            // A null body is reported with a fixed message instead of a server
                            // message.
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressDialog();
                        // getMessage() can return null for some throwables, and the value is
                        // passed to showMessage unchanged.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
    }

    /**
     * Disposes a submit still pending, so its callbacks do not reach a view that is gone.
     */
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

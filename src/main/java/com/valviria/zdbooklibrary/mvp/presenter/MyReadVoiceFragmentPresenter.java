/*
 * Presents the user's reading summary: one request fetches a BookReadDetail, which is shown as a
 * header row followed by one row for each of its BookReadCount entries. The request runs on an IO
 * thread and its result is handled on the main thread. There items is cleared and refilled before
 * the adapter is notified. onDestroyView disposes the held subscription and drops the view and
 * model.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.BookReadDetail;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceHeaderItemAdapter;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceItemAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyReadVoiceFragmentPresenter {
    private VoiceActivityDetailView view;
    private List<Object> items = new ArrayList<>();
    private ReadActivityModel model;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Only the most recent subscription is held. An earlier one is disposed when a new one
     * starts.
     */
    private Disposable disposable;

    /**
     * The context is used only to build the model and is not stored.
     */
    public MyReadVoiceFragmentPresenter(Context context, VoiceActivityDetailView view) {
        this.view = view;
        model = new ReadActivityModel(context);
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            // The BookReadDetail itself renders as the header, and each BookReadCount entry
            // renders as an item row.
            multiTypeAdapter.register(BookReadDetail.class, new MyReadVoiceHeaderItemAdapter());
            multiTypeAdapter.register(BookReadDetail.BookReadCount.class, new MyReadVoiceItemAdapter());
        }
        view.setAdapter(multiTypeAdapter);
    }


    /**
     * 获取我的朗读绘本列表
     *
     * @param userId
     */
    public void getMyReadVoice(int userId) {
        // Unlike the collect presenters, no connection check or offline fallback is made here.
        view.showLoadingView();
        model.getMyReadVoice(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<BookReadDetail>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showErrorView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous subscription cancels its request, so an older
                        // response cannot overwrite rows from a newer one.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposable = d;
                    }

                    @Override
                    public void onNext(ApiResponseBean<BookReadDetail> resp) {
                        view.showContentView();
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The list is rebuilt on every success: the header at index 0,
                                // then the count entries in the order the server returned them.
                                items.clear();
                                BookReadDetail bookReadDetail = resp.getData();
                                items.add(bookReadDetail);
                                items.addAll(bookReadDetail.getBookReadCountList());
                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                view.showMessage(resp.getMsg());
                            }
                        } else {
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void onDestroyView() {
        // Clearing the reference after disposal means a later getMyReadVoice finds no subscription
        // to dispose again.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }
}

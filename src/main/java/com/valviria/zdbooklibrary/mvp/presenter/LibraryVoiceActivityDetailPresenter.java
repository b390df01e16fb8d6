/*
 * Loads a reading activity's detail and its books page by page, keeping them in one list shown
 * through a MultiTypeAdapter. The constructor builds the adapter over items, registers a header
 * renderer for LibraryActivity and a row renderer for Book, and hands it to the view. Each
 * getReadActivityDetail call runs on an IO thread and delivers on the main thread. Page 1 resets
 * the list to the activity header, and later pages append books. onDestroyView cancels pending
 * requests and drops the view and the model.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.adapter.provider.ReadActivityBookAdapter;
import com.valviria.zdbooklibrary.ui.adapter.provider.ReadActivityHeaderAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LibraryVoiceActivityDetailPresenter {

    private ReadActivityModel model;

    //更新视图
    private VoiceActivityDetailView view;

    private Disposable disposable;

    /**
     * Holds every subscription made so far, while disposable keeps only the most recent one.
     */
    private final CompositeDisposable pendingRequests = new CompositeDisposable();

    /**
     * Backs the adapter directly. It changes only in onNext, which runs on the main thread, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<Object> items = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;

    public LibraryVoiceActivityDetailPresenter(Context context, VoiceActivityDetailView view) {
        this.view = view;
        model = new ReadActivityModel(context);
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(LibraryActivity.class, new ReadActivityHeaderAdapter());
            multiTypeAdapter.register(Book.class, new ReadActivityBookAdapter());
        }
        view.setAdapter(multiTypeAdapter);
    }

    public void getReadActivityDetail(int activityId, int userId,final int pageIndex, final int pageSize) {
        // Only the first page shows the full loading view. Later pages load without it.
        if(pageIndex == 1){
            view.showLoadingView();
        }
        // libraryId is read from ShareUtil's static field at call time.
        model.getReadActivityDetail(activityId,ShareUtil.libraryId, userId, pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<LibraryActivity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel every request still in flight.
                        disposable = d;
                        pendingRequests.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<LibraryActivity> dataApiResponseBean) {
                        // The content view is shown for any emitted response, even an unsuccessful
                        // one, which leaves the list unchanged.
                        view.showContentView();
                        if (dataApiResponseBean != null && dataApiResponseBean.isSuccess()) {
                            LibraryActivity libraryActivity = dataApiResponseBean.getData();
                            if (libraryActivity != null) {
                                // Page 1 replaces the list with the header followed by that page's
                                // books, for example [activity, b1..b10]. Later pages append their
                                // books after what is already there.
                                if(pageIndex == 1){
                                    //清除之前的数据
                                    items.clear();
                                    //添加活动头
                                    items.add(libraryActivity);
                                }
                                List<Book> books = libraryActivity.books;
                                if (books != null) {
                                    // More pages are signalled only when this page brought at
                                    // least ten books, whatever pageSize was. For example, 7 books
                                    // gives hasData(false).
                                    if (books.size() >= 10) {
                                        view.hasData(true);
                                    }else{
                                        view.hasData(false);
                                    }
                                    items.addAll(books);
                                }
                            }
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the error view and leave items as they were.
                        view.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // clear disposes every subscription added in onSubscribe, not only the latest one held in
        // disposable.
        pendingRequests.clear();

        // This must be the last call. getReadActivityDetail uses view and model without null
        // checks.
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }
}

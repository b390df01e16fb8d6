/*
 * Presents the books under which the user has collected voice recordings, as a count title row
 * followed by one row per book. With a connection the list is fetched from the model on an IO
 * thread and handled on the main thread. After a successful load the local collection is synced
 * from the server. Without a connection the list is read from the local voice collect database
 * instead. Each successful load clears items first, so repeated loads replace the rows, and
 * clicking a book row opens the detail page for that book.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;

import com.valviria.booklibrarymvp.database.VoiceCollectDatabase;
import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.MyReadCountTitle;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceBook;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.voice.VoiceCollectControl;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceCollectItemProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceCountTitleProvider;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceCollectDetailFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyReadVoiceCollectFragmentPresenter {
    private VoiceActivityDetailView view;
    /**
     * Adapter backing list. Index 0 is the count title, and book rows start at index 1.
     */
    private List<Object> items = new ArrayList<>();
    private ReadActivityModel model;
    private MultiTypeAdapter multiTypeAdapter;
    private List<Disposable> disposables = new ArrayList<>();
    private Context context;

    public MyReadVoiceCollectFragmentPresenter(Context context, VoiceActivityDetailView view) {
        this.view = view;
        this.context = context;
        model = new ReadActivityModel(context);
        // The field is null in a fresh instance, so the adapter is always built here with the
        // title and book row types.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(MyReadCountTitle.class, new MyReadVoiceCountTitleProvider());
            multiTypeAdapter.register(MyReadVoiceBook.class, new MyReadVoiceCollectItemProvider());
        }
        view.setAdapter(multiTypeAdapter);
    }


    /**
     * 获取我的朗读绘本的收藏列表
     *
     * @param userId
     */
    public void getMyReadVoiceCollectList(final int userId) {
        // The loading view comes first. Each path then replaces it with the content view, or the
        // error view if the request fails.
        view.showLoadingView();
        if(AppInfoUtil.isThereInternetConnection(context)) {
            model.getMyReadVoiceCollectList(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponseBean<List<MyReadVoiceBook>>>() {
                        @Override
                        public void onError(Throwable e) {
                            // A failure shows only the error view, with no message, and items
                            // keeps its previous rows.
                            view.showErrorView();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ApiResponseBean<List<MyReadVoiceBook>> resp) {
                            view.showContentView();
                            if (resp != null) {
                                if (resp.isSuccess()) {
                                    // Items is cleared only on success, so a rejected or null
                                    // response leaves the earlier rows on screen.
                                    items.clear();
                                    List<MyReadVoiceBook> myReadVoiceBooks = resp.getData();
                                    MyReadCountTitle myReadCountTitle = new MyReadCountTitle();
                                    // The title counts recordings, not books, by summing
                                    // productCount over every book. Books holding 2 and 3
                                    // recordings give a title of 5.
                                    int readCounts = 0;
                                    if (myReadVoiceBooks != null) {
                                        for (int i = 0; i < myReadVoiceBooks.size(); i++) {
                                            readCounts += myReadVoiceBooks.get(i).productCount;
                                        }
                                    }
                                    if (myReadVoiceBooks != null) {
                                        myReadCountTitle.setCount(readCounts);
                                        items.add(myReadCountTitle);
                                        items.addAll(myReadVoiceBooks);
                                    } else {
                                        myReadCountTitle.setCount(0);
                                        items.add(myReadCountTitle);
                                    }
                                    multiTypeAdapter.notifyDataSetChanged();
                                    // The sync from the server for this user starts only after a
                                    // successful response has been shown.
                                    new VoiceCollectControl(context).syncVoiceFromServer(userId);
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
        } else {
            // The offline path reads every book in the local database, without filtering by
            // userId.
            List<MyReadVoiceBook> myReadVoiceBooks = VoiceCollectDatabase.getInstance(context).getAllVoiceBookList();
            view.showContentView();
            items.clear();
            MyReadCountTitle myReadCountTitle = new MyReadCountTitle();
            int readCounts = 0;
            if (myReadVoiceBooks != null) {
                for (int i = 0; i < myReadVoiceBooks.size(); i++) {
                    readCounts += myReadVoiceBooks.get(i).productCount;
                }
            }
            // A null or empty result leaves a single title row with count 0.
            if (myReadVoiceBooks != null && myReadVoiceBooks.size() > 0) {
                myReadCountTitle.setCount(readCounts);
                items.add(myReadCountTitle);
                items.addAll(myReadVoiceBooks);
            } else {
                myReadCountTitle.setCount(0);
                items.add(myReadCountTitle);
            }
            multiTypeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 进入我的朗读绘本详情
     *
     * @param userId
     * @param position
     */
    public void clickMyReadVoiceDetail(int userId, int position) {
        // position must be a book row (1 or more); the title row at index 0 would fail the cast.
        MyReadVoiceBook myReadVoiceBook = (MyReadVoiceBook) items.get(position);
        view.startFragment(MyReadVoiceCollectDetailFragment.newInstance(userId, myReadVoiceBook.bookId, myReadVoiceBook.bookName));
    }

    public void onDestroyView() {
        // Disposal stops callbacks that would otherwise use the view and model after they are
        // nulled below.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }
}

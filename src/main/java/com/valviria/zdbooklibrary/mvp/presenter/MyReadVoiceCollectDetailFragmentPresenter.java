/*
 * Presents the voice recordings collected under one book, lets the user cancel one of them, and
 * opens a detail page or a user page from a clicked row. With a connection the recordings come
 * from the model on an IO thread and are handled on the main thread; without one they are read
 * synchronously from the local voice collect database by book id. The shared items list holds a
 * count title at index 0 followed by the recordings, while myReadVoiceList holds the recordings
 * alone. An adapter position is therefore one greater than the matching recording index.
 * onDestroyView disposes every tracked subscription and drops the view and model.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.valviria.booklibrarymvp.database.VoiceCollectDatabase;
import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.MyReadCountTitle;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceCollectDetailProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceCountTitleProvider;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceCollectFragmentRefreshEvent;
import com.valviria.zdbooklibrary.ui.fragment.third.child.MyPersonalHomePageFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceDetailFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceCollectDetailFragmentPresenter {
    private VoiceActivityDetailView view;
    /**
     * Backing list for the adapter. After a load, index 0 is a MyReadCountTitle and the recordings
     * follow in the order received.
     */
    private List<Object> items = new ArrayList<>();
    private ReadActivityModel model;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Every subscription this presenter starts is added here, so onDestroyView can dispose all of
     * them.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private Context context;
    /**
     * Receives the audio URL of each loaded recording, appended in load order.
     */
    private ArrayList<String> soundPaths = new ArrayList<>();
    /**
     * Holds the same recordings as items but without the title row, so its index i matches adapter
     * position i + 1. It is the list handed to the detail page.
     */
    private MyReadVoiceList myReadVoiceList = new MyReadVoiceList();
    /**
     * The title row currently in items, kept so a cancel can update its count without searching
     * items.
     */
    private MyReadCountTitle myReadCountTitle;

    public MyReadVoiceCollectDetailFragmentPresenter(Context context, VoiceActivityDetailView view) {
        this.view = view;
        this.context = context;
        model = new ReadActivityModel(context);
        // The field is null in a freshly constructed instance, so this branch always builds the
        // adapter and registers the title and recording row types.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(MyReadCountTitle.class, new MyReadVoiceCountTitleProvider());
            multiTypeAdapter.register(MyReadVoiceList.MyReadVoice.class, new MyReadVoiceCollectDetailProvider());
        }
        // The view gets the adapter before any data arrives. Later loads change items in place and
        // call notifyDataSetChanged instead of replacing the adapter.
        view.setAdapter(multiTypeAdapter);
    }


    /**
     * 获取我的朗读绘本列表
     *
     * @param userId
     * @param bookId
     */
    public void getMyReadVoiceCollectDetailList(int userId, long bookId) {
        // Both paths start from the loading view. The network path then switches to the content or
        // error view, and the offline path switches straight to the content view.
        view.showLoadingView();
        // Chooses the data source. With a connection the request runs asynchronously; without one
        // the database is read on the calling thread.
        if(AppInfoUtil.isThereInternetConnection(context)) {
            model.getMyReadVoiceCollectDetailList(userId, bookId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>>() {
                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows the error view plus the throwable's message,
                            // and items is left unchanged.
                            view.showErrorView();
                            view.showMessage(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ApiResponseBean<List<MyReadVoiceList.MyReadVoice>> resp) {
                            // The content view is shown even for a null or unsuccessful response;
                            // in those cases only a message explains what went wrong.
                            view.showContentView();
                            if (resp != null) {
                                if (resp.isSuccess()) {
                                    List<MyReadVoiceList.MyReadVoice> myReadVoices = resp.getData();
                                    myReadVoiceList.setMyReadVoices(myReadVoices);
                                    myReadCountTitle = new MyReadCountTitle();
                                    // A null data list still adds a title row with count 0. Three
                                    // recordings, for example, give items of title(3), r0, r1, r2.
                                    if (myReadVoices != null) {
                                        myReadCountTitle.setCount(myReadVoices.size());
                                        items.add(myReadCountTitle);
                                        for (MyReadVoiceList.MyReadVoice myReadVoice : myReadVoices) {
                                            soundPaths.add(myReadVoice.audioUrl);
                                        }
                                        items.addAll(myReadVoices);
                                    } else {
                                        myReadCountTitle.setCount(0);
                                        items.add(myReadCountTitle);
                                    }
                                    multiTypeAdapter.notifyDataSetChanged();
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
            view.showContentView();
            // The database lookup takes an int book id, so the long id is cast down.
            List<MyReadVoiceList.MyReadVoice> myReadVoices = VoiceCollectDatabase.getInstance(context).getBookVoiceList((int)bookId);
            myReadVoiceList.setMyReadVoices(myReadVoices);
            myReadCountTitle = new MyReadCountTitle();
            Log.d("db", "read voice db ret size:" + (myReadVoices == null ? 0 : myReadVoices.size()));
            // A null result and an empty result both leave a single title row with count 0.
            if (myReadVoices != null && myReadVoices.size() > 0) {
                myReadCountTitle.setCount(myReadVoices.size());
                items.add(myReadCountTitle);
                for (MyReadVoiceList.MyReadVoice myReadVoice : myReadVoices) {
                    soundPaths.add(myReadVoice.audioUrl);
                }
                items.addAll(myReadVoices);
            } else {
                myReadCountTitle.setCount(0);
                items.add(myReadCountTitle);
            }
            multiTypeAdapter.notifyDataSetChanged();

        }

    }


    /**
     * 取消收藏
     *
     * @param userId
     * @param position
     */
    public void cancelMyReadVoiceCollect(int userId, final int position) {
        // position is an adapter position and must point at a recording row. The title at index 0
        // would fail this cast.
        final MyReadVoiceList.MyReadVoice myReadVoice = (MyReadVoiceList.MyReadVoice) items.get(position);
        // The server cancels the collection by the recording's productId. Local lists change only
        // after a successful reply.
        model.cancelMyReadVoiceCollectDetail(userId, myReadVoice.productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<Void>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showErrorView();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<Void> resp) {
                        view.showContentView();
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // Items is trimmed at the adapter position and myReadVoiceList at
                                // position - 1, which keeps the two lists aligned. Cancelling
                                // adapter row 2, for example, removes recording index 1.
                                items.remove(position);
                                if (position >= 1) {
                                    myReadVoiceList.removeVoicePosition(position - 1);
                                }
                                // The count is set from the size of the remaining recordings
                                // rather than decremented, so it matches the list after removal.
                                if (myReadCountTitle != null) {
                                    myReadCountTitle.setCount(myReadVoiceList.myReadVoices.size());
                                }
                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                                // A refresh event is posted on the default EventBus so any
                                // registered subscriber can reload after the removal.
                                EventBus.getDefault().post(new MyReadVoiceCollectFragmentRefreshEvent());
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

    /**
     * 进入我的朗读绘本详情
     *
     * @param myReadVoiceId
     * @param position
     */
    public void clickMyReadVoiceDetail(int myReadVoiceId, int position) {
        // The detail page receives the recording index (the adapter position minus the title row)
        // along with the full recording list.
        view.startFragment(MyReadVoiceDetailFragment.newInstance(myReadVoiceId, position - 1, myReadVoiceList.getMyReadVoices(), 0));
    }

    /**
     * 进入用户个人主页
     *
     * @param myUserId
     * @param position
     * @param myReadVoiceId
     */
    public void clickMyReadVoiceUserHeader(int myUserId, int position, int myReadVoiceId) {
        // The clicked row supplies the recording owner's userId, which is passed along with
        // myUserId and the recording id.
        MyReadVoiceList.MyReadVoice myReadVoice = (MyReadVoiceList.MyReadVoice) items.get(position);
        view.startFragment(MyPersonalHomePageFragment.newInstance(myUserId, myReadVoice.userId, myReadVoiceId));
    }


    public void onDestroyView() {
        // Disposing each subscription stops pending callbacks that would otherwise reach a view
        // that is set to null below.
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

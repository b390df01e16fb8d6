/*
 * Loads one page of voice entries for a book and shows them in a list. The constructor builds a
 * MultiTypeAdapter over items and gives it to the view; getMoreVoiceList runs the model call on
 * the io scheduler, delivers on the main thread, and on a successful response replaces items with
 * the returned voices and passes the product count to the view. The voice list from the last
 * successful response is also kept in myReadVoices for GetMyReadVoices.
 */
package org.geometerplus.android.fbreader.valviria.presenter;

import android.content.Context;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.adapter.MoreVoiceItemProvider;
import org.geometerplus.android.fbreader.valviria.ui.view.MoreVoiceListView;

public class MoreVoiceListFragmentPresenter {
    public ReadActivityModel model;
    public MoreVoiceListView view;
    /**
     * Null until the first successful load, then the list from the last successful response, which
     * may itself be null.
     */
    List<MyReadVoiceList.MyReadVoice> myReadVoices;
    //RecyclerView的数据列表对象
    private List<Object> items = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Collects the Disposable of each subscription as onSubscribe receives it.
     */
    private List<Disposable> disposables = new ArrayList<>();


    public MoreVoiceListFragmentPresenter(Context context, MoreVoiceListView view) {
        this.view = view;
        this.model = new ReadActivityModel(context);
        // The field has no initializer, so the adapter is always built here, once per presenter.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(MyReadVoiceList.MyReadVoice.class, new MoreVoiceItemProvider());
        }
        view.setAdapter(multiTypeAdapter);
    }
    public List<MyReadVoiceList.MyReadVoice> GetMyReadVoices() {
        return myReadVoices;
    }
    /**
     * page, search and the three int flags go to model.moreVoices unchanged.
     */
    public void getMoreVoiceList(int userId, long bookId, int page, String search, int isdown, int isvoice, int ispaid) {
        view.showLoadingView();
        model.moreVoices(userId, bookId, page, search, isdown, isvoice, ispaid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<MyReadVoiceList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<MyReadVoiceList> myReadVoiceListApiResponseBean) {
                        view.showContentView();
                        // items is cleared only on a successful response, so a null or failed
                        // response keeps the previous page on screen and only shows a message.
                        if (myReadVoiceListApiResponseBean != null) {
                            if (myReadVoiceListApiResponseBean.isSuccess()) {
                                items.clear();
                                myReadVoices = myReadVoiceListApiResponseBean.getData().myReadVoices;
                                if(myReadVoices!=null)
                                    items.addAll(myReadVoices);
                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                                // The number sent to the view is the response's ProductCount, not
                                // the size of items.
                                view.MoreVoiceListDownloaded(myReadVoiceListApiResponseBean.getData().ProductCount);
                            } else {
                                view.showMessage(myReadVoiceListApiResponseBean.getMsg());
                            }
                        } else {
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error switches to the error view, unlike a failed response, which
                        // stays on the content view.
                        view.showErrorView();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Shows the content view again after onNext has already done so, leaving
                        // the view in its content state once the stream ends.
                        view.showContentView();
                    }
                });

    }
}

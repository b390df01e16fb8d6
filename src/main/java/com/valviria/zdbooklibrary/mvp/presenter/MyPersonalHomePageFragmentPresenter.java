/*
 * Loads a user's personal home page and shows it as a three-row list. The constructor builds a
 * MultiTypeAdapter over the items list and registers one provider each for User, PersonalHomePage
 * and BookList. It gives the adapter to the view at once, so later changes to items only need a
 * notify. getPersonalHomePage fetches on the io scheduler, fills items on the main thread and
 * switches the view between loading, content and error states. onDestroyView disposes the requests
 * and drops the view and the model.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;

import com.valviria.booklibrarymvp.model.UserModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.BookList;
import com.valviria.booklibrarymvp.model.bean.PersonalHomePage;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.zdbooklibrary.mvp.view.MyPersonalHomePageView;
import com.valviria.zdbooklibrary.ui.adapter.provider.InformationReadBookProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.PersonalHomePageHeaderProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.PersonalHomePageVoiceProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyPersonalHomePageFragmentPresenter {
    /**
     * Every subscription made by getPersonalHomePage is kept here so that onDestroyView can cancel
     * requests that are still running.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;
    private MyPersonalHomePageView view;
    /**
     * This is the adapter's backing list. It is changed in place and never replaced, because the
     * adapter was built around this instance.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;
    private UserModel model;

    public MyPersonalHomePageFragmentPresenter(Context context, MyPersonalHomePageView view) {
        this.view = view;
        this.context = context;
        model = new UserModel(context);
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(User.class, new PersonalHomePageHeaderProvider());
            multiTypeAdapter.register(PersonalHomePage.class, new PersonalHomePageVoiceProvider());
            multiTypeAdapter.register(BookList.class, new InformationReadBookProvider());
        }
        view.setAdapter(multiTypeAdapter);
    }
    /**
     * Must not be called after onDestroyView, which sets view and model to null. sinceId is passed
     * to the model unchanged.
     */
    public void getPersonalHomePage(final int userId, final int sinceId){
        view.showLoadingView();
        model.getPersonalHomePage(userId,sinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<PersonalHomePage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<PersonalHomePage> personalHomePageApiResponseBean) {
                        // The content view is shown for any reply, including a failed one. A
                        // server-side failure therefore leaves the list visible with a message
                        // instead of showing the error view.
                        view.showContentView();
                        if (personalHomePageApiResponseBean != null) {
                            if (personalHomePageApiResponseBean.isSuccess()) {
                                PersonalHomePage page = personalHomePageApiResponseBean.getData();
                                if (page != null) {
                                    // Each page adds three rows in this order: header, voice
                                    // section, book list. items is cleared first, so every
                                    // successful call replaces the rows shown before.
                                    items.clear();
                                    User user = new User();
                                    user.setHeaderUrl(page.getHeaderUrl());
                                    user.setNickName(page.userName);
                                    items.add(user);
                                    // The page row carries the requested userId, replacing
                                    // whatever value came in the reply.
                                    page.userId = userId;
                                    items.add(page);
                                    BookList bookList = new BookList(page.books);
                                    items.add(bookList);
                                }
                                // This also runs when data was null, in which case the earlier
                                // rows stay on screen unchanged.
                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                view.showMessage(personalHomePageApiResponseBean.getMsg());
                            }
                        } else {
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the observable replace the content with the error view and
                        // show the exception text.
                        view.showErrorView();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroyView(){
        // Disposing stops pending callbacks, so no onNext can reach the nulled view afterwards.
        for (Disposable d : disposables) {
            d.dispose();
        }
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }
}

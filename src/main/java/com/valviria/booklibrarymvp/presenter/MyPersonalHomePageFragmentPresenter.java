/*
 * Loads a user's personal home page through UserModel and turns the response into rows of a
 * MultiTypeAdapter that the view displays. The constructor registers one provider per row class
 * and hands the adapter to the view. getPersonalHomePage fetches on the io scheduler and handles
 * the result on the main thread, where it appends a User header row, the PersonalHomePage voice
 * row and, for another user's page, a BookList row to the shared items list before refreshing the
 * adapter. Voice playback goes through a VoiceLogManager that is created lazily, and onDestroyView
 * disposes pending requests, stops playback and drops the view and model.
 */
package com.valviria.booklibrarymvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.valviria.booklibrarymvp.model.UserModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.BookList;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.model.bean.PersonalHomePage;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.provider.InformationReadBookProvider;
import com.valviria.booklibrarymvp.provider.PersonalHomePageHeaderProvider;
import com.valviria.booklibrarymvp.provider.PersonalHomePageVoiceProvider;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.view.PersonalHomePageView;
import com.valviria.booklibrarymvp.voice.VoiceLogManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyPersonalHomePageFragmentPresenter {
    private int userId ;
    /**
     * Each subscription from getPersonalHomePage is kept here so onDestroyView can dispose it
     * before the view is released.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private PersonalHomePageView view;
    private UserModel model;
    private Context context;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The adapter holds this same list, so rows added here appear once notifyDataSetChanged runs.
     */
    private List<Object> items = new ArrayList<>();
    private int targetId;
    private String currentaudiourl = "";
    private VoiceLogManager voiceLogManager;
    /**
     * Null until a successful response whose page has a voice list; GetMyReadVoices returns it as
     * is.
     */
    public List<MyReadVoiceList.MyReadVoice> homePageVoices;
    public  MyPersonalHomePageFragmentPresenter(Context context, PersonalHomePageView view,int userId){
        this.view = view;
        this.context = context;
        this.userId = userId;
        model = new UserModel(context);
        // 适配器多类型适配,三个provider类型
        if(multiTypeAdapter  == null){
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(User.class,new PersonalHomePageHeaderProvider());
            multiTypeAdapter.register(PersonalHomePage.class,new PersonalHomePageVoiceProvider(this));
            multiTypeAdapter.register(BookList.class, new InformationReadBookProvider());
        }
        view.setAdapter(multiTypeAdapter);
    }

    public   List<MyReadVoiceList.MyReadVoice> GetMyReadVoices(){
        return homePageVoices;
    }

    /**
     * 获取个人首页信息
     * @param userId  登录用户ID
     * @param targetId 个人首页用户ID（进入我的时传参数为0）
     */
    public void getPersonalHomePage(int userId,int targetId ){
        // Kept so that the voice row's "more" link can pass it on as HisId.
        this.targetId = targetId;
        // 显示聚合的加载布局
        view.showLoadingView();
        model.getPersonalHomePage(userId,targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<PersonalHomePage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<PersonalHomePage> pageApiResponse) {
                        // 如果无错误信息则显示内容布局
                        view.showContentView();
                        if(pageApiResponse != null){
                            if(pageApiResponse.isSuccess()){
                                //http 接口请求成功
                                PersonalHomePage personalHomePage = pageApiResponse.getData();
                                List<MyReadVoiceList.MyReadVoice> voices;
                                //个人首页声音列表
                                if(personalHomePage != null){
                                    voices = personalHomePage.homePageVoices;
                                    if(voices != null){
                                        homePageVoices = voices;

                                        // Each voice is stamped with the page owner's name, id,
                                        // manager flag and header image. This happens before the
                                        // page's userId is replaced below, so the voices keep the
                                        // id from the response.
                                        for(int i = 0; i < personalHomePage.homePageVoices.size(); i++){
                                            MyReadVoiceList.MyReadVoice voice = personalHomePage.homePageVoices.get(i);
                                            voice.userName = personalHomePage.userName;
                                            voice.userId = personalHomePage.userId;
                                            voice.IsManager = personalHomePage.IsManager;
                                            voice.userHeaderUrl = personalHomePage.headerUrl;
                                        }
                                    }
                                    //用户头像和昵称
                                    User user = new User();
                                    user.setHeaderUrl(personalHomePage.getHeaderUrl());
                                    user.setNickName(personalHomePage.userName);
                                    items.add(user);
                                    //用户ID
                                    personalHomePage.userId = userId;
                                    //个人首页(声音列表)
                                    items.add(personalHomePage);
                                    //用户列表，非点击我，添加用户书籍列表
                                    if(targetId != 0){
                                        BookList bookList = new BookList(personalHomePage.books);
                                        items.add(bookList);
                                    }
                                }

                                //刷新Adapter
                                if(multiTypeAdapter != null){
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            }else{
                                view.showMessage(pageApiResponse.getMsg());
                            }
                        }else{
                            //服务器错误
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error switches to the error layout and shows the throwable's message;
                        // nothing is added to items.
                        view.showErrorView();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public int getTargetId() {
        return targetId;
    }

    public int getUserId() {
        return userId;
    }
    /**
     * Created on the first call with this presenter's userId, then reused until onDestroyView
     * clears it.
     */
    public VoiceLogManager getVoiceLogManager() {
        if (voiceLogManager == null) {
            voiceLogManager = VoiceLogManager.getVoiceLogManager(context,userId);
        }
        return voiceLogManager;
    }
    /**
     * Disposal comes first, so no response handler runs against the view after it is set to null.
     */
    public void onDestroyView() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
        if(voiceLogManager != null){
            // Playback is stopped only when it is playing or paused. The manager is then dropped,
            // so the next getVoiceLogManager call builds a new one.
            if(voiceLogManager.getVoiceManager().isPlaying() || voiceLogManager.getVoiceManager().isPause()){
                voiceLogManager.getVoiceManager().stopPlay();
            }
            voiceLogManager = null;
        }
    }

    public void startIntent(Intent intent) {
        context.startActivity(intent);
    }

    public void startPlayByUrl(String voiceUrl,long voiceID) {
        // voiceLogManager is created only in getVoiceLogManager, so that method must run first or
        // this call throws NullPointerException.
        voiceLogManager.startPlayByUrl(voiceUrl,voiceID);
    }

}

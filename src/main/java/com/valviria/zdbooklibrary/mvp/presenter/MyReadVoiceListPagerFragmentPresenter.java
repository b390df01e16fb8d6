/*
 * Loads one user's recorded readings for a single tab, keeping either all of them or only those
 * with one audit state, depending on `which`. It fills a list shared with a multi-type adapter: a
 * header object first, then one entry per recording, plus a parallel list of audio URLs. Clicks,
 * play requests and deletions go out as EventBus events. Playback callbacks come back through
 * onStartPlay/onPausePlay with an index into the URL list, shifted by one to skip the header.
 * Every request subscription is kept so onDestroyView can dispose them together.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceListHeaderProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceListItemAdapter;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceFragmentRefresh;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceListFragmentPlayEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceListFragmentStartEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceListPagerFragmentPresenter {

    /**
     * Wraps `items` directly, so every change to that list reaches the screen only after a
     * notifyDataSetChanged call.
     */
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Collects subscriptions from both the list request and the delete request; onDestroyView
     * disposes all of them.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * After one load, index 0 holds the MyReadVoiceList header and index i (i >= 1) holds the
     * recording whose URL is soundPaths[i-1]. Each load appends, so a second call adds another
     * header and its entries after the first.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Header built by the latest load; the detail click event and the delete path both use it.
     */
    private MyReadVoiceList myReadVoiceList;

    private ReadActivityModel model;

    private VoiceActivityDetailView view;

    private Context context;

    private int fragmentPageIndex = 0;


    /**
     * Audio URLs in display order, sent with every play event; a URL's index equals its row's
     * adapter position minus one.
     */
    private ArrayList<String> soundPaths = new ArrayList<String>();
    /**
     * Registers the header class and the recording class so the adapter picks a provider from each
     * item's class, then hands the adapter to the view.
     */
    public MyReadVoiceListPagerFragmentPresenter(Context context, VoiceActivityDetailView view, int fragmentPageIndex) {
        this.view=view;
        this.context = context;
        this.fragmentPageIndex = fragmentPageIndex;
        model=new ReadActivityModel(context);
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(MyReadVoiceList.class, new MyReadVoiceListHeaderProvider());
            multiTypeAdapter.register(MyReadVoiceList.MyReadVoice.class, new MyReadVoiceListItemAdapter(fragmentPageIndex));
        }
        view.setAdapter(multiTypeAdapter);
    }

    /**
     * `which` picks the filter: 0 keeps every recording, 1 keeps auditState 1, 2 keeps 0 and 3
     * keeps -1; any other value adds nothing but still refreshes. For example, with states [1,0,1]
     * and which 1, items gets the header plus two recordings and soundPaths gets two URLs.
     */
    public void getMyReadVoiceList(int userId,long activityId,final int which){
        // The request runs on the io scheduler, and results arrive on the main thread, where the
        // view and adapter may be touched.
        model.getMyReadVoiceList(userId,activityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponseBean<List<MyReadVoiceList.MyReadVoice>> r) {
                // Shown before the success check, so a failed response still leaves the content
                // view visible along with the message.
                view.showContentView();
                if(r!=null) {
                    if (r.isSuccess()) {
                        if(which == 0){
                            List<MyReadVoiceList.MyReadVoice> list = r.getData();
                             myReadVoiceList = new MyReadVoiceList();
                            myReadVoiceList.setMyReadVoices(list);
                            items.add(myReadVoiceList);
                            for(MyReadVoiceList.MyReadVoice voice :list){
                                // Every row starts in the not-playing state (0) after a load;
                                // onStartPlay sets it to 1.
                                voice.playState = 0;
                                items.add(voice);
                                soundPaths.add(voice.audioUrl);
                            }
                        }else if(which ==1){
                            List<MyReadVoiceList.MyReadVoice> list = r.getData();
                            myReadVoiceList = new MyReadVoiceList();
                            List<MyReadVoiceList.MyReadVoice> result = new ArrayList<>();
                            for(MyReadVoiceList.MyReadVoice voice : list){
                                if(voice.auditState == 1){  //精选状态为1
                                    result.add(voice);
                                }
                            }
                            myReadVoiceList.setMyReadVoices(result);
                            items.add(myReadVoiceList);
                            for(MyReadVoiceList.MyReadVoice voice : result){
                                voice.playState = 0;
                                items.add(voice);
                                soundPaths.add(voice.audioUrl);
                            }
                        }else if(which == 2){
                            List<MyReadVoiceList.MyReadVoice> list = r.getData();
                            myReadVoiceList = new MyReadVoiceList();
                            List<MyReadVoiceList.MyReadVoice> result = new ArrayList<>();
                            for(MyReadVoiceList.MyReadVoice voice : list){
                                if(voice.auditState == 0){  //待审核为0
                                    result.add(voice);
                                }
                            }
                            myReadVoiceList.setMyReadVoices(result);
                            items.add(myReadVoiceList);
                            for(MyReadVoiceList.MyReadVoice voice : result){
                                voice.playState = 0;
                                items.add(voice);
                                soundPaths.add(voice.audioUrl);
                            }
                        }else if(which == 3){
                            List<MyReadVoiceList.MyReadVoice> list = r.getData();
                            myReadVoiceList = new MyReadVoiceList();
                            List<MyReadVoiceList.MyReadVoice> result = new ArrayList<>();
                            for(MyReadVoiceList.MyReadVoice voice : list){
                                if(voice.auditState == -1){  //落选为-1
                                    result.add(voice);
                                }
                            }
                            myReadVoiceList.setMyReadVoices(result);
                            items.add(myReadVoiceList);
                            for(MyReadVoiceList.MyReadVoice voice : result){
                                voice.playState = 0;
                                items.add(voice);
                                soundPaths.add(voice.audioUrl);
                            }
                        }
                            // One refresh after whichever branch ran, including an unmatched
                            // `which`.
                            if(multiTypeAdapter!=null){
                                multiTypeAdapter.notifyDataSetChanged();
                            }

                    } else {
                        view.showMessage(r.getMsg());
                    }
                }else {
                    view.showMessage("服务器错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a transport error switches to the error view; an unsuccessful response just
                // shows its message.
                view.showErrorView();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The parameter shadows the field of the same name; the event carries the whole header so the
     * receiver can resolve `position` within it.
     */
    public void clickMyReadVoiceDetail(int fragmentPageIndex, int position) {
        Log.d("debug", "MyReadVoiceListPagerFragmentPresenter MyReadVoiceListPagerFragmentPresenter myReadVoiceList:" + myReadVoiceList);
       EventBus.getDefault().post(new MyReadVoiceListFragmentStartEvent(fragmentPageIndex,position, myReadVoiceList));

    }

    /**
     * `position` is passed unchanged as the adapter position;
     * MyReadVoiceListPresenter.playMyReadVoice subtracts one to get the URL index.
     */
    public void playMyReadVoice(int position){
        EventBus.getDefault().post(new MyReadVoiceListFragmentPlayEvent(position,soundPaths));
    }

    public void onStartPlay(int position){
        // Converts the player's URL index into an adapter position by skipping the header: index 0
        // maps to items[1], the first recording.
        int newPosition  = position+1;
        Log.d("voice", "MyReadVoiceListPagerFragmentPresenter soundService onStartPlay position:" + position + " recyclerViewPosition:" + newPosition + " items.size()：" + items.size() + " which:" + fragmentPageIndex);
        // Ignores callbacks whose index falls past the current rows, for example after a deletion
        // shrank the list.
        if(newPosition>=items.size()){
            return;
        }
        Object mObj = items.get(newPosition);
        // The header row is never changed.
        if(mObj instanceof  MyReadVoiceList.MyReadVoice){
            MyReadVoiceList.MyReadVoice voice = ((MyReadVoiceList.MyReadVoice) mObj);
            voice.playState = 1;
            Log.d("voice", "MyReadVoiceListPagerFragmentPresenter soundService onStartPlay playState:1 multiTypeAdapter:" + multiTypeAdapter);
            if(multiTypeAdapter != null){
                multiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onPausePlay(int position){
        int newPosition  = position+1;
        Log.d("voice", "MyReadVoiceListPagerFragmentPresenter soundService onPausePlay position:" + position + " recyclerViewPosition:" + newPosition + " items.size()：" + items.size());
        if(newPosition>=items.size()){
            return;
        }
        Object mObj = items.get(newPosition);
        if(mObj instanceof  MyReadVoiceList.MyReadVoice){
            MyReadVoiceList.MyReadVoice voice = ((MyReadVoiceList.MyReadVoice) mObj);
            // Pause and completion both arrive here and reset the row to 0.
            voice.playState = 0;
            if(multiTypeAdapter != null){
                multiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Disposing stops pending callbacks from touching the view. The view and model are released as
     * well, so this must be the last call on the presenter.
     */
    public void onDestroyView(){
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        if(view!=null){
            view = null;
        }
        if(model!=null){
            model = null;
        }
    }

    /**
     * 删除朗读作品
     */
    public void deleteReadVoice(int userId, final int position){
        // `position` is an adapter position and must point at a recording row; position 0 is the
        // header, and the cast would throw there.
        MyReadVoiceList.MyReadVoice voice = (MyReadVoiceList.MyReadVoice) items.get(position);
        model.deleteMyReadVoice(userId,voice.productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponseBean<Void> voidApiResponseBean) {
                if (voidApiResponseBean != null) {
                    if (voidApiResponseBean.isSuccess()) {
                        // Removes from all three collections so they stay aligned: deleting
                        // position 3 removes items[3], header entry 2 and soundPaths[2].
                        items.remove(position);
                        Log.d("del", "remove voice postion:" + position);
                        if(position>=1){
                            myReadVoiceList.removeVoicePosition(position-1);
                            soundPaths.remove(position-1);
                        }
                        multiTypeAdapter.notifyDataSetChanged();
                        // Posted only after the local removal succeeds, so subscribers react to
                        // the deletion.
                        EventBus.getDefault().post(new MyReadVoiceFragmentRefresh());
                    } else {
                        view.showMessage(voidApiResponseBean.getMsg());
                    }
                } else {
                    view.showMessage("服务器错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike a failed load, a failed delete leaves the current view in place and only
                // shows the message.
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


}

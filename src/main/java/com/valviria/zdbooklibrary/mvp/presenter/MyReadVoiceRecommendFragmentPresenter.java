/*
 * Presents a paged list of recorded voice readings. Each loaded page is added to a shared item
 * list as one MyReadVoiceList header followed by its MyReadVoice rows, and each row's audio URL is
 * added to soundPaths in the same order. Playback goes through a bound SoundService, which reports
 * events by index into soundPaths. toAdapterPosition and toSoundIndex convert between those
 * indexes and adapter positions, and service callbacks are posted to the handler before they
 * change a row's playState and redraw it. The first play request binds the service and plays once
 * it connects; later requests call the service directly.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.adapter.MyReadVoiceRecommendItemProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceListHeaderProvider;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceDetailFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.zhidu.SoundService;

public class MyReadVoiceRecommendFragmentPresenter {

    private Context context;

    private VoiceActivityDetailView view;
    private ReadActivityModel model;

    /**
     * Backing list shared with the MultiTypeAdapter, holding page headers (MyReadVoiceList) with
     * voice rows (MyReadVoice) after each. It only grows, by one page on each successful response.
     */
    private List<Object> items = new ArrayList<>();

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Each subscription made through getObserver is collected here so onDestroyView can dispose
     * them all.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Header of the most recently loaded page; it is replaced on each successful response.
     */
    private MyReadVoiceList myReadVoiceList1;

    /**
     * Set in onServiceConnected. It is null until the first bind completes and again after
     * onDestroyView, and playMyReadVoice checks it to decide whether to bind or to call the
     * service directly.
     */
    private SoundService soundService;
    private ServiceConnection serviceConnection;

    private int fragmentPageIndex = 0;

    private int HisId;
    private int forceviewhis;

    /**
     * Audio URLs in voice-row order across all loaded pages, so index i here is the i-th
     * MyReadVoice in items. This is the list given to the service, and its callback indexes refer
     * to it.
     */
    private ArrayList<String> soundPaths = new ArrayList<>();

    /**
     * Bound to the looper of the thread that builds the presenter; service callbacks are posted
     * through it before they touch items or the adapter.
     */
    private Handler handler = new Handler();

    /**
     * Builds the adapter with two item types, the page header drawn with the given title and the
     * voice row drawn with fragmentPageIndex, and hands it to the view at once. HisId and
     * forceviewhis are kept so getMyReadVoiceRecommendList can choose which list to load.
     */
    public MyReadVoiceRecommendFragmentPresenter(Context context, VoiceActivityDetailView view, int fragmentPageIndex, String title, int HisId, int forceviewhis) {
        this.view = view;
        this.context = context;
        this.fragmentPageIndex = fragmentPageIndex;
        this.HisId = HisId;
        this.forceviewhis = forceviewhis;
        model = new ReadActivityModel(context);
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(MyReadVoiceList.class, new MyReadVoiceListHeaderProvider(title));
            multiTypeAdapter.register(MyReadVoiceList.MyReadVoice.class, new MyReadVoiceRecommendItemProvider(fragmentPageIndex));
        }

        view.setAdapter(multiTypeAdapter);
    }

    private void onPausePlayRefresh(int position) {
        // Every loaded page adds its own header, so service index i is the adapter position of
        // the i-th voice row counted across all pages.
        int recyclerViewPosition = toAdapterPosition(position);
        Log.d("voice", "MyReadVoiceRecommendFragmentPresenter soundService onPausePlay position:" + position + " recyclerViewPosition:" + recyclerViewPosition + " items.size()：" + items.size());
        // A result of items.size() means no voice row has that index, so nothing is redrawn.
        if (recyclerViewPosition >= items.size()) {
            return;
        }
        // playState 0 marks the row as not playing, and only that row is redrawn.
        if (items.get(recyclerViewPosition) instanceof MyReadVoiceList.MyReadVoice) {
            ((MyReadVoiceList.MyReadVoice) items.get(recyclerViewPosition)).playState = 0;
            if (multiTypeAdapter != null) {
                multiTypeAdapter.notifyItemChanged(recyclerViewPosition);
            }
        }
    }

    private void onStartPlayRefresh(int position) {
        // Same mapping as onPausePlayRefresh: the service counts voices only, the adapter also
        // counts each page header.
        int recyclerViewPosition = toAdapterPosition(position);
        Log.d("voice", "MyReadVoiceRecommendFragmentPresenter soundService onStartPlay position:" + position + " recyclerViewPosition:" + recyclerViewPosition + " items.size()：" + items.size() + " which:" + fragmentPageIndex);
        if (recyclerViewPosition >= items.size()) {
            return;
        }
        // playState 1 marks the row as playing.
        if (items.get(recyclerViewPosition) instanceof MyReadVoiceList.MyReadVoice) {
            ((MyReadVoiceList.MyReadVoice) items.get(recyclerViewPosition)).playState = 1;
            Log.d("voice", "MyReadVoiceRecommendFragmentPresenter soundService onStartPlay playState:1 multiTypeAdapter:" + multiTypeAdapter);
            if (multiTypeAdapter != null) {
                multiTypeAdapter.notifyItemChanged(recyclerViewPosition);
            }
        }
    }

    /**
     * Walks items counting only MyReadVoice entries and returns the position of the one numbered
     * index, or items.size() when there are fewer rows. Example: [header, v0, v1, header, v2] with
     * index 2 gives position 4.
     */
    private int toAdapterPosition(int index) {
        int voices = 0;
        for (int p = 0; p < items.size(); p++) {
            if (items.get(p) instanceof MyReadVoiceList.MyReadVoice) {
                if (voices == index) {
                    return p;
                }
                voices++;
            }
        }
        return items.size();
    }

    /**
     * Reverse of toAdapterPosition: counts the voice rows strictly before adapterPosition,
     * stopping at the list end. Example: with [header, v0, v1, header, v2], position 4 gives 2 and
     * position 1 gives 0.
     */
    private int toSoundIndex(int adapterPosition) {
        int index = 0;
        for (int p = 0; p < adapterPosition && p < items.size(); p++) {
            if (items.get(p) instanceof MyReadVoiceList.MyReadVoice) {
                index++;
            }
        }
        return index;
    }

    /**
     * Releases playback if the service is still held, then unbinds. The connection is cleared
     * afterwards, so later calls skip the unbind.
     */
    private void unBindService(Context context) {
        Log.d("debug", "MyReadVoiceRecommendFragmentPresenter MyReadVoiceListPagerFragmentPresenter unBindService");
        if (soundService != null) {
            soundService.releasePlay();
        }
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * 点击推荐语音
     *
     * @param bookId
     * @param position
     */
    public void clickMyReadVoiceDetail(int bookId, int position, int recomPageNo) {
        // position is the adapter position; the nearest header above it holds the page's voices.
        int headerPosition = position - 1;
        // The walk stops at position 0, where the first page header sits, without testing it.
        while (headerPosition > 0 && !(items.get(headerPosition) instanceof MyReadVoiceList)) {
            headerPosition--;
        }
        MyReadVoiceList page = (MyReadVoiceList) items.get(headerPosition);
        // The row's index inside its page is its distance below the header minus one. Example: a
        // header at 3 and a clicked position of 5 give index 1 in page.getMyReadVoices().
        view.startFragment(MyReadVoiceDetailFragment.newInstance(bookId, position - headerPosition - 1, page.getMyReadVoices(), recomPageNo));
    }

    /**
     * 获取推荐语音列表
     */
    public void getMyReadVoiceRecommendList(int pagerIndex, int HisId) {
        // The loading view is replaced by the content or error view when the observer hears back.
        view.showLoadingView();
        Log.d("ccc", "11 forceviewhis:" + forceviewhis);
        // A non-zero HisId or forceviewhis selects the history list; otherwise the recommended
        // list is loaded. Both fetch on the io scheduler and deliver to a fresh observer on the
        // main thread.
        if (HisId != 0 || forceviewhis != 0) {
            model.getHisReadVoiceList(pagerIndex, HisId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getObserver());
        } else {
            model.getMyReadVoiceRecommendList(pagerIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getObserver());
        }
    }

    /**
     * A new observer is made for each request, so each page appends its own header and rows.
     */
    Observer<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>> getObserver() {
        return new Observer<ApiResponseBean<List<MyReadVoiceList.MyReadVoice>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponseBean<List<MyReadVoiceList.MyReadVoice>> listApiResponseBean) {
                // The content view is restored before the body is checked, so a null or failed
                // response keeps the list on screen and only shows a message.
                view.showContentView();
                if (listApiResponseBean == null) {
                    view.showMessage("服务器错误");
                    return;
                }
                if (listApiResponseBean.isSuccess()) {
                    List<MyReadVoiceList.MyReadVoice> myReadVoices = listApiResponseBean.getData();
                    // A successful page adds its header and then its rows, resets each row's
                    // playState to 0, and adds each audioUrl to soundPaths in the same order. This
                    // keeps the voice count in items equal to the soundPaths index.
                    myReadVoiceList1 = new MyReadVoiceList();
                    myReadVoiceList1.setMyReadVoices(myReadVoices);
                    items.add(myReadVoiceList1);
                    for (MyReadVoiceList.MyReadVoice myReadVoice : myReadVoices) {
                        myReadVoice.playState = 0;
                        items.add(myReadVoice);
                        soundPaths.add(myReadVoice.audioUrl);
                    }
                    if (multiTypeAdapter != null) {
                        // The whole adapter is refreshed, because rows were appended after a new
                        // header.
                        multiTypeAdapter.notifyDataSetChanged();
                    }
                } else {
                    view.showMessage(listApiResponseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any stream error switches to the error view and shows the throwable's message.
                view.showErrorView();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Unbinds any earlier connection, then binds SoundService with soundPaths in the intent. Once
     * connected, it stores the service, registers callbacks that map sound indexes back to rows,
     * and starts playback at position, a soundPaths index, only when play is true.
     */
    public void initSoundService(final int position, boolean play) {
        Log.d("voice", "MyReadVoiceRecommendFragmentPresenter initSoundService soundPaths:" + soundPaths);
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                if (iBinder != null) {
                    SoundService.MsgBinder msgBinder = (SoundService.MsgBinder) iBinder;
                    soundService = msgBinder.getService();
                    Log.d("voice", "MyReadVoiceRecommendFragmentPresenter initSoundService soundService:" + soundService);
                    // Start marks a row as playing, while completion and pause both mark it
                    // stopped. Each is posted to the handler so items and the adapter change on
                    // its thread.
                    soundService.setOnPlayCallback(new SoundService.OnPlayCallback() {
                        @Override
                        public void onStartPlay(final int i) {
                            Log.d("voice", "MyReadVoiceRecommendFragmentPresenter soundService onStartPlay position:" + i);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onStartPlayRefresh(i);
                                }
                            });
                        }

                        @Override
                        public void onCompletionPlay(final int i) {
                            Log.d("voice", "MyReadVoiceRecommendFragmentPresenter soundService onCompletionPlay position:" + i);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onPausePlayRefresh(i);
                                }
                            });
                        }

                        @Override
                        public void onPlaying(final int i, int i1, int i2) {
                            Log.d("voice", "MyReadVoiceRecommendFragmentPresenter soundService onPlaying position:" + i);
                        }

                        @Override
                        public void onPausePlay(final int i) {
                            Log.d("voice", "MyReadVoiceRecommendFragmentPresenter soundService onPausePlay position:" + i);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onPausePlayRefresh(i);
                                }
                            });
                        }
                    });
                    if (play) {
                        soundService.startPlay(position, soundPaths);
                    }
                } else {
                    Log.d("debug", "iBinder is null");
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d("voice", "onServiceDisconnected componentName:" + componentName);
            }
        };

        Intent intent = new Intent(context, SoundService.class);
        // The path list, a status value and a mode value travel as extras under these keys;
        // SoundService decides how they are read. BIND_AUTO_CREATE creates the service if it isn't
        // running.
        intent.putStringArrayListExtra("sound_path_list", soundPaths);
        intent.putExtra("sound_status", 0);
        intent.putExtra("sound_play_mode", 1);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Disposes every pending list request, drops the view and model, then releases playback and
     * unbinds. soundService is set to null before unBindService, so that call only unbinds.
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
        if (soundService != null) {
            soundService.releasePlay();
            soundService = null;
        }
        unBindService(context);
    }

    /**
     * Does nothing until the service has connected.
     */
    public void pauseMyReadVoice() {
        if (soundService != null) {
            soundService.pausePlay();
        }
    }

    public void playMyReadVoice(int position) {
        Log.d("voice", "MyReadVoiceRecommendFragmentPresenter playMyReadVoice position:" + position);
        // Nothing can play until at least one page has loaded.
        if (soundPaths.size() == 0) {
            return;
        }
        if (soundService == null) {
            // The adapter position counts every page header, so the soundPaths index is the number
            // of voice rows above it. The first call binds the service and plays once connected.
            initSoundService(toSoundIndex(position), true);
        } else {
            soundService.startPlay(toSoundIndex(position), soundPaths);
        }
    }
}

/*
 * Drives one page of a voice detail screen: it loads a voice's details, its audio list and its
 * comments into one list that a MultiTypeAdapter renders, and plays the voices through a bound
 * SoundService. In the online path row 0 of items is the voice header, row 1 the audio list and
 * row 2 the comment list. Playback callbacks, like and collect results and navigation change row 0
 * in place and then notify the adapter. Network calls run on the io scheduler, deliver on the main
 * thread and record their Disposable so onDestroyView can cancel them. Previous and next move
 * currentPlayPosition through the voice list the caller passed in, restart playback and reload the
 * detail for the new voice, while a separate VoiceLogManager player handles taps on audio list
 * entries.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.AudioList;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.model.bean.VoiceComment;
import com.valviria.booklibrarymvp.model.bean.VoiceCommentList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.voice.VoiceCollectControl;
import com.valviria.booklibrarymvp.voice.VoiceLogManager;
import com.valviria.booklibrarymvp.voice.VoicePlayCallBack;
import com.valviria.reader.utils.ReaderDialogUtil;
import com.valviria.zdbooklibrary.mvp.view.VoiceDetailView;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyReadVoiceDetailHeaderProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.VoiceDetailCommentListProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.VoiceDetailVoiceListProvider;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentReplyWriteFinishEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentRefreshEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailWriteCommentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.geometerplus.android.fbreader.zhidu.SoundService;
import org.greenrobot.eventbus.EventBus;

/**
 * Expected call order: construct, then getVoiceDetail (which also sets userId and audioList) and
 * initSoundService or playCurrent, then user actions, and onDestroyView last, since it nulls view
 * and model and disposes the recorded subscriptions.
 */
public class MyReadVoiceDetailFragmentPresenter {

    /**
     * Receives loading, content, error and dialog states plus messages; set to null in
     * onDestroyView after the recorded subscriptions are disposed.
     */
    private VoiceDetailView view;
    private Context context;
    /**
     * Created in the constructor over items and handed to the view; each change to items is
     * followed by notifyItemChanged or notifyDataSetChanged on it.
     */
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing rows for the adapter, mixed by type: MyReadVoice header at 0, AudioList at 1 and
     * VoiceCommentList after them. Much of the code casts items.get(0) to MyReadVoice, so row 0
     * has to be the header whenever those paths run.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Each Rx subscription made here adds itself in onSubscribe, and onDestroyView disposes all of
     * them so late responses do not reach a released view.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Caller-supplied list that previous and next navigate; its audioUrl values fill soundPaths in
     * the same order, so index i in both refers to the same voice.
     */
    private List<MyReadVoiceList.MyReadVoice> myReadVoices;
    private ReadActivityModel model;
    /**
     * Written only by getVoiceDetail; clickLikeComment, clickUnlikeComment, navigation and
     * playAudioList read this field, so it stays 0 until getVoiceDetail has run once.
     */
    private int userId;
    /**
     * Tracks the voice whose comments are shown; getVoiceDetail and getVoiceComment overwrite it,
     * and the comment refresh and write events carry it.
     */
    private long productId;
    /**
     * Page index of the hosting fragment; onDestroyView releases the sound service only when it is
     * 0 and otherwise just pauses, and playCurrent overwrites it.
     */
    private int fragmentPageIndex = 0;
    /**
     * Index into myReadVoices and soundPaths of the voice being played; it decides hasPrevious and
     * hasNext and is the start index passed to SoundService.startPlay.
     */
    private int currentPlayPosition = 0;
    /**
     * Index in items where comment operations look for the VoiceCommentList: 0 when comments load
     * at the top, 2 otherwise, after header and audio list. Each comment action checks instanceof
     * at this index before using it.
     */
    private int commentPosition = 2;
    /**
     * Audio URLs in myReadVoices order; sent to the service both as an intent extra and as the
     * list argument of startPlay.
     */
    private ArrayList<String> soundPaths = new ArrayList<>();
    /**
     * Filled in onServiceConnected from the binder; null until the bind completes, and set back to
     * null on page 0 in onDestroyView.
     */
    private SoundService soundService;
    /**
     * Kept so the same connection can be unbound later; unBindService sets it to null after
     * unbinding so a repeated call does not unbind twice.
     */
    private ServiceConnection serviceConnection;
    /**
     * Built from the header only on a successful online detail load; playAudioList and its
     * callbacks index into its audios, so they depend on that load having happened.
     */
    private AudioList audioList;
    /**
     * Created lazily by playAudioList for the audio list entries, separate from SoundService;
     * onDestroyView stops it if open and drops the reference.
     */
    private VoiceLogManager voiceLogManager;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built the
     * presenter. Service and player callbacks hand their adapter updates to it instead of touching
     * items on the callback thread.
     */
    private Handler handler = new Handler();
    /**
     * Index in audioList.getAudios() of the entry marked as playing, or -1 before the first
     * playStart; playAudioList compares a tapped position against it to choose between toggling
     * and switching.
     */
    private int itemplayposition = -1;

    /**
     * Records the page's state and builds the adapter but starts no loading or playback; the
     * caller follows up with getVoiceDetail and initSoundService or playCurrent.
     */
    public MyReadVoiceDetailFragmentPresenter(Context context, VoiceDetailView view, List<MyReadVoiceList.MyReadVoice> myReadVoices, int currentPlayPosition, int fragmentPageIndex, boolean loadCommentAtTop) {
        this.view = view;
        this.context = context;
        this.myReadVoices = myReadVoices;
        this.currentPlayPosition = currentPlayPosition;
        this.model = new ReadActivityModel(context);
        this.fragmentPageIndex = fragmentPageIndex;
        // Comment actions later read items.get(commentPosition), so this flag has to agree with
        // where the VoiceCommentList really ends up in items.
        if (loadCommentAtTop) {
            commentPosition = 0;
        } else {
            commentPosition = 2;
        }
        // A null myReadVoices leaves soundPaths empty; each entry's audioUrl is appended as is,
        // null included, keeping index parity with myReadVoices.
        if (myReadVoices != null) {
            for (MyReadVoiceList.MyReadVoice myReadVoice : myReadVoices) {
                Log.d("vdebug", "audio url:" + myReadVoice.audioUrl);
                this.soundPaths.add(myReadVoice.audioUrl);
            }
        }
        // One provider per row type; the adapter chooses a provider by the class of each item, so
        // the header, audio list and comment list rows render differently. Only the comment
        // provider receives loadCommentAtTop.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(MyReadVoiceList.MyReadVoice.class, new MyReadVoiceDetailHeaderProvider(this.fragmentPageIndex));
            multiTypeAdapter.register(AudioList.class, new VoiceDetailVoiceListProvider(this.fragmentPageIndex));
            multiTypeAdapter.register(VoiceCommentList.class, new VoiceDetailCommentListProvider(this.fragmentPageIndex, loadCommentAtTop));
        }
        // The adapter is given to the view while items is still empty; rows appear when
        // getVoiceDetail adds them and calls notifyDataSetChanged.
        view.setAdapter(multiTypeAdapter);
    }

    /**
     * Binds SoundService with the current soundPaths and, once connected, installs callbacks that
     * mirror play state into the header row. With isPlayAuto true it also starts playing at
     * currentPlayPosition; otherwise it only prepares the service for a later playCurrent.
     */
    public void initSoundService(boolean isPlayAuto) {
        Log.d("voice", "MyReadVoiceDetailFragmentPresenter initSoundService soundPaths:" + soundPaths + "  fragmentPageIndex:" + fragmentPageIndex);
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // A null binder leaves soundService null, so a later playCurrent takes the bind
                // path again instead of calling startPlay.
                if (iBinder != null) {
                    soundService = ((SoundService.MsgBinder) iBinder).getService();
                    Log.d("voice", "MyReadVoiceDetailFragmentPresenter initSoundService soundService:" + soundService + "  fragmentPageIndex:" + fragmentPageIndex);
                    if (soundService == null) {
                        return;
                    }
                    // Playback state lives on the header item: playState 1 on start and while
                    // playing, 0 on pause and completion, and onPlaying also copies the current
                    // and total durations for the progress display.
                    soundService.setOnPlayCallback(new SoundService.OnPlayCallback() {
                        @Override
                        public void onStartPlay(final int position) {
                            Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onStartPlay position:" + position + "  fragmentPageIndex:" + fragmentPageIndex);
                            // The update runs through the handler instead of inside the callback,
                            // so items and the adapter are changed on the handler's thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 1;
                                    // Row 0 is the header, so only that row is redrawn instead of
                                    // the whole list.
                                    if (multiTypeAdapter != null) {
                                        multiTypeAdapter.notifyItemChanged(0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPausePlay(final int position) {
                            Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onPausePlay position:" + position + "  fragmentPageIndex:" + fragmentPageIndex);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 0;
                                    if (multiTypeAdapter != null) {
                                        multiTypeAdapter.notifyItemChanged(0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPlaying(final int position, final int currentDuration, final int totalDuration) {
                            // Called repeatedly during playback; each call overwrites playTime and
                            // totalTime on the header and redraws row 0.
                            Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onPlaying position:" + position + "  fragmentPageIndex:" + fragmentPageIndex);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 1;
                                    ((MyReadVoiceList.MyReadVoice) items.get(0)).playTime = currentDuration;
                                    ((MyReadVoiceList.MyReadVoice) items.get(0)).totalTime = totalDuration;
                                    if (multiTypeAdapter != null) {
                                        multiTypeAdapter.notifyItemChanged(0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCompletionPlay(final int position) {
                            Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onCompletionPlay position:" + position + "  fragmentPageIndex:" + fragmentPageIndex);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 0;
                                    if (multiTypeAdapter != null) {
                                        multiTypeAdapter.notifyItemChanged(0);
                                    }
                                }
                            });
                        }
                    });
                    // Without auto play the connection still stores soundService and its
                    // callbacks, so a later playCurrent can call startPlay directly.
                    if (isPlayAuto) {
                        soundService.startPlay(currentPlayPosition, soundPaths);
                    }
                } else {
                    Log.d("debug", "MyReadVoiceDetailFragmentPresenter iBinder is null  fragmentPageIndex:" + fragmentPageIndex);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d("voice", "MyReadVoiceDetailFragmentPresenter onServiceDisconnected componentName:" + componentName + "  fragmentPageIndex:" + fragmentPageIndex);
            }
        };
        // The path list and two zero-valued settings travel as extras on the bind intent, in
        // addition to the list later passed to startPlay.
        Intent intent = new Intent(context, SoundService.class);
        Log.d("vdebug", "SOUND_PATH_LIST_EXTRA soundPaths:" + soundPaths + " size:" + soundPaths.size() + " [0]" + soundPaths.get(0));
        intent.putStringArrayListExtra("sound_path_list", soundPaths);
        intent.putExtra("sound_status", 0);
        intent.putExtra("sound_play_mode", 0);
        // BIND_AUTO_CREATE creates the service if it is not running; the result arrives
        // asynchronously in onServiceConnected, so soundService is still null when this method
        // returns.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Online, it loads the detail then the comments in one chained request; offline, it shows only
     * the cached header from myReadVoices. Both paths rebuild items from the start, so each call
     * replaces the previous voice's rows.
     */
    public void getVoiceDetail(final int userId, final long productId) {
        this.userId = userId;
        this.productId = productId;
        // The connectivity check chooses between the network chain and the cache view; no request
        // is made when it reports no connection.
        boolean isNetwork = AppInfoUtil.isThereInternetConnection(context);
        if (isNetwork) {
            view.showLoadingView();
            // The detail is fetched on io and handled on the main thread in doOnNext, which
            // rebuilds rows 0 and 1; the chain then switches back to io to fetch the comments.
            model.getMyReadVoiceDetail(userId, productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<ApiResponseBean<MyReadVoiceList.MyReadVoice>>() {
                @Override
                public void accept(ApiResponseBean<MyReadVoiceList.MyReadVoice> myReadVoiceApiResponseBean) throws Exception {
                    view.showContentView();
                    if (myReadVoiceApiResponseBean != null) {
                        if (myReadVoiceApiResponseBean.isSuccess()) {
                            MyReadVoiceList.MyReadVoice myReadVoice = myReadVoiceApiResponseBean.getData();
                            if (myReadVoice != null) {
                                // Clearing drops the previous header, audio list and comment list,
                                // so after this the list holds 0, then 2 rows until the comments
                                // arrive.
                                items.clear();
                                myReadVoice.productId = productId;
                                if (myReadVoices != null) {
                                    // Example with three voices: at position 0 hasPrevious is
                                    // false and hasNext true; at position 2 hasPrevious is true
                                    // and hasNext false because 2 >= 3 - 1; a single voice gets
                                    // both false.
                                    if (currentPlayPosition <= 0) {
                                        myReadVoice.hasPrevious = false;
                                    } else {
                                        myReadVoice.hasPrevious = true;
                                    }
                                    if (currentPlayPosition >= myReadVoices.size() - 1) {
                                        myReadVoice.hasNext = false;
                                    } else {
                                        myReadVoice.hasNext = true;
                                    }
                                } else {
                                    myReadVoice.hasPrevious = false;
                                    myReadVoice.hasNext = false;
                                }
                                // The audio list row shares the header's audios list and records
                                // both the voice owner's userId and the viewer's userId passed in.
                                audioList = new AudioList();
                                audioList.setUserName(myReadVoice.userName);
                                audioList.setUserId(myReadVoice.userId);
                                audioList.setViewMemberId(userId);
                                audioList.setAudios(myReadVoice.audios);
                                audioList.setHisVoiceCount(myReadVoice.hisVoiceCount);
                                // Header first and audio list second gives the row 0 and row 1
                                // layout that the casts and notifyItemChanged(0) and
                                // notifyItemChanged(1) calls depend on.
                                items.add(myReadVoice);
                                items.add(audioList);
                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            view.showMessage(myReadVoiceApiResponseBean.getMsg());
                        }
                    } else {
                        view.showMessage("服务器错误");
                    }
                }
            }).observeOn(Schedulers.io()).flatMap(new Function<ApiResponseBean<MyReadVoiceList.MyReadVoice>, Observable<ApiResponseBean<VoiceCommentList>>>() {
                @Override
                public Observable<ApiResponseBean<VoiceCommentList>> apply(ApiResponseBean<MyReadVoiceList.MyReadVoice> myReadVoiceApiResponseBean) throws Exception {
                    // The comment request is made for every detail response that reaches here,
                    // including a failed or empty one, because doOnNext only updates the UI and
                    // passes the response on.
                    return model.getVoiceComments(userId, productId);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<VoiceCommentList>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Recorded so onDestroyView can cancel the whole chain, detail and comment
                    // requests together.
                    disposables.add(d);
                }

                @Override
                public void onNext(ApiResponseBean<VoiceCommentList> voiceCommentListApiResponseBean) {
                    // Runs on the main thread after the comments request; a failure of either
                    // request skips this and goes to onError.
                    view.showContentView();
                    if (voiceCommentListApiResponseBean != null) {
                        if (voiceCommentListApiResponseBean.isSuccess()) {
                            VoiceCommentList voiceCommentList = voiceCommentListApiResponseBean.getData();
                            if (voiceCommentList != null) {
                                voiceCommentList.productId = productId;
                                if (voiceCommentList.getVoiceComments() != null) {
                                    List<VoiceComment> voiceComments = new ArrayList<>();
                                    // Each comment gets the productId and a myselef flag: 1 when
                                    // its author equals the userId passed in, 0 otherwise, e.g.
                                    // viewer 42 marks only comments whose userId is 42.
                                    for (VoiceComment voiceComment : voiceCommentList.getVoiceComments()) {
                                        voiceComment.productId = productId;
                                        if (voiceComment.userId == userId) {
                                            voiceComment.myselef = 1;
                                        } else {
                                            voiceComment.myselef = 0;
                                        }
                                        voiceComments.add(voiceComment);
                                    }
                                    voiceCommentList.setVoiceComments(voiceComments);
                                }
                                // Any older comment list row is removed before the new one is
                                // appended, so items holds at most one VoiceCommentList, after the
                                // header and audio list.
                                for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                                    if (iterator.next() instanceof VoiceCommentList) {
                                        iterator.remove();
                                    }
                                }
                                items.add(voiceCommentList);
                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            view.showMessage(voiceCommentListApiResponseBean.getMsg());
                        }
                    } else {
                        view.showMessage("服务器错误");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Either request failing switches the whole page to the error view, even if
                    // the detail rows were already shown.
                    view.showErrorView();
                    view.showMessage(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            //进入缓存
            view.enterCacheView();
            view.showContentView();
            // Offline, the header comes from the caller's list at currentPlayPosition instead of
            // the server, with its productId overwritten by the one requested.
            MyReadVoiceList.MyReadVoice myReadVoice = myReadVoices.get(currentPlayPosition);
            if (myReadVoice != null) {
                items.clear();
                myReadVoice.productId = productId;
                if (myReadVoices != null) {
                    if (currentPlayPosition <= 0) {
                        myReadVoice.hasPrevious = false;
                    } else {
                        myReadVoice.hasPrevious = true;
                    }
                    if (currentPlayPosition >= myReadVoices.size() - 1) {
                        myReadVoice.hasNext = false;
                    } else {
                        myReadVoice.hasNext = true;
                    }
                } else {
                    myReadVoice.hasPrevious = false;
                    myReadVoice.hasNext = false;
                }
                // Only the header row is added offline; there is no audio list or comment row, and
                // audioList keeps whatever value it had before.
                items.add(myReadVoice);
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Reloads only the comment row, without touching the header or audio list; the userId argument
     * decides the myselef flag but does not update the userId field.
     */
    public void getVoiceComment(final int userId, final long productId) {
        this.productId = productId;
        model.getVoiceComments(userId, productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<VoiceCommentList>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponseBean<VoiceCommentList> voiceCommentListApiResponseBean) {
                if (voiceCommentListApiResponseBean != null) {
                    if (voiceCommentListApiResponseBean.isSuccess()) {
                        VoiceCommentList voiceCommentList = voiceCommentListApiResponseBean.getData();
                        // The old comment row is removed before the null check, so a successful
                        // response with no data leaves the page with no comment row.
                        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                            Object object = iterator.next();
                            if (object instanceof VoiceCommentList) {
                                iterator.remove();
                            }
                        }
                        if (voiceCommentList != null) {
                            voiceCommentList.productId = productId;
                            if (voiceCommentList.getVoiceComments() != null) {
                                List<VoiceComment> voiceComments = new ArrayList<>();
                                for (VoiceComment voiceComment : voiceCommentList.getVoiceComments()) {
                                    voiceComment.productId = productId;
                                    if (voiceComment.userId == userId) {
                                        voiceComment.myselef = 1;
                                    } else {
                                        voiceComment.myselef = 0;
                                    }
                                    voiceComments.add(voiceComment);
                                }
                                voiceCommentList.setVoiceComments(voiceComments);
                            }
                            items.add(voiceCommentList);
                        }
                        // The notify runs even when no new row was added, so a removed comment row
                        // disappears from the screen.
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        view.showMessage(voiceCommentListApiResponseBean.getMsg());
                    }
                } else {
                    view.showMessage("服务器错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Opens the complaint popup for the comment at position, using that comment's commentId;
     * nothing happens when the comment row is missing or position is past the end.
     */
    public void showComplainDialog(Activity activity, int objectType, final int position, int fromType) {
        // commentPosition may point at a row of another type, e.g. when it is 0 and the header is
        // there; the instanceof check makes the method do nothing then.
        if (items.get(commentPosition) instanceof VoiceCommentList) {
            if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments() != null && ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().size() > position) {
                ReaderDialogUtil.makeComplainPopupWindow(activity, objectType, ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).commentId, fromType, "举报成功");
            }
        }
    }

    /**
     * Only posts an event with the current productId; whoever handles VoiceDetailWriteCommentEvent
     * opens the writer.
     */
    public void writeCommentByBottom() {
        EventBus.getDefault().post(new VoiceDetailWriteCommentEvent(productId, true));
    }

    /**
     * Deletes the comment at position on the server, then posts a refresh event and removes it
     * from the local list.
     */
    public void deleteVoiceComment(final int userId, final int position) {
        // The dialog is shown after the checks below, and only the request callbacks hide it.
        if (items.get(commentPosition) instanceof VoiceCommentList) {
            if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments() != null && ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().size() > position) {
                // The commentId is read before the request; the later local removal uses position
                // again, against the list that sits at commentPosition when the response arrives.
                final long commentId = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).commentId;
                view.showProgressDialog("正在加载……");
                model.deleteVoiceComment(userId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<Void> voiceApiResponseBean) {
                        view.hideProgressDialog();
                        if (voiceApiResponseBean != null) {
                            if (voiceApiResponseBean.isSuccess()) {
                                // The refresh event goes out before the local removal, then the
                                // whole list is redrawn since the comment row's contents changed.
                                EventBus.getDefault().post(new VoiceDetailCommentRefreshEvent(productId));
                                ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().remove(position);
                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                view.showMessage(voiceApiResponseBean.getMsg());
                            }
                        } else {
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressDialog();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Same flow as deleteVoiceComment one level down: finds the reply at replyPosition under the
     * comment at position, deletes it on the server, then removes it locally and posts a refresh
     * event.
     */
    public void deleteVoiceCommentReply(final int userId, final int position, final int replyPosition) {
        if (items.get(commentPosition) instanceof VoiceCommentList) {
            if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments() != null && ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().size() > position) {
                // Both indexes are bounds-checked against the current lists; if either is out of
                // range, no dialog is shown and no request is sent.
                if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).getReplies() != null && ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).getReplies().size() > replyPosition) {
                    final long replyId = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).getReplies().get(replyPosition).replyId;
                    view.showProgressDialog("正在加载……");
                    model.deleteVoiceCommentReply(userId, replyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ApiResponseBean<Void> voiceApiResponseBean) {
                            view.hideProgressDialog();
                            if (voiceApiResponseBean != null) {
                                if (voiceApiResponseBean.isSuccess()) {
                                    // As with comment deletion, the local removal indexes position
                                    // and replyPosition again at response time.
                                    EventBus.getDefault().post(new VoiceDetailCommentRefreshEvent(productId));
                                    ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).getReplies().remove(replyPosition);
                                    if (multiTypeAdapter != null) {
                                        multiTypeAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    view.showMessage(voiceApiResponseBean.getMsg());
                                }
                            } else {
                                view.showMessage("服务器错误");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            view.showMessage(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            view.hideProgressDialog();
                        }
                    });
                }

            }
        }

    }

    /**
     * Sends a reply to the comment at position, passing the comment's id and its author's userId
     * along with content and author. No local row is changed; the refresh event lets listeners
     * reload the comments.
     */
    public void submitVoiceCommentReply(final int userId, final int position, String content, long author) {
        if (items.get(commentPosition) instanceof VoiceCommentList) {
            if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments() != null && ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().size() > position) {
                // The comment object is captured up front, so the success path uses its productId
                // even if the comment row was replaced meanwhile.
                final VoiceComment comment = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position);
                view.showProgressDialog("加载中……");
                model.submitVoiceCommentReply(userId, comment.commentId, comment.userId, content, author).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<Void> voiceApiResponseBean) {
                        view.hideProgressDialog();
                        if (voiceApiResponseBean != null) {
                            if (voiceApiResponseBean.isSuccess()) {
                                // On success the refresh targets the captured comment's productId
                                // rather than the productId field, then the writer is told to
                                // finish and the reply view is hidden.
                                EventBus.getDefault().post(new VoiceDetailCommentRefreshEvent(comment.productId));
                                EventBus.getDefault().post(new VoiceCommentReplyWriteFinishEvent());
                                view.hideReplyVoiceCommentView();
                            } else {
                                EventBus.getDefault().post(new VoiceCommentReplyWriteFinishEvent());
                                view.showMessage(voiceApiResponseBean.getMsg());
                            }
                        } else {
                            EventBus.getDefault().post(new VoiceCommentReplyWriteFinishEvent());
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressDialog();
                        view.showMessage(e.getMessage());
                        EventBus.getDefault().post(new VoiceCommentReplyWriteFinishEvent());
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                        EventBus.getDefault().post(new VoiceCommentReplyWriteFinishEvent());
                    }
                });

            }
        }
    }

    /**
     * Toggles the like on the voice: operation 1 sends the unlike request, any other value sends a
     * like. Only a successful response changes hasLiked and likeCount on the header row.
     */
    public void clickLikeVoice(final int userId, long pid, int operation) {
        view.showProgressDialog("加载中……");
        // The caller passes the current hasLiked-style state, so 1 here means the voice is liked
        // and this tap removes the like.
        if (operation == 1) {
            model.unlikeVoice(userId, pid, 4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(ApiResponseBean<Void> voiceApiResponseBean) {
                    view.hideProgressDialog();
                    if (voiceApiResponseBean != null) {
                        if (voiceApiResponseBean.isSuccess()) {
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).hasLiked = 0;
                            // The count never goes below zero: likeCount 5 becomes 4, while 0
                            // stays 0 and only hasLiked changes.
                            if (((MyReadVoiceList.MyReadVoice) items.get(0)).likeCount > 0) {
                                ((MyReadVoiceList.MyReadVoice) items.get(0)).likeCount = ((MyReadVoiceList.MyReadVoice) items.get(0)).likeCount - 1;
                            }
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(0);
                            }
                        } else {
                            view.showMessage(voiceApiResponseBean.getMsg());
                        }
                    } else {
                        view.showMessage("服务器错误");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgressDialog();
                    view.showMessage(e.getMessage());
                }

                @Override
                public void onComplete() {
                    view.hideProgressDialog();
                }
            });
        } else {
            // On success hasLiked becomes 1 and likeCount rises by one, e.g. 4 to 5, and only row
            // 0 is redrawn.
            model.likeOrUnlikeVoice(userId, pid, 1, 4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(ApiResponseBean<Void> voiceApiResponseBean) {
                    view.hideProgressDialog();
                    if (voiceApiResponseBean != null) {
                        if (voiceApiResponseBean.isSuccess()) {
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).hasLiked = 1;
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).likeCount = ((MyReadVoiceList.MyReadVoice) items.get(0)).likeCount + 1;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(0);
                            }
                        } else {
                            view.showMessage(voiceApiResponseBean.getMsg());
                        }
                    } else {
                        view.showMessage("服务器错误");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgressDialog();
                    view.showMessage(e.getMessage());
                }

                @Override
                public void onComplete() {
                    view.hideProgressDialog();
                }
            });
        }
    }

    /**
     * Toggles collection through VoiceCollectControl instead of the model: collectFlag 1 cancels,
     * anything else collects. Only a successful result changes hasCollect and collectCount on the
     * header.
     */
    public void clickCollectVoice(final int userId, final long pid, int collectFlag) {
        view.showProgressDialog("正在加载……");
        if (collectFlag == 1) {
            //取消收藏
            new VoiceCollectControl(context).cancelCollectVoice(userId, pid, new VoiceCollectControl.VoiceCollectControlListener() {
                @Override
                public void onNext(boolean success, String message) {
                    view.hideProgressDialog();
                    // hasCollect becomes 0 and collectCount drops by one, e.g. 3 to 2; this path
                    // has no zero check, unlike the like counter.
                    if (success) {
                        ((MyReadVoiceList.MyReadVoice) items.get(0)).hasCollect = 0;
                        ((MyReadVoiceList.MyReadVoice) items.get(0)).collectCount = ((MyReadVoiceList.MyReadVoice) items.get(0)).collectCount - 1;
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyItemChanged(0);
                        }
                    } else {
                        view.showMessage(message);
                    }
                }

                @Override
                public void onError() {
                    view.hideProgressDialog();
                }

                @Override
                public void onComplete() {
                    view.hideProgressDialog();
                }
            });
        } else {
            //收藏
            new VoiceCollectControl(context).collectVoice(userId, pid, new VoiceCollectControl.VoiceCollectControlListener() {
                @Override
                public void onNext(boolean success, String message) {
                    view.hideProgressDialog();
                    // hasCollect becomes 1 and collectCount rises by one, e.g. 2 to 3, then only
                    // row 0 is redrawn.
                    if (success) {
                        ((MyReadVoiceList.MyReadVoice) items.get(0)).hasCollect = 1;
                        ((MyReadVoiceList.MyReadVoice) items.get(0)).collectCount = ((MyReadVoiceList.MyReadVoice) items.get(0)).collectCount + 1;
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyItemChanged(0);
                        }
                    } else {
                        view.showMessage(message);
                    }
                }

                @Override
                public void onError() {
                    view.hideProgressDialog();
                }

                @Override
                public void onComplete() {
                    view.hideProgressDialog();
                }
            });
        }
    }

    /**
     * Likes the comment at position and updates its like and dislike state locally on success.
     */
    public void clickLikeComment(final int position) {
        if (items.get(commentPosition) instanceof VoiceCommentList) {
            if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments() != null && ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().size() > position) {
                long commentId = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).commentId;
                view.showProgressDialog("加载中……");
                // The acting user is the userId field set by getVoiceDetail, not a parameter, so
                // the same user as the detail load is used.
                model.likeOrUnlikeVoice(userId, commentId, 1, 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<Void> voiceApiResponseBean) {
                        view.hideProgressDialog();
                        if (voiceApiResponseBean != null) {
                            if (voiceApiResponseBean.isSuccess()) {
                                // Example: likeCount 3, unLikeCount 1, unliked 1 becomes liked 1,
                                // likeCount 4, unliked 0, unLikeCount 0, since a like replaces a
                                // dislike.
                                EventBus.getDefault().post(new VoiceDetailCommentRefreshEvent(productId));
                                ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).liked = 1;
                                ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).likeCount = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).likeCount + 1;
                                ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).unliked = 0;
                                // The decrement is guarded so unLikeCount 0 stays 0 instead of
                                // going negative.
                                if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).unLikeCount > 0) {
                                    ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).unLikeCount = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).unLikeCount - 1;
                                }

                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                view.showMessage(voiceApiResponseBean.getMsg());
                            }
                        } else {
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressDialog();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Mirror of clickLikeComment: sends -1 instead of 1, then sets unliked and clears liked on
     * success.
     */
    public void clickUnlikeComment(final int position) {
        if (items.get(commentPosition) instanceof VoiceCommentList) {
            if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments() != null && ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().size() > position) {
                long commentId = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).commentId;
                view.showProgressDialog("加载中……");
                model.likeOrUnlikeVoice(userId, commentId, -1, 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBean<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBean<Void> voiceApiResponseBean) {
                        view.hideProgressDialog();
                        if (voiceApiResponseBean != null) {
                            if (voiceApiResponseBean.isSuccess()) {
                                EventBus.getDefault().post(new VoiceDetailCommentRefreshEvent(productId));
                                ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).liked = 0;
                                // Example: likeCount 4, unLikeCount 0, liked 1 becomes liked 0,
                                // likeCount 3, unliked 1, unLikeCount 1; a likeCount of 0 is left
                                // at 0.
                                if (((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).likeCount > 0) {
                                    ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).likeCount = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).likeCount - 1;
                                }
                                ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).unliked = 1;
                                ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).unLikeCount = ((VoiceCommentList) items.get(commentPosition)).getVoiceComments().get(position).unLikeCount + 1;

                                if (multiTypeAdapter != null) {
                                    multiTypeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                view.showMessage(voiceApiResponseBean.getMsg());
                            }
                        } else {
                            view.showMessage("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressDialog();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
            }
        }
    }

    //上一个
    public void playPrevious(int fragmentPageIndex) {
        // Moving back is allowed only above index 0; at 0 the position is just held at 0 and
        // nothing is played or loaded.
        if (currentPlayPosition > 0) {
            currentPlayPosition--;
            // Playback restarts at the new index first, then the buttons are refreshed on the
            // header still in row 0, then the new voice's detail replaces the rows.
            playCurrent(fragmentPageIndex);
            refreshPreviousAndNextButton();
            if (myReadVoices != null) {
                MyReadVoiceList.MyReadVoice myReadVoice = myReadVoices.get(currentPlayPosition);
                // The detail reload uses the productId of the list entry at the new index and the
                // userId from the last getVoiceDetail call.
                getVoiceDetail(this.userId, myReadVoice.productId);
            }
        } else {
            // Setting the position to 0 also clamps a negative value back into range.
            currentPlayPosition = 0;
        }
    }

    /**
     * Recomputes hasPrevious and hasNext on the current header with the rule used in
     * getVoiceDetail and redraws only row 0; row 0 must hold a MyReadVoice.
     */
    public void refreshPreviousAndNextButton() {
        if (myReadVoices != null) {
            if (currentPlayPosition <= 0) {
                ((MyReadVoiceList.MyReadVoice) items.get(0)).hasPrevious = false;
            } else {
                ((MyReadVoiceList.MyReadVoice) items.get(0)).hasPrevious = true;
            }
            // With five voices the last index is 4, so hasNext is false only once
            // currentPlayPosition is 4 or more.
            if (currentPlayPosition >= myReadVoices.size() - 1) {
                ((MyReadVoiceList.MyReadVoice) items.get(0)).hasNext = false;
            } else {
                ((MyReadVoiceList.MyReadVoice) items.get(0)).hasNext = true;
            }
        } else {
            ((MyReadVoiceList.MyReadVoice) items.get(0)).hasPrevious = false;
            ((MyReadVoiceList.MyReadVoice) items.get(0)).hasNext = false;
        }
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyItemChanged(0);
        }
    }

    //下一个
    public void playNext(int fragmentPageIndex) {
        // Advances while below the last index, e.g. with four voices from 0 up to 3; at the end it
        // clamps to size - 1 and does nothing else.
        if (currentPlayPosition < myReadVoices.size() - 1) {
            currentPlayPosition++;
            playCurrent(fragmentPageIndex);
            refreshPreviousAndNextButton();
            if (myReadVoices != null) {
                MyReadVoiceList.MyReadVoice myReadVoice = myReadVoices.get(currentPlayPosition);
                getVoiceDetail(this.userId, myReadVoice.productId);
            }
        } else {
            // Clamping here also pulls an index past the end back to the last voice.
            currentPlayPosition = myReadVoices.size() - 1;
        }
    }

    //播放已启动服务时
    public void playCurrent(int fragmentPageIndex) {
        // The page index passed in replaces the stored one, which changes how onDestroyView treats
        // the service for this presenter.
        this.fragmentPageIndex = fragmentPageIndex;
        Log.d("debug", "MyReadVoiceDetailFragmentPresenter playCurrent:" + this.fragmentPageIndex + " soundService:" + soundService + " currentPlayPosition:" + currentPlayPosition);
        // With no service yet, this binds one and starts playback once it connects. Otherwise it
        // plays immediately and installs callbacks identical to those in initSoundService.
        // A binding still pending is unbound before binding again.
        if (soundService == null) {
            if (serviceConnection != null) {
                context.unbindService(serviceConnection);
            }
            initSoundService(true);
        } else {
            // startPlay is called before the callbacks are replaced, so callbacks fired at once by
            // startPlay go to whatever callback was installed earlier.
            soundService.startPlay(currentPlayPosition, soundPaths);
            soundService.setOnPlayCallback(new SoundService.OnPlayCallback() {
                @Override
                public void onStartPlay(final int position) {
                    Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onStartPlay position:" + position + "  fragmentPageIndex:" + MyReadVoiceDetailFragmentPresenter.this.fragmentPageIndex + " currentPlayPosition:" + currentPlayPosition);
                    // Same handler hand-off and row 0 updates as in initSoundService; the logs add
                    // currentPlayPosition to show which voice the callback belongs to.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 1;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(0);
                            }
                        }
                    });
                }

                @Override
                public void onPausePlay(final int position) {
                    Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onPausePlay position:" + position + "  fragmentPageIndex:" + MyReadVoiceDetailFragmentPresenter.this.fragmentPageIndex + " currentPlayPosition:" + currentPlayPosition);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 0;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(0);
                            }
                        }
                    });
                }

                @Override
                public void onPlaying(final int position, final int currentDuration, final int totalDuration) {
                    Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onPlaying position:" + position + "  fragmentPageIndex:" + MyReadVoiceDetailFragmentPresenter.this.fragmentPageIndex + " currentPlayPosition:" + currentPlayPosition);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 1;
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).playTime = currentDuration;
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).totalTime = totalDuration;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(0);
                            }
                        }
                    });
                }

                @Override
                public void onCompletionPlay(final int position) {
                    Log.d("voice", "MyReadVoiceDetailFragmentPresenter soundService onCompletionPlay position:" + position + "  fragmentPageIndex:" + MyReadVoiceDetailFragmentPresenter.this.fragmentPageIndex + " currentPlayPosition:" + currentPlayPosition);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((MyReadVoiceList.MyReadVoice) items.get(0)).playState = 0;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(0);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Pauses only when a service is bound; before onServiceConnected has run this does nothing.
     */
    public void pauseMyReadVoice() {
        if (soundService != null) {
            soundService.pausePlay();
        }
    }

    /**
     * Releases the player, then unbinds; it takes the Context to unbind with, which should be the
     * one that did the bind.
     */
    public void unBindService(Context context) {
        Log.d("debug", "MyReadVoiceListPagerFragmentPresenter unBindService  fragmentPageIndex:" + fragmentPageIndex);
        if (soundService != null) {
            // releasePlay runs before the unbind while the binder reference is still usable;
            // soundService itself is not cleared here.
            soundService.releasePlay();
        }
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            // Clearing the connection lets playCurrent and a second unBindService skip the unbind
            // instead of repeating it.
            serviceConnection = null;
        }
    }

    /**
     * Tears down the page: page 0 releases and unbinds the service, other pages only pause it;
     * then the audio list player is stopped, subscriptions are disposed and view and model are
     * dropped.
     */
    public void onDestroyView() {
        // Only page 0 owns the service lifetime; other pages leave the binding in place so page 0
        // can release it later.
        if (fragmentPageIndex == 0) {
            //解绑服务
            if (soundService != null) {
                soundService.releasePlay();
                soundService = null;
            }
            unBindService(context);
        } else {
            // Pausing keeps the binding and soundService, so playback can resume through
            // playCurrent.
            if (soundService != null) {
                soundService.pausePlay();
            }
        }
        // The audio list player is stopped only if it reports being open, then the reference is
        // dropped so a later playAudioList builds a new one.
        if (voiceLogManager != null) {
            if (voiceLogManager.getVoiceManager().isOpen()) {
                voiceLogManager.getVoiceManager().stopPlay();
            }
            voiceLogManager = null;
        }
        // Disposing before view is nulled stops the observers' onNext and onError from running
        // later with a null view.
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

    //播放音频列表中的语音，同一条再次点击则继续或暂停
    public void playAudioList(final int position) {
        // Plays the tapped entry of the audio list, or toggles pause if it is the entry already
        // playing. The VoiceLogManager is fetched once per presenter with the userId field.
        if (voiceLogManager == null) {
            voiceLogManager = VoiceLogManager.getVoiceLogManager(context, userId);
        }
        // The listener is replaced on each tap; its callbacks capture this call's position, which
        // playStart uses as the new playing index.
        voiceLogManager.getVoiceManager().setVoicePlayListener(new VoicePlayCallBack() {
            @Override
            public void voiceTotalLength(long time, String path) {

            }

            @Override
            public void playDoing(long time, String path) {
                Log.d("voice", "playDoing:" + path);
            }

            @Override
            public void playFinish() {
                Log.d("voice", "playFinish:" + itemplayposition);
                if (itemplayposition != -1) {
                    // The index is copied before posting so the runnable clears the entry that was
                    // playing when the callback fired, even if itemplayposition changes before it
                    // runs.
                    final int cacheitemplayposition = itemplayposition;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            audioList.getAudios().get(cacheitemplayposition).playState = 0;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(1);
                            }
                        }
                    });

                }
            }

            @Override
            public void playPause() {
                if (itemplayposition != -1) {
                    final int cacheitemplayposition = itemplayposition;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            audioList.getAudios().get(cacheitemplayposition).playState = 0;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(1);
                            }
                        }
                    });
                }
            }

            @Override
            public void playStart() {
                // On a new start the previously marked entry is reset to 0 first; it is set to 0,
                // not 1, because the new entry gets 1 below.
                if (itemplayposition != -1) {
                    final int cacheitemplayposition = itemplayposition;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            audioList.getAudios().get(cacheitemplayposition).playState = 0;
                            if (multiTypeAdapter != null) {
                                multiTypeAdapter.notifyItemChanged(1);
                            }
                        }
                    });

                }
                // Example: entry 2 was playing and entry 4 is tapped; entry 2 is reset to 0,
                // itemplayposition becomes 4, and the post below marks entry 4 with playState 1
                // and redraws row 1.
                itemplayposition = position;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runnable reads the field at run time rather than a cached copy, so
                        // it marks whatever index is current when it runs.
                        audioList.getAudios().get(itemplayposition).playState = 1;
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyItemChanged(1);
                        }
                    }
                });


            }
        });
        // While something is playing or paused: another entry stops the current audio and starts
        // that entry's URL, and the same entry toggles continue or pause. Example: entry 3
        // playing, tapping 3 pauses it and tapping 3 again resumes it.
        if (voiceLogManager.getVoiceManager().isPlaying() || voiceLogManager.getVoiceManager().isPause()) {
            if (position != itemplayposition) {
                voiceLogManager.getVoiceManager().stopPlay();
                voiceLogManager.startPlayByUrl(audioList.getAudios().get(position).audioUrl, audioList.getAudios().get(position).productId);
            } else {
                voiceLogManager.getVoiceManager().continueOrPausePlay();
            }

        } else {
            // With nothing playing or paused, the entry starts fresh from its URL; playStart then
            // records its index in itemplayposition.
            voiceLogManager.startPlayByUrl(audioList.getAudios().get(position).audioUrl, audioList.getAudios().get(position).productId);
        }
    }
}

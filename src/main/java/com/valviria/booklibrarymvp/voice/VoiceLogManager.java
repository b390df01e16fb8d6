/*
 * Plays a voice clip through VoiceManager and reports a browse record for that clip to the server
 * for the stored user. A single shared instance is created lazily and tied to the user id passed
 * first.
 */
package com.valviria.booklibrarymvp.voice;

import android.content.Context;

import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VoiceLogManager {
    private VoiceManager voiceManager;
    /**
     * Created by the first getVoiceLogManager call; later calls return it unchanged, ignoring
     * their Context and UserId.
     */
    private static VoiceLogManager sVoiceLogManager;
    private int mUserId;

    public VoiceLogManager(Context context, int UserId) {
        voiceManager = VoiceManager.getInstance(context, UserId);
        mUserId = UserId;
    }

    public static VoiceLogManager getVoiceLogManager(Context ctx, int UserId) {
        if (sVoiceLogManager == null) {
            sVoiceLogManager = new VoiceLogManager(ctx, UserId);
        }
        return sVoiceLogManager;
    }

    public VoiceManager getVoiceManager() {
        return voiceManager;
    }

    /**
     * Playback is started first and the browse record is then sent on an IO thread; the record's
     * result never affects playback.
     */
    public void startPlayByUrl(String url, final long voiceID) {
        voiceManager.startPlayByUrl(url);

        new ReadActivityModel(voiceManager.getContext()).AddBrowseRecord(mUserId, voiceID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<Void>>() {
                               @Override
                               public void accept(ApiResponseBean<Void> apiResponseBean) throws Exception {

                               }
                           }, new Consumer<Throwable>() {
                               // An error consumer is supplied, even an empty one, so a failed
                               // record request is not passed to RxJava's global error handler as
                               // an unhandled error.
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }

                           }

                );

    }

}

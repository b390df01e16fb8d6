/*
 * Collects or uncollects an audio item on the server and, after either succeeds, pulls the user's
 * whole collected-audio list, stores it in the local voice database and queues downloads for any
 * audio not yet on disk. Both collect calls run on an IO thread and report back on the main thread
 * through a VoiceCollectControlListener, so their boolean return carries no outcome. The sync step
 * uses a plain Retrofit callback rather than RxJava, parses the generic response wrapper, and acts
 * only when its retCode is 0. Downloaded files are named by the lowercase MD5 of their URL, which
 * is also how files already on disk are recognised and skipped.
 */
package com.valviria.booklibrarymvp.voice;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.database.VoiceCollectDatabase;
import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.MyCollectAudioDownloadModel;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.model.service.ApiRxJava;
import com.valviria.zdbooklibrary.common.Config;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.SecurityUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收藏语音的工具类
 */

public class VoiceCollectControl {

    /**
     * Used to build the request model, read and write the preference flag, and open the voice
     * database.
     */
    private Context context;
    private ApiRxJava api;
    private Api retrofitApi;

    /**
     * Builds both service proxies up front, so one instance can serve many collect, cancel and
     * sync calls.
     */
    public VoiceCollectControl(Context context) {
        this.context = context;
        this.api = ApiManager.create(ApiRxJava.class);
        this.retrofitApi = ApiManager.create(Api.class);
    }

    /**
     * Sends the uncollect request for item id and returns at once; the outcome reaches the
     * listener on the main thread, and a successful one also triggers a full resync for UserId.
     */
    public boolean cancelCollectVoice(final int UserId, long id, final VoiceCollectControlListener listener) {
        ReadActivityModel readActivityModel=new ReadActivityModel(context);

        // subscribeOn runs the request off the main thread, while observeOn moves every listener
        // callback back onto it so UI code can use them directly.
        readActivityModel.cancelCollectVoice(UserId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<Void>>() {


                    // The Disposable is not kept, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponseBean<Void> value) {
                        // Three outcomes: success yields (true, empty message); a failed response
                        // passes on the server's message; a null body yields a fixed server-error
                        // message.
                        if(value!=null) {
                            if (value.isSuccess()) {
                                listener.onNext(true, "");
                                // Runs after the listener is told, so the UI updates without
                                // waiting for the list download.
                                syncVoiceFromServer(UserId);
                            } else {
                               listener.onNext(false,value.getMsg());
                            }
                        } else{
                            listener.onNext(false, "服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors reach the listener without the Throwable, and
                        // under RxJava rules onComplete will not follow.
                        listener.onError();

                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }
                });


        return true;


    }

    /**
     * Same flow as cancelCollectVoice but adds item id to the user's collection; the returned true
     * only means the request was started.
     */
    public boolean collectVoice(final int UserId, long id, final VoiceCollectControlListener listener){
        ReadActivityModel readActivityModel=new ReadActivityModel(context);

        readActivityModel.collectVoice(UserId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<Void>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponseBean<Void> value) {
                        if(value!=null) {
                            if (value.isSuccess()) {
                                listener.onNext(true, "");

                                // Fetches the full collected list again rather than adding one
                                // entry locally, so the new item reaches the database and download
                                // queue through the same path as every other.
                                syncVoiceFromServer(UserId);
                            } else {
                                listener.onNext(false,value.getMsg());
                            }
                        } else{
                            listener.onNext(false, "服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        listener.onError();
                    }

                    @Override
                    public void onComplete() {

                        listener.onComplete();
                    }
                });



        return true;
    }

    /**
     * Fetches the user's collected audio list, stores it locally and starts downloads for entries
     * whose file is missing; it returns before any of this happens, and only a successful HTTP
     * status with retCode 0 leads to any change.
     */
    public void syncVoiceFromServer(int UserId) {
        retrofitApi.MyCollectAudioDownload("MyCollectAudioDownload", UserId,"android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body, so it is read once here and parsed into the
                        // generic wrapper; its data field is then re-serialised below to parse the
                        // specific model.
                        final ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            // The flag goes from 0 to 1 on the first successful sync and stays 1
                            // afterwards.
                            if (BLUtils.getIntValue(context, "has_download_collect_voice", 0) == 0) {
                                BLUtils.setIntValue(context, "has_download_collect_voice", 1);
                            }

                            MyCollectAudioDownloadModel myCollectAudioDownloadModel = JsonUtil.fromJson(apiResponse.data.toString(), MyCollectAudioDownloadModel.class);
                            // The whole parsed model is handed to the database before any download
                            // starts, so entries are stored even if their audio is never fetched.
                            VoiceCollectDatabase.getInstance(context).StoreAllData(myCollectAudioDownloadModel);
                            Log.d("down", "json:" + apiResponse.data.toString());

                            //自动下载语音
                            OkDownload.getInstance().setFolder(Config.VOICE_SAVE_PATH);

                            // Example: a list of three entries, one with an empty audioUrl and one
                            // whose file already exists, starts exactly one download.
                            for (int i = 0; i < myCollectAudioDownloadModel.DetailList.size(); i++) {
                                MyReadVoiceList.MyReadVoice myReadVoice = myCollectAudioDownloadModel.DetailList.get(i);

                                if (myReadVoice.audioUrl == null || myReadVoice.audioUrl.length() <= 0) {
                                    continue;
                                }
                                // The lowercase MD5 of the URL is both the stored file name and
                                // the key for the existence check, so the same URL always maps to
                                // the same file.
                                String fileName = SecurityUtil.getLowerMD5(myReadVoice.audioUrl);

                                File file = new File(Config.VOICE_SAVE_PATH + fileName);
                                // Skipping existing files stops each resync from downloading the
                                // same audio again.
                                if (file.exists()) {
                                    Log.d("down", "file " + fileName + " exist, no need to download");
                                    continue;
                                }
                                GetRequest<File> request = OkGo.get(myReadVoice.audioUrl);
                                // The URL serves as the task tag; the file name and the extra
                                // value "voice" are set and saved before start so the stored task
                                // carries them.
                                DownloadTask task = OkDownload.request(myReadVoice.audioUrl, request);
                                Log.d("down", "filename:" + fileName);
                                task.fileName(fileName).extra1("voice").save();
                                task.start();
                            }
                        }
                    } catch (IOException e) {
                        // A failed body read is only printed; no database write or download
                        // happens for this sync.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Results of collect and cancel requests, always delivered on the main thread.
     */
    public interface VoiceCollectControlListener{
        /**
         * 收藏或取消收藏语音的结果
         *
         * @param success
         */
        void onNext(boolean success,String msg);


        /**
         * Called when the request fails; no error details are passed.
         */
        void onError();
        /**
         * Called after onNext when the request stream ends normally.
         */
        void onComplete();
    }


}

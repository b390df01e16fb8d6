/*
 * Requests an upload token for a recorded audio. GetUploadVoiceToken sends the "UploadAudio"
 * action and turns the response envelope into the Observable's outcome: it emits the Qiniu bean on
 * success, and otherwise signals an error with the server's message or a fixed text. The
 * no-argument constructor takes no Context and only builds the api object.
 */
package com.valviria.booklibrarymvp.model;

import android.content.Context;

import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Qiniu;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.model.service.ApiRxJava;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * ClassName:VoiceModel
 * Function：声音业务逻辑处理
 */

public class VoiceModel {

    private Context context;
    private ApiRxJava api;

    public VoiceModel() {
        api = ApiManager.create(ApiRxJava.class);
    }

    /**
     * 获取上传声音7牛TOken
     * @param userId
     * @param type
     * @param fileName
     * @param paragraphID
     * @param bookID
     * @param batchId
     * @param chapterId
     */
    public Observable<ApiResponseBean<Qiniu>> GetUploadVoiceToken(int userId, int type, int paragraphID, String fileName, int bookID, String batchId, int chapterId) {
        // The api receives the arguments in a different order from this method's parameters:
        // userId, "android", batchId, type, chapterId, paragraphID, a literal 0, fileName, bookID.
        // For example, GetUploadVoiceToken(5, 1, 12, "a.mp3", 300, "b1", 7) sends 5, "android",
        // "b1", 1, 7, 12, 0, "a.mp3", 300.
        return api.UploadAudio("UploadAudio", userId,"android",batchId,type,chapterId,paragraphID,0,fileName,bookID)
                .flatMap(new Function<ApiResponseBean<Qiniu>, ObservableSource<ApiResponseBean<Qiniu>>>() {
                    @Override
                    public ObservableSource<ApiResponseBean<Qiniu>> apply(final ApiResponseBean<Qiniu> qiniuApiResponseBean) throws Exception {
                        // flatMap subscribes to this inner source once for each response, so the
                        // check below runs once per response.
                        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<Qiniu>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ApiResponseBean<Qiniu>> emitter) throws Exception {
                                if (qiniuApiResponseBean != null) {
                                    // Only a successful bean is emitted, followed at once by
                                    // onComplete; a failure skips onNext and goes straight to
                                    // onError with getMsg().
                                    if (qiniuApiResponseBean.isSuccess()) {
                                        emitter.onNext(qiniuApiResponseBean);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable(qiniuApiResponseBean.getMsg()));
                                    }
                                } else {
                                    // A null bean has no message to read, so the error carries a
                                    // fixed text instead.
                                    emitter.onError(new Throwable("服务端错误"));
                                }
                            }
                        });
                    }
                });
    }
}

/*
 * Serves the current user: it reads a cached User from the local database through DBUserUtil, and
 * calls the server to change a password, get an upload token for an image, and load a personal
 * home page. The two calls that use flatMap turn the server's envelope into the Observable's
 * outcome. A successful bean is emitted and the stream completes; a failed bean becomes an error
 * carrying its message; a null bean becomes an error with a fixed text. getPersonalHomePage
 * returns the response without that step.
 */
package com.valviria.booklibrarymvp.model;

import android.content.Context;

import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.PersonalHomePage;
import com.valviria.booklibrarymvp.model.bean.Qiniu;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.model.service.ApiRxJava;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * ClassName: UserModel
 * Function: 当前用户业务逻辑处理
 */

public class UserModel {
    private Context context;
    private ApiRxJava api;

    public UserModel(Context context) {
        this.context = context;
        api = ApiManager.create(ApiRxJava.class);
    }

    /**
     * 1、从本地获取用户内容部分
     *
     * @param userId
     */
    public User getUserFromCache(int userId) {
        // This call is synchronous: it reads the local store on the calling thread and makes no
        // network request. What comes back for an unknown userId depends on DBUserUtil.
        return DBUserUtil.getInstance(context).getUserInfoById(userId);
    }

    /**
     * 2.修改粉丝密码接口
     *
     * @param UserID
     * @param OldPassword
     * @param PasswordA
     * @param PasswordB
     */
    public Observable<ApiResponseBean<Void>> changeFansPassword(int UserID, String OldPassword, String PasswordA, String PasswordB) {
        // The old password and both new entries go through exactly as given; this method does not
        // compare PasswordA with PasswordB.
        return api.changeFansPassword("ChangeFansPassword", UserID, OldPassword, PasswordA, PasswordB,"android")
                .flatMap(new Function<ApiResponseBean<Void>, ObservableSource<ApiResponseBean<Void>>>() {

                    @Override
                    public ObservableSource<ApiResponseBean<Void>> apply(final ApiResponseBean<Void> apiResponseBean) throws Exception {
                        // Observable.create runs the check below when flatMap subscribes to this
                        // inner source, which happens once for each response the api emits.
                        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<Void>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ApiResponseBean<Void>> emitter) throws Exception {
                                if (apiResponseBean != null) {
                                    // A failed response never reaches onNext, so a subscriber sees
                                    // it only in onError, with getMsg() as the Throwable's
                                    // message.
                                    if (apiResponseBean.isSuccess()) {
                                        emitter.onNext(apiResponseBean);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable(apiResponseBean.getMsg()));
                                    }
                                } else {
                                    // A null bean has no getMsg() to call, so a fixed text is used
                                    // instead.
                                    emitter.onError(new Throwable("服务端错误"));
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 4、上传图片，获取7牛token
     *
     * @param UserID
     * @param type     1-用户 2-图书
     * @param fileName
     */
    public Observable<ApiResponseBean<Qiniu>> getHeaderUrlQiniuToken(int UserID, String fileName, String type) {
        // The arguments are reordered here: this method takes fileName before type, but the api
        // receives type before fileName.
        return api.updateUserInfo("UpdateUserInfo", UserID, type, fileName,"android")
                .flatMap(new Function<ApiResponseBean<Qiniu>, ObservableSource<ApiResponseBean<Qiniu>>>() {

                    @Override
                    public ObservableSource<ApiResponseBean<Qiniu>> apply(final ApiResponseBean<Qiniu> qiniuApiResponseBean) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<ApiResponseBean<Qiniu>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ApiResponseBean<Qiniu>> emitter) throws Exception {
                                // This is the same envelope check as in changeFansPassword; the
                                // Qiniu bean reaches the subscriber only when isSuccess() is true.
                                if (qiniuApiResponseBean != null) {
                                    if (qiniuApiResponseBean.isSuccess()) {
                                        emitter.onNext(qiniuApiResponseBean);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable(qiniuApiResponseBean.getMsg()));
                                    }
                                } else {
                                    emitter.onError(new Throwable("服务端错误"));
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 获取个人主页接口
     * @param userId
     * @param displayNum
     */
    public Observable<ApiResponseBean<PersonalHomePage>> getPersonalHomePage(int userId, int displayNum) {
        // Unlike the two calls above, no envelope check is applied, so the bean passes through
        // exactly as the api emits it.
        return api.getPersonalHomePage("HisVoice", userId, displayNum,"android");
    }
}

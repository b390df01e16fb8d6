/*
 * Drives the edit-profile screen: it shows the cached user, tracks whether the nickname or avatar
 * was edited, and commits the changes. getUser must run first, because it fills user and the old
 * header URL and nickname that the other methods compare against. Committing asks UserModel for a
 * token using the nickname and the avatar file name. With no token, the edited user is saved to
 * the local database at once. With a token, the compressed image is uploaded and its returned URL
 * is stored before saving. Both save paths post UserInfomationChangeEvent and close the screen.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.valviria.booklibrarymvp.model.UrlModel;
import com.valviria.booklibrarymvp.model.UserModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Qiniu;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.photopicker.SelectModel;
import com.valviria.booklibrarymvp.photopicker.intent.PhotoPickerIntent;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.QiniuUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.mvp.view.MyInformationView;
import com.valviria.zdbooklibrary.ui.event.UserInfomationChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class MyInformationPresenter {
    private User user;
    private boolean headerChanged = false;
    private boolean nickChanged = false;
    private String headerName;
    private String oldHeaderUrl;
    private String oldNickName;
    private UserModel model;
    private MyInformationView view;
    private Context context;

    public MyInformationPresenter(Context context, MyInformationView view) {
        this.view = view;
        this.context = context;
        model = new UserModel(context);
    }

    /**
     * 修改昵称
     */
    public void changeNickName(String newNickName) {
        Log.d("debug", "MyInformationPresenter changeNickName nickName:" + newNickName);
        // newNickName must not be null. The baseline is the displayed value, so for a user with no
        // stored nickname, submitting the placeholder text counts as unchanged. A changed name is
        // written into user at once but is saved only by uploadHeaderToServer.
        if (newNickName.equals(oldNickName)) {
            nickChanged = false;
        } else {
            nickChanged = true;
            if (user != null) {
                user.nickName = newNickName;
            }
        }
    }

    /**
     * 获取用户信息展示值
     */
    public void getUser(int userId) {
        user = model.getUserFromCache(userId);
        if (user == null) return;
        String headerUrl = user.getHeaderUrl();
        if (headerUrl != null && !headerUrl.isEmpty()) {
            view.onRefreshHeader(user.getHeaderUrl());
        }
        // Recorded even when null or empty, so that uploadHeaderToServer treats a path equal to
        // the current URL as no change.
        oldHeaderUrl = headerUrl;
        //显示昵称，未设置显示"智读用户"
        String nickName = user.getNickName();
        if (nickName == null || nickName.isEmpty()) {
            nickName = "智读用户";
        }
        oldNickName = nickName;
        view.onRefreshNickName(nickName);
        //显示图书馆名称
        String libraryName = BLUtils.getStringValue(context, "library_name", "");
        if (libraryName == null) {
            libraryName = "";
        }
        //显示借阅卡号
        String cardNo = user.getCardNo();
        if (cardNo == null) {
            cardNo = "";
        }
        //显示是否绑定微信
        String wechatNum = user.getFansNo();
        if (wechatNum == null) {
            wechatNum = "";
        }
        // A null fans number was turned into "" above, so this one check decides visibility and
        // onRefreshOther never receives null.
        if (wechatNum.isEmpty()) {
            view.hideWeChatNum();
        } else {
            view.showWeChatNum();
        }
        view.onRefreshOther(libraryName, cardNo, wechatNum);
    }

    /**
     * 打开相册选择新头像
     */
    public void changeHeader(Context context, SupportFragment fragment, ArrayList<String> headerPath, int requestCode) {
        openPhotoPicker(context, fragment, headerPath, requestCode);
    }

    public void changeWeChatPassword() {

    }

    /**
     * 提交修改的昵称和头像，头像上传到七牛
     */
    public void uploadHeaderToServer(Context context, int userId, String headerPath) {
        long time = new Date().getTime();
        // Falls back to "" when getUser found no cached user, so the token request then carries an
        // empty name.
        String nickName = "";
        if (user != null) {
            nickName = user.nickName;
        }
        // The header counts as changed only when a path is given and the path differs from the old
        // URL, if any.
        if (headerPath == null || headerPath.length() == 0 || headerPath.equals(oldHeaderUrl)) {
            headerChanged = false;
        } else {
            headerChanged = true;
        }
        if (!headerChanged && !nickChanged) {//头像和昵称都没改变，不需要修改
            view.finishEditInformation();
            return;
        }
        //开始修改用户信息
        view.showProgressDialog("正在加载……");
        // An unchanged avatar sends an empty file name. A changed one is named from the user id
        // and the current millisecond time: userId 42 at time 1000 gives
        // android_42_header_1000.png, so uploads made in different milliseconds get different
        // names.
        if (!headerChanged) {
            headerName = "";//头像没有改变
        } else {
            headerName = "android_" + userId + "_header_" + time + ".png";
        }
        // Compression runs on the calling thread, before the token request is subscribed, and only
        // when the avatar changed; otherwise path stays "".
        final String path = headerChanged
                ? ImageUtil.compressImage(ImageUtil.compressImageFromFile(headerPath, 512f)).getPath() : "";
        // The request runs on the io scheduler and both consumers run on the main thread, so the
        // view calls inside them happen on the main thread.
        model.getHeaderUrlQiniuToken(userId, nickName, headerName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<Qiniu>>() {
                    @Override
                    public void accept(ApiResponseBean<Qiniu> qiniuApiResponseBean) throws Exception {
                        Qiniu qiniu = qiniuApiResponseBean.getData();
                        String headerQiniuToken = "";
                        if (qiniu != null) {
                            headerQiniuToken = qiniu.getToken();
                        }
                        // With no token, the user is saved with any new nickname but with its
                        // header URL unchanged, and the screen is closed.
                        if (headerQiniuToken == null || headerQiniuToken.isEmpty()) {
                            DBUserUtil.getInstance(context).updataUserInfo(user);
                            EventBus.getDefault().post(new UserInfomationChangeEvent());
                            view.hideProgressDialog();
                            view.finishEditInformation();
                        } else {
                            if (headerChanged) {
                                // The upload uses path, the compressed file, rather than
                                // headerPath. If the upload fails, the dialog is hidden and the
                                // message shown, and the screen stays open.
                                QiniuUtil.uploadFilePath(headerName, path, qiniu.token, new BaseView() {
                                    @Override
                                    public void onFail(int ret, String msg) {
                                        view.hideProgressDialog();
                                        view.showMessage(msg);
                                    }

                                    @Override
                                    public void onSuccess(String json) {
                                        Log.d("header", "header json:" + json);
                                        // The Url field of the upload reply replaces the user's
                                        // header URL before the save, so both the database and the
                                        // event carry the new avatar.
                                        UrlModel urlModel = JsonUtil.fromJson(json, UrlModel.class);
                                        Log.d("header", "urlModel.Url:" + urlModel.Url);
                                        user.setHeaderUrl(urlModel.Url);
                                        DBUserUtil.getInstance(context).updataUserInfo(user);
                                        EventBus.getDefault().post(new UserInfomationChangeEvent());
                                        view.hideProgressDialog();
                                        view.finishEditInformation();
                                    }
                                });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the token request, including any thrown inside the success
                        // consumer, land here. The dialog is hidden and nothing is saved.
                        view.showMessage("网络已断开,请检查你的网络");
                        view.hideProgressDialog();
                    }
                });
    }

    //调用相册接口选择图片
    public void openPhotoPicker(Context context, SupportFragment fragment, ArrayList<String> mSelectList, int requestCode) {
        // Opens the picker in multi-select mode capped at one item, with the camera offered and
        // mSelectList preselected. The chosen paths come back to the fragment's onActivityResult
        // under requestCode.
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(1);
        intent.setSelectedPaths(mSelectList);
        fragment.startActivityForResult(intent, requestCode);
    }
}

/*
 * Requests a user's QR code with the GetFansUrl action and passes the reply to a DefaultCallback
 * holding the view.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

/**
 * 微信粉丝二维码Presenter
 *
 */

public class WechatFansPresenter {

    private Api mApi;

    /**
     * The view field is public and read each time a request is made, so replacing it redirects
     * later replies.
     */
    public BaseView view;

    public WechatFansPresenter(BaseView view) {
        this.view = view;
        mApi = ApiManager.create(Api.class);
    }

    public void getQRCodeImage(int userid) {
        mApi.getQRCodeImage("GetFansUrl", userid, "android").enqueue(new DefaultCallback(view));
    }

}

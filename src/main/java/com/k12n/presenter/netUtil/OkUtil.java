/*
 * Sends form POST and GET requests through OkGo, tagging each one with the given tag so it can
 * later be cancelled by tag. Results go to the callback. POST also adds the saved login token.
 */
package com.k12n.presenter.netUtil;

import android.text.TextUtils;

import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

/**
 * 商城接口的请求入口：表单 POST / GET，tag 用于 OkGo.cancelTag。
 * POST 的参数里没有 token 时，带上已登录保存的 token。
 */
public class OkUtil {

    public static <T> void postRequest(String url, Object tag, HttpParams params, Callback<T> callback) {
        if (params == null) params = new HttpParams();
        String token = SharedPreferencesUtil.getToken();
        // A token the caller already put wins. An empty or null saved token is never added, so a
        // request made before login goes out without one.
        if (!params.urlParamsMap.containsKey("token") && !TextUtils.isEmpty(token)) params.put("token", token);
        OkGo.<T>post(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    public static <T> void getRequets(String url, Object tag, HttpParams params, Callback<T> callback) {
        // Unlike postRequest, this never adds the token, and a null params is replaced with an
        // empty set.
        OkGo.<T>get(url)
                .tag(tag)
                .params(params == null ? new HttpParams() : params)
                .execute(callback);
    }
}

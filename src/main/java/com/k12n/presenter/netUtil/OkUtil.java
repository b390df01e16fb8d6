package com.k12n.presenter.netUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

/**
 * 商城接口的请求入口：表单 POST / GET，tag 用于 OkGo.cancelTag。
 */
public class OkUtil {

    public static <T> void postRequest(String url, Object tag, HttpParams params, Callback<T> callback) {
        OkGo.<T>post(url)
                .tag(tag)
                .params(params == null ? new HttpParams() : params)
                .execute(callback);
    }

    public static <T> void getRequets(String url, Object tag, HttpParams params, Callback<T> callback) {
        OkGo.<T>get(url)
                .tag(tag)
                .params(params == null ? new HttpParams() : params)
                .execute(callback);
    }
}

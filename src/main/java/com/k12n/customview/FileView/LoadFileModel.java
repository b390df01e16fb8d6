/*
 * Downloads the file at a full URL through the LoadFileApi Retrofit interface, using a base URL
 * made of that URL's scheme, host and port, and hands the response body asynchronously to the
 * given callback.
 */
package com.k12n.customview.FileView;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 用 LoadFileApi 下载文件(资源里的 pdf、office 文档)
 */
public class LoadFileModel {

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        HttpUrl httpUrl = HttpUrl.get(url);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port() + "/")
                .build();
        retrofit.create(LoadFileApi.class).loadPdfFile(url).enqueue(callback);
    }
}

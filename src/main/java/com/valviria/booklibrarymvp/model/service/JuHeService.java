/*
 * Lazily builds one shared Retrofit instance for the JuHe base URL and creates service proxies
 * from it on each call.
 */
package com.valviria.booklibrarymvp.model.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 聚合数据请求管理类
 */
public class JuHeService {

    private static final String BASE_URL = "http://v.juhe.cn/";

    private static Retrofit retrofit;

    /**
     * synchronized so that two threads making the first call cannot each build a client; with no
     * converter or call adapter added, services must return Call of ResponseBody, as JuHeApi does.
     */
    public static synchronized <T> T create(Class<T> mService) {
        if (retrofit == null) {
            // Connecting and reading each time out after 30 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .build();
        }
        return retrofit.create(mService);
    }
}

/*
 * Builds one shared Retrofit instance on first use and hands out implementations of service
 * interfaces such as Api through create. The instance combines an OkHttp client that has basic
 * logging and 125-second connect, read and write timeouts with a Gson converter and an RxJava 2
 * call adapter.
 */
package com.valviria.booklibrarymvp.model.service;

import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.utils.BLUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求管理类
 */
public class ApiManager {


    /**
     * Public status codes and error-message constants for callers. The messages are Chinese text
     * covering unknown, network, server and disconnected-network errors.
     */
    public static final int OK = 0;
    public static final int UNKOWN_ERROR = -1;
    public static final String UNKOWN_MESSAGE = "未知错误";
    public static final String NETWORK_ERROR_MESSAGE = "网络错误";
    public static final String SERVER_ERROR_MESSAGE = "服务器错误";
    public static final String COMMON_ERROR_MESSAGE = "网络已断开，请检查你的网络";
    private Retrofit retrofit;








    /**
     * 创建请求接口的实现类
     *
     * @param mService
     * @param <T>
     * @return
     */
    public static <T> T create(Class<T> mService) {


        // The first access to ClassHolder triggers its class initialization, which the JVM
        // performs once and thread-safely, so the constructor runs only on the first create call.
        return ClassHolder.INSTANCE.retrofit.create(mService);
    }

    private static class ClassHolder {
        private static ApiManager INSTANCE = new ApiManager();
    }

    private ApiManager() {
        //日志拦截器
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        mBuilder.addInterceptor(interceptor);
        OkHttpClient mClient = mBuilder
                .connectTimeout(125, TimeUnit.SECONDS)
                .readTimeout(125, TimeUnit.SECONDS)
                .writeTimeout(125, TimeUnit.SECONDS)
                .build();

        // Retrofit requires a base URL that ends in a slash. Appending /api/ ensures that, and
        // relative paths such as Home then resolve to the value from BLUtils.getStringValue plus
        // /api/Home.
        retrofit = new Retrofit.Builder()
                .baseUrl(BLUtils.getStringValue(RxRetrofitApp.getApplication(), "server_url", "http://reader.example") + "/api/")
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())//gson 转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // Rx适配器
                .build();
    }
}

/*
 * Retrofit GET to xhzd/query with key and word as query parameters, returning the raw ResponseBody
 * in a Call.
 */
package com.valviria.booklibrarymvp.model.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 聚合数据的查词接口
 */
public interface JuHeApi {

    @GET("xhzd/query")
    Call<ResponseBody> juheTranslateWord(@Query("key") String key, @Query("word") String word);
}

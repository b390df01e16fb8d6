/*
 * Parses a JSON string into an instance of the given class through one shared Gson instance.
 */
package com.valviria.booklibrarymvp.utils;

import com.google.gson.Gson;

/**
 * JSON解析工具
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}

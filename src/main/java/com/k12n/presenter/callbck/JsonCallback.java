/*
 * OkGo callback that turns each response into T through JsonConvert. It uses the Type or Class
 * given to the constructor, or else the type argument found on a subclass. The reflective search
 * runs once, and its result is stored in type for later responses.
 */
package com.k12n.presenter.callbck;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 按子类声明的泛型把响应交给 JsonConvert 解析。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            // An explicit class takes priority over the reflective search.
            if (clazz != null) return new JsonConvert<T>(clazz).convertResponse(response);
            // 沿继承链找到第一个写明了泛型参数的父类，例如 new DialogCallback<ResponseBean<X>>(){}
            Class<?> c = getClass();
            while (c != null && c != JsonCallback.class) {
                Type genType = c.getGenericSuperclass();
                if (genType instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) genType).getActualTypeArguments()[0];
                    // A type variable such as T in an intermediate generic class is skipped, and
                    // the search moves up to the next superclass.
                    if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                        type = arg;
                        break;
                    }
                }
                c = c.getSuperclass();
            }
            // When no concrete argument is found below JsonCallback, the response is parsed as
            // Object.
            if (type == null) type = Object.class;
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }
}

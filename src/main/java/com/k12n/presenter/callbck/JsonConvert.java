/*
 * Turns an OkHttp response body into the requested Java type for OkGo. It picks a parser from a
 * Type, a Class, or the generic argument of an anonymous subclass. Plain classes and generics
 * other than ResponseBean go straight through the shared Gson in Convert. ResponseBean<X> is also
 * checked by its code, and codes it does not accept become a MyException that
 * DialogCallback.onError later reports.
 */
package com.k12n.presenter.callbck;

import com.google.gson.stream.JsonReader;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.basebean.BaseResponseBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Resolution order: an explicit type wins, then clazz, then the subclass's type argument.
        // The last case needs an anonymous subclass such as new JsonConvert<Foo>(){}. A plain new
        // JsonConvert() has Object as its superclass, and the cast to ParameterizedType throws
        // ClassCastException.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else
                return parseClass(response, clazz);
        }

        if (type instanceof ParameterizedType) return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class) return parseClass(response, (Class<?>) type);
        else return parseType(response, type);
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray read the whole body as text instead of going through
        // Gson.
        if (rawType == String.class) return (T) body.string();
        if (rawType == JSONObject.class) return (T) new JSONObject(body.string());
        if (rawType == JSONArray.class) return (T) new JSONArray(body.string());
        T data = Convert.fromJson(jsonReader, rawType);
        response.close();
        return data;
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = Convert.fromJson(jsonReader, type);
        response.close();
        return data;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                   //泛型的实际类型
        // Only the first type argument is looked at.
        Type typeArgument = type.getActualTypeArguments()[0];  //泛型的参数
        if (rawType != ResponseBean.class) {
            T data = Convert.fromJson(jsonReader, type);   //根据泛型解析
            response.close();
            return data;
        } else {
            //泛型参数为 Void 时按基础响应解析
            if (typeArgument == Void.class) {
                // Void means there is no payload type: the body is read as a BaseResponseBean and
                // converted, with no code check.
                BaseResponseBean responseBean = Convert.fromJson(jsonReader, BaseResponseBean.class);
                response.close();
                return (T) responseBean.toResponseBean();
            } else {      //泛型解析
                ResponseBean responseBean = Convert.fromJson(jsonReader, type);
                response.close();
                int code = responseBean.code;
                // These are the accepted codes. Any other, for example 500 or 404, throws
                // MyException holding the parsed bean, so the caller's onError can show its error
                // text.
                if (code == 200 || code == 300 || code == 601 || code == 301 || code == 302 || code == 201) {
                    return (T) responseBean;
                } else {
                    throw new MyException(responseBean);
                }
            }
        }
    }
}

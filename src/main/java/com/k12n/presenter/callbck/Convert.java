/*
 * Wraps one shared Gson instance with default settings in static helpers that convert between
 * JSON, given as a String, Reader or JsonReader, and objects described by a Class or a reflective
 * Type.
 */
package com.k12n.presenter.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * Reading GsonHolder.gson triggers that holder's class initialization on first use. The JVM
     * runs it once, so every call shares the same Gson.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> cls) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, cls);
    }

    public static String toJson(Object o) {
        return create().toJson(o);
    }

    /**
     * Type overloads carry generic arguments such as List<Foo>, which a Class token loses through
     * erasure.
     */
    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static String toJson(Object o, Type type) {
        return create().toJson(o, type);
    }

    public static <T> T fromJson(JsonReader jsonReader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonReader, type);
    }

    public static <T> T fromJson(Reader reader, Class<T> cls) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, cls);
    }

    public static <T> T fromJson(Reader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }
}

/*
 * Keeps one Application in a static field, set by init and returned by getApplication; it is null
 * until init runs.
 */
package com.valviria.booklibrarymvp;

import android.app.Application;

/**
 * 保存Application, 供数据库和网络请求使用
 */
public class RxRetrofitApp {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}

// Stand-in for the OkGo 3 HTTP library: an OkHttp interceptor that logs requests and responses
// (java.util.logging, at the level set with setColorLevel).
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        logger.log(colorLevel, "--> " + request.method() + " " + request.url()
                + (printLevel.compareTo(Level.HEADERS) >= 0 ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        StringBuilder line = new StringBuilder("<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + ms + "ms)");
        if (printLevel.compareTo(Level.HEADERS) >= 0) line.append('\n').append(response.headers());
        // At BODY only the response body is logged, at most 1 MB of it read through peekBody;
        // OkGo's interceptor also logs the request body.
        if (printLevel == Level.BODY && response.body() != null) line.append('\n').append(response.peekBody(1024 * 1024).string());
        logger.log(colorLevel, line.toString());
        return response;
    }
}

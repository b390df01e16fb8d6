// Stand-in for the OkGo 3 HTTP library: the server answered with a status code other than 2xx.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
    }
}

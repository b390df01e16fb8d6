// Stand-in for the OkGo 3 HTTP library: a POST; the parameters go as form fields unless a body is given.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public okhttp3.Request generateRequest() {
        return requestBuilder(url).post(requestBody != null ? requestBody : formBody()).build();
    }
}

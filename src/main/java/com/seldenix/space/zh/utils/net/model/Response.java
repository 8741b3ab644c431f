/*
 * Result passed to StringCallback. It is built by success or error, and success is judged only by
 * whether a throwable is present.
 */
package com.seldenix.space.zh.utils.net.model;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * 请求结果：成功时 body 是转换后的数据，失败时带异常。
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    /**
     * success leaves throwable null, so isSuccessful is true even when the body is null.
     */
    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    /**
     * rawResponse is null when the call failed before any response arrived, and is set for a
     * non-2xx or unreadable response.
     */
    public static <T> Response<T> error(Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    public T body() {
        return body;
    }

    /** 响应头；请求没有到达服务器时为 null */
    public Headers headers() {
        return rawResponse == null ? null : rawResponse.headers();
    }

    public boolean isSuccessful() {
        // Request.execute wraps a failed HTTP status as an IOException, so such a response also
        // reads as not successful here.
        return throwable == null;
    }

    public Throwable getException() {
        return throwable;
    }

    public Call getRawCall() {
        return rawCall;
    }
}

/*
 * Base callback for Request.execute: it turns an okhttp response into a String, and receives
 * lifecycle events on the UI thread.
 */
package com.seldenix.space.zh.utils.net.callback;

import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.utils.OkLogger;

/**
 * 返回字符串的回调。onStart、onSuccess、onError、onFinish 都在主线程调用；
 * 子类必须实现 onSuccess，其余三个可以选择重写并调用 super。
 */
public abstract class StringCallback {

    /** 请求网络开始前，UI 线程 */
    public void onStart(Request<String, ? extends Request> request) {
    }

    /** 对返回数据进行操作的回调，UI 线程 */
    public abstract void onSuccess(Response<String> response);

    /** 请求失败，响应错误，数据解析错误等，都会回调该方法，UI 线程 */
    public void onError(Response<String> response) {
        // Logs through OkLogger only when the failure carries an exception; overrides that skip
        // super lose this logging.
        if (response != null && response.getException() != null) {
            OkLogger.printStackTrace(response.getException());
        }
    }

    /** 请求网络结束后，UI 线程 */
    public void onFinish() {
    }

    /** 把响应体读成字符串，在子线程调用 */
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        // A missing body gives a null string, which execute still reports as success.
        if (body == null) return null;
        try {
            return body.string();
        } finally {
            // Closing in finally releases the connection even when reading the body throws.
            response.close();
        }
    }
}

/*
 * Base for GET and POST requests. Callers chain gateway, headers, params and timeout to fill the
 * fields. execute then builds the okhttp request through the subclass's generateRequest and runs
 * it asynchronously on the shared client. Results come back as a Response on the main thread
 * through OkGo's Handler: onStart first, then onSuccess or onError, then onFinish. All param
 * values are stored as strings, so GET queries and POST forms carry the same text.
 */
package com.seldenix.space.zh.utils.net.request.base;

import com.alibaba.fastjson.JSON;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 请求的公共部分：url、tag、请求头、参数，以及 execute。
 * R 是子类自身，链式调用时返回子类类型。
 */
public abstract class Request<T, R extends Request> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String url;
    protected Object tag;
    /**
     * 0 means no override, and the shared client's timeouts apply.
     */
    protected long timeout;
    /**
     * Insertion-ordered maps, so headers and params go out in the order they were first set;
     * putting the same key again replaces the value but keeps its first position.
     */
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    /**
     * Keeps the caller's map as given; requests here are built only from the string copy in
     * params.
     */
    protected Map<String, ?> paramsObject;

    public Request(String url) {
        this.url = url;
    }

    /**
     * 网关请求加 sys-id；带凭证时再加 Authorization-accessToken 和 user-token。
     * 之后调用 headers(...) 设置的同名请求头会覆盖这里的值。
     */
    @SuppressWarnings("unchecked")
    public R gateway(boolean isGateway, boolean withToken) {
        if (isGateway) {
            headers.put("sys-id", OkGo.SYS_ID);
        }
        if (withToken) {
            // Token values are read when gateway runs, so a login that happens after the request
            // is built does not change them.
            headers.put("Authorization-accessToken", OkGo.getAuthorizationAccessToken());
            headers.put("user-token", OkGo.getuserToken());
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        // A null key is ignored, and a null value is sent as an empty header.
        if (key != null) headers.put(key, value == null ? "" : value);
        return (R) this;
    }

    /** 普通参数：get 请求拼到 url 上，post 请求没有请求体时作为表单提交 */
    @SuppressWarnings("unchecked")
    public R params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null keys are skipped, and values go through valueOf: 5 gives "5", null gives ""
                // and a map gives its JSON.
                if (entry.getKey() != null) this.params.put(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        return (R) this;
    }

    /** 对象参数，值可以是 JSONObject、列表等，用法同 params */
    @SuppressWarnings("unchecked")
    public R paramsObject(Map<String, ?> params) {
        this.paramsObject = params;
        // The same map is also copied into params, so it is sent just as a params call would send
        // it.
        return params((Map<String, ?>) params);
    }

    @SuppressWarnings("unchecked")
    public R timeout(long millis) {
        this.timeout = millis;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** 生成 okhttp 的请求 */
    public abstract okhttp3.Request generateRequest();

    /** url 原样交给 okhttp（它会去掉首尾空格），get 参数拼在后面 */
    protected okhttp3.Request.Builder baseBuilder(boolean withQuery) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // The url is trimmed only for parsing; when HttpUrl cannot read it, query params are not
        // added and the raw url goes to okhttp below.
        HttpUrl httpUrl = HttpUrl.parse(url == null ? "" : url.trim());
        if (withQuery && httpUrl != null && !params.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter encodes each key and value, so a space becomes %20.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build());
        } else {
            // An invalid or null url makes builder.url throw here, and execute reports that
            // through onError.
            builder.url(url);
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header replaces rather than adds, so each key is sent once.
            builder.header(entry.getKey(), entry.getValue());
        }
        // This tag is what OkGo.cancelTag matches against.
        builder.tag(tag);
        return builder;
    }

    public OkHttpClient client() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // A per-request timeout derives a client for this call only; postUploadPic, for example,
        // sets 180000 ms on all three timeouts.
        if (timeout > 0) {
            client = client.newBuilder()
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 异步执行。onStart 在主线程先回调，之后 onSuccess 或 onError，最后 onFinish，都在主线程。
     * 被 cancelTag 取消的请求不再回调。
     */
    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        // The cast is needed because StringCallback only handles String results; T is not used
        // past this point.
        final Request<String, ? extends Request> self = (Request<String, ? extends Request>) this;
        // onStart runs before the request is generated, so the caller sees it even when generation
        // fails.
        runOnUiThread(() -> callback.onStart(self));
        final okhttp3.Request request;
        try {
            // Generation happens inside try so that a bad url or header reaches onError instead of
            // throwing to the caller.
            request = generateRequest();
        } catch (final Exception e) {
            runOnUiThread(() -> {
                callback.onError(Response.<String>error(null, null, e));
                callback.onFinish();
            });
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call ends silently, with neither onError nor onFinish.
                if (call.isCanceled()) return;
                OkGo.getInstance().getDelivery().post(() -> {
                    callback.onError(Response.<String>error(call, null, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                if (call.isCanceled()) {
                    rawResponse.close();
                    return;
                }
                Response<String> response;
                try {
                    // A non-2xx status becomes an IOException and the body is not read; a 404
                    // gives "HTTP 404 " followed by the server's status message.
                    if (!rawResponse.isSuccessful()) {
                        rawResponse.close();
                        throw new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message());
                    }
                    // This runs on okhttp's worker thread, so reading the body does not block the
                    // UI.
                    String body = callback.convertResponse(rawResponse);
                    response = Response.success(body, call, rawResponse);
                } catch (Throwable e) {
                    // Any throwable, including the status IOException above or a conversion
                    // failure, becomes an error response.
                    response = Response.error(call, rawResponse, e);
                }
                final Response<String> result = response;
                // Posting to the main-looper Handler keeps onFinish after onSuccess or onError,
                // all on the UI thread.
                OkGo.getInstance().getDelivery().post(() -> {
                    if (result.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        // The runnable runs at once when already on the main thread; otherwise it is posted to the
        // same Handler as later results, so onStart still comes first.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }

    protected static String valueOf(Object value) {
        if (value == null) return "";
        // Strings, numbers and booleans use their plain text, while other objects such as lists or
        // maps become fastjson JSON.
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return JSON.toJSONString(value);
    }
}

/*
 * Singleton entry point for HTTP calls. It holds the application, one shared OkHttpClient and a
 * main-looper Handler, and its static factories create GetRequest and PostRequest objects that
 * later reach those through getInstance. Request.execute takes its client from getOkHttpClient and
 * posts callbacks through getDelivery, which is why results arrive on the main thread. Login
 * header values are read from the application's mechanism info each time gateway runs, not cached
 * here. When the backend.standin property is set, both a configured client and the default client
 * get the redirecting interceptor.
 */
package com.seldenix.space.zh.utils.net;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;

import org.apache.commons.lang3.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 网络请求入口。所有页面通过 OkGo.post / OkGo.get 发请求，回调在主线程。
 *
 * post 的两个布尔参数：第一个表示网关请求（加 sys-id 请求头），第二个表示带登录凭证
 * （加 Authorization-accessToken 和 user-token 请求头）。第四个参数是发起请求的页面，只作记录。
 *
 * Application 在 onCreate 里调用 OkGo.getInstance().init(this).setOkHttpClient(builder.build())，
 * builder 里装好 HttpLoggingInterceptor。没调用 setOkHttpClient 时用默认的 60 秒超时客户端。
 */
public class OkGo {

    /**
     * Default read, write and connect timeout for the fallback client: 60000 ms, or 60 seconds.
     */
    public static final long DEFAULT_MILLISECONDS = 60000;
    /** 网关请求头 sys-id 的值 */
    public static final String SYS_ID = "2017";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile OkGo sInstance;

    private Application context;
    private OkHttpClient okHttpClient;
    /**
     * The Handler is bound to the main looper whichever thread first touches OkGo, so every posted
     * callback runs on the UI thread.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (sInstance == null) {
            synchronized (OkGo.class) {
                if (sInstance == null) sInstance = new OkGo();
            }
        }
        return sInstance;
    }

    /** 必须在 Application 中调用 */
    public OkGo init(Application app) {
        // Stores the application for getContext; nothing else in this class reads it.
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    /** 设置全局的 OkHttpClient。设置了 backend.standin 时，请求会被转到该地址。 */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) throw new NullPointerException("okHttpClient == null");
        if (BackendStandInInterceptor.isEnabled()) {
            // The interceptor is added to a derived client built from the given one; the apply
            // call skips it if the builder already has one.
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            BackendStandInInterceptor.apply(builder);
            okHttpClient = builder.build();
        }
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        // Lazily builds the fallback client when setOkHttpClient was never called; the lock keeps
        // two threads from building two clients.
        if (okHttpClient == null) {
            synchronized (this) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
                    BackendStandInInterceptor.apply(builder);
                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    /** 普通 post 请求 */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** 网关 post 请求，不带登录凭证 */
    public static <T> PostRequest<T> post(String url, boolean isGateway) {
        // isGateway adds the sys-id header; withToken is false, so no login headers are added.
        return new PostRequest<T>(url).gateway(isGateway, false);
    }

    /** 网关 post 请求，withToken 为 true 时带登录凭证 */
    public static <T> PostRequest<T> post(String url, boolean isGateway, boolean withToken) {
        return new PostRequest<T>(url).gateway(isGateway, withToken);
    }

    public static <T> PostRequest<T> post(String url, boolean isGateway, boolean withToken, SkiActivity activity) {
        return new PostRequest<T>(url).gateway(isGateway, withToken);
    }

    /** 上传图片（base64 放在 JSON 里），超时更长 */
    public static <T> PostRequest<T> postUploadPic(String url, boolean isGateway, boolean withToken) {
        PostRequest<T> request = new PostRequest<T>(url).gateway(isGateway, withToken);
        // The timeout is three times the default, 180000 ms, and is set on this request only, so
        // only this call gets a client with longer timeouts.
        request.timeout(3 * DEFAULT_MILLISECONDS);
        return request;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** 取消 tag 相同的请求，被取消的请求不再回调 */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        // Both queued and running calls are scanned, since a call may be in either list; a match
        // uses equals against the tag set by Request.tag. Clients derived per request with
        // newBuilder share this dispatcher, so their calls are found too.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            // A cancelled call reaches execute's callback with isCanceled true and returns without
            // notifying the caller.
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** 登录后的 accessToken；未登录时用占位值，与 SkiActivity.getAuthorizationAccessToken 相同 */
    public static String getAuthorizationAccessToken() {
        String token = "";
        MechanismLoginReturnBean mechanismInfo = getMechanismInfo();
        if (mechanismInfo != null) {
            token = mechanismInfo.getAuthorizationAccessToken();
        }
        // A missing or empty token falls back to the fixed placeholder, so this header is never
        // blank.
        if (StringUtils.isEmpty(token)) {
            token = "default_AuthorizationAccessToken";
        }
        return token;
    }

    /** 请求头 user-token 的值 */
    public static String getuserToken() {
        MechanismLoginReturnBean mechanismInfo = getMechanismInfo();
        // Unlike the access token, a missing user token yields an empty header value.
        if (mechanismInfo != null && mechanismInfo.getUserToken() != null) {
            return mechanismInfo.getUserToken();
        }
        return "";
    }

    /** map 转成 JSON 请求体 */
    public static RequestBody mapToBody(Object map) {
        // Any object fastjson can serialise works, not only a map; the text is sent as a UTF-8
        // JSON body.
        String data = JSON.toJSONString(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
    }

    private static MechanismLoginReturnBean getMechanismInfo() {
        // Returns null when the application context is not yet available, so both token getters
        // fall back to their defaults.
        SwapSpaceApplication application = (SwapSpaceApplication) SwapSpaceApplication.getContext();
        if (application == null) return null;
        return application.getMechanismInfo();
    }
}

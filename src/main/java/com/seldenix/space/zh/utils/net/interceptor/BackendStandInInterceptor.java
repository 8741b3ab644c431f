/*
 * OkHttp interceptor that, when the backend.standin system property names an address, sends each
 * request to that address. apply installs it once at the front of a client builder's interceptors,
 * and the OSS overload gives OSS uploads a client built the same way. intercept reads the property
 * again on every call, so clearing it later lets requests through unchanged.
 */
package com.seldenix.space.zh.utils.net.interceptor;

import com.alibaba.sdk.android.oss.ClientConfiguration;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 本地联调用：系统属性 backend.standin（如 http://127.0.0.1:8089）设置时，把请求的协议、主机和端口
 * 换成该地址，路径和查询串不变，原始 url 放在请求头 X-Original-Url 里。属性没有设置时不安装，
 * 请求不变（设备上 System.getProperty 返回 null）。
 */
public class BackendStandInInterceptor implements Interceptor {

    public static final String PROPERTY = "backend.standin";
    public static final String HEADER_ORIGINAL_URL = "X-Original-Url";

    public static boolean isEnabled() {
        String address = System.getProperty(PROPERTY);
        // A whitespace-only value counts as unset.
        return address != null && !address.trim().isEmpty();
    }

    /** 属性设置时，把本拦截器加为第一个应用拦截器 */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        if (isEnabled()) {
            // Installation is skipped when an instance is already present, so a builder passed
            // through apply twice keeps a single interceptor.
            for (Interceptor interceptor : builder.interceptors()) {
                if (interceptor instanceof BackendStandInInterceptor) return builder;
            }
            // Index 0 makes it run before every other application interceptor, so those
            // interceptors, including a logging one, see the rewritten url.
            builder.interceptors().add(0, new BackendStandInInterceptor());
        }
        return builder;
    }

    /** 属性设置时，给 OSS 的 ClientConfiguration 一个带本拦截器的 OkHttpClient，文件上传也转到该地址 */
    public static void apply(ClientConfiguration conf) {
        if (isEnabled()) {
            conf.setOkHttpClient(apply(new OkHttpClient.Builder()).build());
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String address = System.getProperty(PROPERTY);
        // A value HttpUrl cannot parse, such as one with no http or https scheme, gives null, and
        // the request then passes through untouched.
        HttpUrl target = address == null ? null : HttpUrl.parse(address.trim());
        // A request already carrying X-Original-Url has been rewritten, so it is passed on as is.
        if (target == null || request.header(HEADER_ORIGINAL_URL) != null) {
            return chain.proceed(request);
        }
        HttpUrl original = request.url();
        // Only scheme, host and port change; path /a with query b=1 stays, while an https request
        // on 443 takes the property's scheme, host and port (its default port when none is given).
        HttpUrl rewritten = original.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(rewritten)
                .header(HEADER_ORIGINAL_URL, original.toString())
                .build());
    }
}

/*
 * Computes gateway signatures by hashing, with ApiSign.md5, the ApiSign.content of the request
 * map, then the access token in mode 2, then the fixed gateway key.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;

import java.util.Map;

/**
 * 网关接口的签名。map 里是 data（以及可能有的 page、size 等），不含 sign；签名后调用方再放入 sign。
 * 规则同 ApiSign：参数排序拼接，取 MD5。
 * mode 1：登录前，不带 token；mode 2：已登录，签名包含 accessToken；mode 3：上传图片，不带 token。
 * isJson 为 true 时对象值按 JSON 文本参与签名。传入的 map 不会被修改。
 */
public class ApiSignGateway {

    /** 网关签名密钥（占位） */
    private static final String GATEWAY_SIGN_KEY = "YOUR_GATEWAY_SIGN_KEY";

    public static String getSignAll(Map<?, ?> map, Context context, int mode, String accessToken, boolean isJson) {
        StringBuilder sb = new StringBuilder(ApiSign.content(map, isJson));
        if (mode == 2) {
            // Only mode 2 changes the text; modes 1, 3 and any other value sign identically. The
            // token is appended after the sorted parameters, not sorted among them. A null token
            // still adds "&accessToken=" with an empty value.
            sb.append("&accessToken=").append(accessToken == null ? "" : accessToken);
        }
        sb.append("&key=").append(GATEWAY_SIGN_KEY);
        return ApiSign.md5(sb.toString());
    }

    /**
     * Shorthand that always signs object values as JSON text.
     */
    public static String getSignAll(Map<?, ?> map, Context context, int mode, String accessToken) {
        return getSignAll(map, context, mode, accessToken, true);
    }
}

/*
 * Signs request maps with ApiSign using this class's fixed key.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;

import java.util.Map;

/**
 * .NET 接口的签名，规则同 ApiSign，密钥固定。传入的 map 不会被修改。
 */
public class SingUtils {

    /** 签名密钥（占位） */
    private static final String SIGN_KEY = "YOUR_SING_KEY";

    public static String getSing(Map<?, ?> map) {
        return ApiSign.getSign(map, SIGN_KEY);
    }

    /**
     * context is not used, so this gives the same result as getSing(map).
     */
    public static String getSing(Map<?, ?> map, Context context) {
        return ApiSign.getSign(map, SIGN_KEY);
    }

    public static String getSignObject(Map<?, ?> map) {
        return ApiSign.getSignObject(map, SIGN_KEY);
    }
}

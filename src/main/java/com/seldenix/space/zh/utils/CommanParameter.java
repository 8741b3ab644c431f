/*
 * Builds the base parameter map, which holds only the timestamp the caller passes in; both methods
 * do the same.
 */
package com.seldenix.space.zh.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口的公共参数：当前时间 timestamp（yyyyMMddHHmmss）。每次调用返回新的 map。
 */
public class CommanParameter {

    public static Map<String, String> getParameterData2(String timestamp) {
        // A new mutable HashMap is created on each call, so callers can add their own fields and
        // sign the map without affecting other requests.
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", timestamp);
        return map;
    }

    public static Map<String, String> getParameterData(String timestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", timestamp);
        return map;
    }
}

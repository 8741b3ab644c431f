/*
 * Builds request signatures in two steps. content flattens a parameter map into a sorted
 * key=value&... string. md5 turns that string plus a secret key into a 32-character uppercase hex
 * digest. getSign and getSignObject append "&key=" and the caller's key to the same content.
 * ApiSignGateway calls content and md5 directly and adds its own suffix.
 */
package com.seldenix.space.zh.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Java 接口的签名：参数按键名升序排列，跳过 sign 和空值，拼成 k1=v1&k2=v2&key=密钥 后取 MD5（大写十六进制）。
 * 对象值（JSONObject、列表等）按键名排序后的 JSON 文本参与签名。传入的 map 不会被修改，
 * 所以 sign 要在签名之后再放进 map。
 */
public class ApiSign {

    /** 对字符串参数签名 */
    public static String getSign(Map<?, ?> map, String key) {
        // An empty or null map gives content "", so the hashed text starts with "&key=".
        return md5(content(map, true) + "&key=" + key);
    }

    /** 对对象参数签名，规则同 getSign */
    public static String getSignObject(Map<?, ?> map, String key) {
        return md5(content(map, true) + "&key=" + key);
    }

    /** 按键名排序后拼接参数；isJson 为 true 时对象值用 JSON 文本，否则用 toString */
    static String content(Map<?, ?> map, boolean isJson) {
        // TreeMap orders keys by String.compareTo, which compares UTF-16 code units, so uppercase
        // keys sort before lowercase ones ("Z" before "a"). If two keys have the same string form,
        // the one iterated last wins.
        TreeMap<String, Object> sorted = new TreeMap<>();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) continue;
                String name = String.valueOf(entry.getKey());
                if ("sign".equals(name)) continue;
                sorted.put(name, entry.getValue());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            Object value = entry.getValue();
            String text;
            // Strings, numbers and booleans always use String.valueOf. Only other objects go
            // through JSON, with map and field sorting turned on so the same object always
            // serializes the same way.
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || !isJson) {
                text = String.valueOf(value);
            } else {
                text = JSON.toJSONString(value, SerializerFeature.MapSortField, SerializerFeature.SortField);
            }
            // A value whose text is empty is dropped together with its key: {b="2", a="1", c="",
            // sign="x"} yields "a=1&b=2".
            if (text.isEmpty()) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(text);
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as
                // "FF". %02X keeps a leading zero, so 16 bytes always give 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A digest failure surfaces as an unchecked exception, never as a null or empty
            // signature.
            throw new IllegalStateException(e);
        }
    }
}

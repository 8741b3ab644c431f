/*
 * Holds one check that treats null and whitespace-only strings alike as empty.
 */
package com.seldenix.space.zh.utils;

/**
 * 字符串工具。
 */
public class StrUtils {

    /**
     * 为 null、空串或只含空白时返回 true。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}

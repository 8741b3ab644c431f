/*
 * Masks an 11-character phone number as the first 3 characters, "****" and the last 4, e.g.
 * 12345678901 becomes 123****8901; other lengths are returned unchanged.
 */
package com.seldenix.space.zh.utils;

import android.text.TextUtils;

/**
 * 手机号脱敏显示：11 位手机号中间 4 位显示为 *
 */
public class PhoneUtils {

    public static String encryptionPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

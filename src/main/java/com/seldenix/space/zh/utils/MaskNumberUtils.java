/*
 * Masks ID, phone and card numbers by keeping a given number of leading and trailing characters
 * and starring the rest; names are masked by starring all but the last character.
 */
package com.seldenix.space.zh.utils;

import android.text.TextUtils;

/**
 * 敏感信息脱敏显示
 */
public class MaskNumberUtils {

    /**
     * 身份证号：保留前 6 位和后 4 位
     */
    public static String maskIDCard(String idCard) {
        return mask(idCard, 6, 4);
    }

    /**
     * 手机号：保留前 3 位和后 4 位
     */
    public static String maskPhone(String phone) {
        return mask(phone, 3, 4);
    }

    /**
     * 银行卡号：保留前 4 位和后 4 位
     */
    public static String maskBankCard(String bankCard) {
        return mask(bankCard, 4, 4);
    }

    /**
     * 姓名：只显示最后一个字
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            // null gives "", and a one-character name is shown unmasked; "ABC" becomes "**C".
            return name == null ? "" : name;
        }
        return repeat(name.length() - 1) + name.substring(name.length() - 1);
    }

    private static String mask(String value, int head, int tail) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // A value too short to hide anything is shown unmasked; an 11-digit phone number becomes 3
        // digits, 4 stars and 4 digits.
        if (value.length() <= head + tail) {
            return value;
        }
        return value.substring(0, head) + repeat(value.length() - head - tail) + value.substring(value.length() - tail);
    }

    private static String repeat(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.toString();
    }
}

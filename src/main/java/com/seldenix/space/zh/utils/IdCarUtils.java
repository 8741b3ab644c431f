/*
 * Masks an ID number for display, keeping four characters at each end; strings of eight or fewer
 * characters are returned unmasked.
 */
package com.seldenix.space.zh.utils;

import android.text.TextUtils;

/**
 * 证件号脱敏显示：保留前 4 位和后 4 位
 */
public class IdCarUtils {

    public static String encryptionIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        if (idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 4));
        // An 18-character number gets 10 stars, one for each index from 4 to 13.
        for (int i = 4; i < idCard.length() - 4; i++) {
            builder.append('*');
        }
        builder.append(idCard.substring(idCard.length() - 4));
        return builder.toString();
    }
}

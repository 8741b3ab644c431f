/*
 * Validates amount input by rebuilding the text the edit would produce, then accepting or
 * rejecting the whole change.
 */
package com.seldenix.space.zh.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能输入数字和一个小数点，小数点后最多四位，不能以小数点开头
 */
public class EditFourMoneyInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 4;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate is the text before the edit, the inserted part and the text after the
        // edit. Returning null keeps the edit and returning "" discards it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();
        if (result.isEmpty()) {
            // An empty result is allowed so the field can be cleared.
            return null;
        }
        if (result.startsWith(".")) {
            return "";
        }
        int dot = result.indexOf('.');
        // Rejects a second dot or more than four decimals: "12.3456" passes and "12.34567" is
        // refused. Deletions are checked too, so removing the "0" from "0.5" is refused because
        // ".5" would start with a dot.
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > DECIMAL_DIGITS)) {
            return "";
        }
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return "";
            }
        }
        return null;
    }
}

/*
 * Checks every edit of an amount field against the whole text it would produce, and refuses the
 * edit when that text breaks the amount format.
 */
package com.seldenix.space.zh.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数点后最多两位，不能以小数点开头。
 */
public class EditMoneyInputFilter implements InputFilter {

    /**
     * 小数点后的位数
     */
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the text after the edit: dest with dstart..dend replaced by the new characters.
        // For example, "12.3" plus a typed "4" gives "12.34", which is accepted, while a further
        // "5" gives three decimals and is refused.
        String newText = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (newText.isEmpty()) {
            return null;
        }
        if (newText.startsWith(".")) {
            // Returning "" drops the typed or pasted characters; a pure deletion has none to drop,
            // so it still goes through.
            return "";
        }
        int dot = newText.indexOf('.');
        if (dot != newText.lastIndexOf('.')) {
            return "";
        }
        for (int i = 0; i < newText.length(); i++) {
            char c = newText.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return "";
            }
        }
        if (dot >= 0 && newText.length() - dot - 1 > DECIMAL_DIGITS) {
            return "";
        }
        return null;
    }
}

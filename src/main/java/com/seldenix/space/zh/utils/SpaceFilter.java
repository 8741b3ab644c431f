/*
 * Input filter for text fields that drops every whitespace character from typed or pasted text and
 * keeps all other characters in order.
 */
package com.seldenix.space.zh.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入空格
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                if (builder == null) {
                    // The builder is made only at the first whitespace, seeded with the characters
                    // before it, so "ab c" gives "ab" and later appends "c".
                    builder = new StringBuilder(source.subSequence(start, i));
                }
            } else if (builder != null) {
                builder.append(c);
            }
        }
        // Null tells the framework to accept the source unchanged, which happens only when no
        // whitespace was found.
        return builder == null ? null : builder.toString();
    }
}

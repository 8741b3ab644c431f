/*
 * Attaches a text watcher that edits the field in place after each change, putting a 0 before a
 * leading dot and cutting the text to two decimals.
 */
package com.seldenix.space.zh.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtils {

    /**
     * 限制输入框小数点后最多两位；以小数点开头时补 0。
     */
    public static void afterDotTwo(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    // Inserting re-runs this watcher on the new "0." text, and that nested pass
                    // does the cutting, so this pass stops here; for example, ".123" becomes
                    // "0.123" and then "0.12".
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                }
            }
        });
    }
}

/*
 * Small string helpers: null-safe whitespace stripping and defaulting, plus copying text to the
 * system clipboard with a confirmation toast.
 */
package com.seldenix.space.zh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 去掉所有空白字符
     */
    public static String trimAll(String str) {
        if (str == null) {
            return "";
        }
        // The pattern also matches empty runs, which are replaced with nothing, so only whitespace
        // is removed; " a b " gives "ab".
        return str.replaceAll("\\s*", "");
    }

    /**
     * null 转为空字符串
     */
    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the copy is skipped and no toast is shown.
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}

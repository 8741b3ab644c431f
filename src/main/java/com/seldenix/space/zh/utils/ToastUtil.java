/*
 * Shows a short toast from the application context, and does nothing when the context is null.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间提示
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

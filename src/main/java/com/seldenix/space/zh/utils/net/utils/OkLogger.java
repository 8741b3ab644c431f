/*
 * Logs a throwable as a warning under the OkGo tag; a null throwable is ignored.
 */
package com.seldenix.space.zh.utils.net.utils;

import android.util.Log;

/**
 * 网络层日志
 */
public class OkLogger {

    private static final String TAG = "OkGo";

    public static void printStackTrace(Throwable t) {
        if (t != null) Log.w(TAG, "", t);
    }
}

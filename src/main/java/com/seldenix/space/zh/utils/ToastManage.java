/*
 * Shows short toasts in such a way that each new one cancels the previous one, keeping at most one
 * on screen.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 管理：同一时间只显示一个 Toast
 */
public class ToastManage {

    private static Toast mToast;

    public static void s(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context is used so that the held toast does not keep an activity
        // reference.
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}

/*
 * Supplies a terminal number for the track service from the raw ANDROID_ID, falling back to
 * manufacturer and model.
 */
package com.seldenix.space.zh.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.seldenix.space.zh.app.SwapSpaceApplication;

/**
 * 设备信息。
 */
public class DeviceUtils {

    /**
     * 轨迹服务使用的终端号：本机的 ANDROID_ID，取不到时用厂商与型号。
     */
    public static String getTerminalNo() {
        String androidId = null;
        try {
            // Unlike DeviceIdUtils, this returns the raw ANDROID_ID without hashing and filters
            // out no value. An exception is logged and leads to the fallback.
            androidId = Settings.Secure.getString(SwapSpaceApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(androidId)) {
            // This fallback is the same for every device of one make and model.
            androidId = Build.MANUFACTURER + "_" + Build.MODEL;
        }
        return androidId;
    }
}

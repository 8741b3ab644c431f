/*
 * Provides a device id that persists in SharedPreferences under KEY_DEVICE_ID. The first call
 * derives a name-based UUID from ANDROID_ID, or a random UUID if ANDROID_ID is not usable, and
 * saves it; later calls return the saved value. modifyDeviceId overwrites the saved value with the
 * ANDROID_ID-based one. Each entry point calls SharedPreferencesHelper.init before getInstance.
 */
package com.seldenix.space.zh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备 id：登录时作为 deviceNo 上传。由 ANDROID_ID 生成，取不到时生成一个随机 id，保存在本地
 */
public class DeviceIdUtils {

    private static final String KEY_DEVICE_ID = "key_device_id";

    /**
     * 取设备 id（本地已保存的优先）
     */
    public static String getDeviceId(Context context) {
        SharedPreferencesHelper.init(context);
        // An empty stored value counts as missing, so a new id is generated and saved.
        String deviceId = (String) SharedPreferencesHelper.getInstance().getData(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = createDeviceId(context);
            SharedPreferencesHelper.getInstance().saveData(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * 重新根据 ANDROID_ID 更新本地保存的设备 id（取不到 ANDROID_ID 时不变）
     */
    public static void modifyDeviceId(Context context) {
        String androidId = getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            return;
        }
        SharedPreferencesHelper.init(context);
        // nameUUIDFromBytes is deterministic (type 3, MD5-based), so the same ANDROID_ID always
        // yields the same id, and that id can replace an earlier random one.
        String deviceId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        SharedPreferencesHelper.getInstance().saveData(KEY_DEVICE_ID, deviceId);
    }

    private static String createDeviceId(Context context) {
        String androidId = getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            // A random id differs on every call; it stays stable only because getDeviceId saves
            // it.
            return UUID.randomUUID().toString();
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Returns null both when ANDROID_ID is missing and when it matches the value rejected below,
     * so callers treat both cases as unusable.
     */
    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // 这个值是部分设备共用的，不能区分设备
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            return null;
        }
        return androidId;
    }
}

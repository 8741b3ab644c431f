/*
 * Helpers for sharing files to WeChat. They check whether the installed WeChat and the Android
 * version support content Uris, and turn a file into a content Uri that WeChat may read.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

/**
 * 微信分享文件用的工具
 */
public class Utils {

    /**
     * 微信 7.0.13 起支持通过 FileProvider 分享文件
     */
    private static final int WX_SUPPORT_FILE_PROVIDER_SDK_INT = 0x27000D00;

    /**
     * 已安装的微信是否支持 FileProvider 方式分享
     */
    public static boolean checkVersionValid(Context context, IWXAPI api) {
        // Compares the API level reported by the WeChat SDK with the constant; a null api counts
        // as unsupported, and context is not read.
        return api != null && api.getWXAppSupportAPI() >= WX_SUPPORT_FILE_PROVIDER_SDK_INT;
    }

    /**
     * 是否 Android 7.0 及以上
     */
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 文件的 content Uri（通过本应用的 FileProvider），并授权微信读取；失败返回 null
     */
    public static String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            // The authority string must match a FileProvider the app declares; a file outside its
            // configured paths makes getUriForFile throw IllegalArgumentException, which is caught
            // below.
            Uri contentUri = FileProvider.getUriForFile(context,
                    "com.seldenix.space.zh3721.organization.fileprovider", file);
            // The read grant targets the WeChat package so it can open the Uri without holding the
            // app's own permissions.
            context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return contentUri.toString();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}

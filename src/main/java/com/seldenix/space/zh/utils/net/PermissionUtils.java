/*
 * Static checks for Android runtime permissions, used before requesting permissions and when
 * handling the results.
 */
package com.seldenix.space.zh.utils.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限工具
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** 所有结果都是已授权时返回 true */
    public static boolean verifyPermissions(int... grantResults) {
        // A null or empty result array counts as not granted, so a request that returned no
        // results never passes.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 所有权限都已授权时返回 true */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // A single missing permission makes the result false; an empty list gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 有任一权限需要向用户说明原因时返回 true */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // Returns true as soon as one permission needs a rationale; an empty list gives false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Reads the navigation bar height in pixels from the platform dimension resource named
 * navigation_bar_height.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 系统信息
 */
public class SystemInfoUtil {

    /**
     * 底部导航栏高度（px），没有时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so 0 is returned instead.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}

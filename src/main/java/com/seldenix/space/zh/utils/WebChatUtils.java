/*
 * Checks whether WeChat is installed by looking up its package name.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信相关
 */
public final class WebChatUtils {

    public static final WebChatUtils INSTANCE = new WebChatUtils();

    private WebChatUtils() {
    }

    /**
     * 是否安装了微信
     */
    public boolean isWeChatAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case turns into false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

package com.seldenix.space.zh.utils;

/**
 * 全局配置
 */
public class ConfigureUtils {

    /**
     * 是否设置底部导航栏颜色
     */
    public static boolean isOpenNavBarColor = false;
}

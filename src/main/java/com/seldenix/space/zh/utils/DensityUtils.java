/*
 * Converts density-independent pixels to physical pixels using the display density.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DensityUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}

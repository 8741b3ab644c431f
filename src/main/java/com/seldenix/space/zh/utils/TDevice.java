/*
 * Converts dp to pixels using the display density of the given resources.
 */
package com.seldenix.space.zh.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 设备尺寸工具
 */
public class TDevice {

    /**
     * dp 转 px
     */
    public static float dipToPx(Resources resources, float dp) {
        // At density 2.0, 8 dp gives 16.0 px; the result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}

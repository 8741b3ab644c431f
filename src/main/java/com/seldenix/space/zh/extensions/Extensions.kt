/*
 * Converts dp to px, rounding half up: 15 at density 2.75 gives 41.25 + 0.5, so 41.
 */
package com.seldenix.space.zh.extensions

import android.content.Context

/**
 * dp 转 px，例如 15.dp2px(context)
 */
fun Int.dp2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

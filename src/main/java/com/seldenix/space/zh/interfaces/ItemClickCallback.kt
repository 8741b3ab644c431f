/*
 * Callback that reports which view was clicked and at what position.
 */
package com.seldenix.space.zh.interfaces

import android.view.View

interface ItemClickCallback {
    fun onClick(v: View, position: Int)
}

/*
 * A focusable PopupWindow base bound to one activity; dismissing it always restores that
 * activity's window to full alpha and clears dim-behind.
 */
package com.seldenix.space.zh.view.pop

import android.app.Activity
import android.view.WindowManager
import android.widget.PopupWindow

open class BasePopupWindow : PopupWindow {

    private val activity:Activity

    constructor(activity: Activity){
        this.isFocusable = true
        this.activity = activity
    }

    override fun dismiss() {
        super.dismiss()

        setBackgroundAlpha(activity,1f)

    }

    fun setBackgroundAlpha(activity: Activity,bgAlpha:Float){
        val lp:WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = bgAlpha
        // Only exactly 1f clears FLAG_DIM_BEHIND; any other value, such as 0.5f, adds it.
        if (bgAlpha == 1f){
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }else{
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Reassigning the attributes is what applies the new alpha to the window.
        activity.window.attributes = lp
    }
}

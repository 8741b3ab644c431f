/*
 * Base for dialogs that take their content from a subclass layout: onCreate inflates getLayout(),
 * sets it as the content view, then passes the inflated root to initView. After the window
 * appears, show() sizes it to four fifths of the screen width, with height following the content.
 */
package com.seldenix.space.zh.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.bigkoo.convenientbanner.utils.ScreenUtil
import com.seldenix.space.zh3721.organization.R

abstract class BaseDialog : AlertDialog {
    /**
     * This constructor applies the base_dialog style. The other constructors leave the theme to
     * the caller.
     */
    constructor(context: Context) : super(context, R.style.base_dialog) {

    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {

    }

    constructor(
        context: Context,
        cancelable: Boolean,
        onCancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, onCancelListener) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(getLayout(), null)
        setContentView(view)
        initView(view)
    }

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun initView(view: View)

    override fun show() {
        super.show()
        // lets input fields inside the dialog bring up the soft keyboard
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Integer math multiplies before dividing, so a 1080 px wide screen gives 1080 * 4 / 5 =
        // 864 px of dialog width.
        window?.setLayout(ScreenUtil.getScreenWidth(context) * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}

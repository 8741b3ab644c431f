/*
 * Dialog for picking one of three fixed type options (codes 0, 1 and 2) and editing a text field,
 * then reporting both through IPaymentCodeSelectTypeCallBack. onCreate looks up the views, fills
 * des_txt and the field from the constructor values, and builds a three-column option grid.
 * Confirm passes the adapter's selectType and the field text to the callback, then closes the
 * dialog. Calling showDialog instead of show() places the dialog at the bottom with full display
 * width and a transparent background.
 */
package com.seldenix.space.zh.view.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenix.space.zh.adapter.storebalance.PaymentCodeSelectTypeAdapter
import com.seldenix.space.zh.bean.storebalance.PaymentCodeSelectTypeBean
import com.seldenix.space.zh.interfaces.IPaymentCodeSelectTypeCallBack
import com.seldenix.space.zh3721.organization.R

class PaymentCodeReportSelectDialog(
    context: Context?,
    val titleName: String?,
    val selectStoreName: String?,
    val consumeType: Int,
    val iPaymentCodeSelectTypeCallBack: IPaymentCodeSelectTypeCallBack,
) : AlertDialog(context) {
    private var dialog_title_tv: TextView? = null
    private var des_txt: TextView? = null
    private var dialog_close_iv: ImageView? = null
    private var vip_selecttype_rcv: RecyclerView? = null
    private var edit_phone: EditText? = null
    private var confim_btn: Button? = null
    private var edit_del_iv: ImageView? = null
    private var vipSelectTypeAdapter: PaymentCodeSelectTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_code_select_dialog_layout)

        dialog_title_tv = findViewById(R.id.dialog_title_tv)
        des_txt = findViewById<TextView>(R.id.des_txt)
        this.dialog_close_iv = findViewById<ImageView>(R.id.dialog_close_iv)
        confim_btn = findViewById(R.id.confim_btn)
        vip_selecttype_rcv = findViewById(R.id.vip_selecttype_rcv)
        edit_phone = findViewById(R.id.edit_phone)
        edit_del_iv = findViewById(R.id.edit_del_iv)

        des_txt?.text = titleName
        edit_phone?.setText(selectStoreName)

        initTypeRecycleData()

        edit_del_iv?.setOnClickListener { edit_phone?.setText("") }

        dialog_close_iv?.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }

        // The callback runs before dismiss, so it reads the selection and text while the views are
        // still bound.
        confim_btn?.setOnClickListener {
            iPaymentCodeSelectTypeCallBack.typeCallBack(
                vipSelectTypeAdapter?.selectType, edit_phone?.text.toString()
            )
            dismiss()
        }
    }

    private fun initTypeRecycleData() {
        val list: MutableList<PaymentCodeSelectTypeBean> = ArrayList<PaymentCodeSelectTypeBean>()
        list.add(PaymentCodeSelectTypeBean(0, "全部"))
        list.add(PaymentCodeSelectTypeBean(1, "有效"))
        list.add(PaymentCodeSelectTypeBean(2, "无效"))
        // This preselects the option whose type equals consumeType. For example, consumeType 1
        // marks the second option, and a value outside 0 to 2 leaves no option marked.
        for (bean in list) {
            if (bean.type == this.consumeType) {
                bean.isSelect = true
            }
        }
        vip_selecttype_rcv?.layoutManager = GridLayoutManager(context, 3)
        vipSelectTypeAdapter = PaymentCodeSelectTypeAdapter(context, list)
        vip_selecttype_rcv?.adapter = vipSelectTypeAdapter
    }

    // shows the dialog at the bottom of the screen at full display width
    fun showDialog(context: Activity?) {
        show()
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.mshowdialog)
        val windowManager = context?.windowManager
        val display = windowManager?.defaultDisplay
        val layoutParams = window?.attributes

        getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing this flag lets edit_phone bring up the soft keyboard inside the dialog.
        getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The width comes from the given Activity's display in pixels. A null Activity makes
        // display null, so this line throws after the dialog is already showing.
        layoutParams?.width = display!!.width
        window?.attributes = layoutParams
    }
}

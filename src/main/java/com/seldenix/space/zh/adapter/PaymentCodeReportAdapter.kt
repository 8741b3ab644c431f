/*
 * Renders merchant rows from PaymentCodeReportItemBean entries: store name, labelled store code,
 * opening date and a coloured status badge. The inner holder looks up its views once per inflated
 * row, and onBindViewHolder fills them from the bean at that position. Tapping the store-code area
 * copies the code to the clipboard with a toast, and tapping the report label passes the bean to
 * onLookClickListener.
 */
package com.seldenix.space.zh.adapter

import android.content.Context
import android.graphics.Color
import android.text.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seldenix.space.zh.bean.PaymentCodeReportItemBean
import com.seldenix.space.zh.utils.ToastManage
import com.seldenix.space.zh3721.organization.R

class PaymentCodeReportAdapter(
    var mContext: Context,
    var mList: List<PaymentCodeReportItemBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the bean of the row whose report label was tapped.
     */
    interface OnLookClickListener {
        fun onItemClick(paymentBean: PaymentCodeReportItemBean)
    }

    /**
     * Null means report taps do nothing; it is read at tap time, so setting it after rows are
     * bound still takes effect.
     */
    var onLookClickListener: OnLookClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving attachment to the adapter.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_adapter_payment_code_report, parent, false)
        return PaymentCodeReportViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PaymentCodeReportViewHolder.
        var holder = holder as PaymentCodeReportViewHolder
        val bean = mList.get(position)
        holder.item_store_name_tv?.setText(bean.storeName )
        holder.store_name_tv?.setText("商户编号: ${bean.storeCode}" )
        holder.open_card_time_tv?.setText("开户时间: ${bean.createDate}" )

        // Only "1" shows the green valid badge; "0", null and any other value fall to the same red
        // invalid badge, so status "2" renders as invalid.
        when (bean.status) {
            "1" -> {
                holder.store_status_tv?.setText("有效")
                holder.store_status_tv?.setTextColor(Color.parseColor("#00DB1B"))
                holder.store_status_tv?.background =
                    mContext.resources.getDrawable(R.drawable.bg_round_4_e3ffda)
            }
            "0" -> {
                holder.store_status_tv?.setText("无效")
                holder.store_status_tv?.setTextColor(Color.parseColor("#FF2525"))
                holder.store_status_tv?.background =
                    mContext.resources.getDrawable(R.drawable.bg_round_4_ffc3c3)
            }
            else->{
                holder.store_status_tv?.setText("无效")
                holder.store_status_tv?.setTextColor(Color.parseColor("#FF2525"))
                holder.store_status_tv?.background =
                    mContext.resources.getDrawable(R.drawable.bg_round_4_ffc3c3)
            }
        }

        holder.store_name_ll?.setOnClickListener {
            // Uses the android.text ClipboardManager, whose setText puts the raw store code on the
            // clipboard without a label.
            var cbs: ClipboardManager =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cbs.setText( bean.storeCode)
            ToastManage.s(mContext, "复制成功！")
        }

        holder.look_report_tv?.setOnClickListener {
            onLookClickListener?.onItemClick(bean)
        }
    }

    override fun getItemCount(): Int = mList.size

    fun setLookClickListener(onLookClickListener: OnLookClickListener?) {
        this.onLookClickListener = onLookClickListener
    }

    inner class PaymentCodeReportViewHolder(var itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var item_store_name_tv: TextView? = itemView.findViewById(R.id.item_store_name_tv)
        var store_status_tv: TextView? = itemView.findViewById(R.id.store_status_tv)
        var store_name_tv: TextView? = itemView.findViewById(R.id.store_name_tv)
        var copy_iv: ImageView? = itemView.findViewById(R.id.copy_iv)
        var look_report_tv: TextView? = itemView.findViewById(R.id.look_report_tv)
        var open_card_time_tv: TextView? = itemView.findViewById(R.id.open_card_time_tv)
        var store_name_ll:LinearLayout? = itemView.findViewById(R.id.store_name_ll)
    }
}

/*
 * Shows payment-code type options as a single-choice list whose row backgrounds follow each bean's
 * isSelect flag. Tapping a row clears the flag on every bean, sets it on the tapped one, stores
 * that bean in selectType and redraws the whole list. Binding a selected row also writes
 * selectType, so the value tracks the flags on the caller's own bean objects, which this adapter
 * changes directly.
 */
package com.seldenix.space.zh.adapter.storebalance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seldenix.space.zh.bean.storebalance.PaymentCodeSelectTypeBean
import com.seldenix.space.zh3721.organization.R

class PaymentCodeSelectTypeAdapter(
    var context: Context,
    var selectTypeBeans: List<PaymentCodeSelectTypeBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until a selected bean is bound or a row is tapped.
     */
    var selectType: PaymentCodeSelectTypeBean? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vip_select_type_layout, parent, false)
        return PaymentCodeSelectTypeViewHodler(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hodler = holder as PaymentCodeSelectTypeViewHodler
        val bean: PaymentCodeSelectTypeBean? = selectTypeBeans[position]

        hodler.select_type_tv?.setText(bean?.name)

        bean?.apply {
            if (isSelect) {
                selectType = this
                hodler.select_type_tv?.setBackground(context?.resources?.getDrawable(R.drawable.vip_select_type_selected_bg))
            } else {
                hodler.select_type_tv?.setBackground(context?.resources?.getDrawable(R.drawable.vip_select_type_normal_bg))
            }
        }

        // Single selection: clear every item, then mark the clicked one
        hodler.root_rl?.setOnClickListener {
            for (i in 0 until selectTypeBeans.size) {
                selectTypeBeans[i]?.isSelect = false
            }
            selectTypeBeans[position]?.isSelect = true
            selectType = selectTypeBeans[position]
            // A full refresh makes the row that lost selection rebind with the normal background
            // too.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return selectTypeBeans.size
    }


    /**
     * The views are nullable: if the layout lacks an id, the safe calls skip that view.
     */
    private class PaymentCodeSelectTypeViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var select_type_tv: TextView? = itemView.findViewById(R.id.select_type_tv)
        var root_rl: RelativeLayout? = itemView.findViewById(R.id.root_rl)
    }
}

/*
 * Shows a RecyclerView of daily payment entries, one row per item in paymentDayDataLists.
 * onCreateViewHolder inflates the row layout, the private holder looks up its views once, and
 * onBindViewHolder fills them from the bean at the bound position. isExternalKA is fixed at
 * construction and decides, for every row alike, whether the gross receipts and revenue rows
 * appear. Because the list is a public var, getItemCount reports whatever list is current.
 */
package com.seldenix.space.zh.adapter.bd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seldenix.space.zh.bean.PaymentDayDataListBean
import com.seldenix.space.zh3721.organization.R

/**
 *  按日显示的收款列表,外部KA不显示总收益和毛收益
 */
class CollectionDailyListAdapter(
    val context: Context,
    var paymentDayDataLists: MutableList<PaymentDayDataListBean>,
    val isExternalKA: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored, so every row gets the same holder type; attachToRoot is false so
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CollectionDailyListViewHodler(
            LayoutInflater.from(context).inflate(
                R.layout.view_payment_collection_daily,
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int {
        return paymentDayDataLists.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bean: PaymentDayDataListBean? = paymentDayDataLists[position]
        // This cast cannot fail, because onCreateViewHolder only ever creates this holder type.
        with(holder as CollectionDailyListViewHodler){
            item_date_tv?.text = bean?.dateDay
            total_actual_payment_tv?.text = bean?.amounts

            if (!isExternalKA) {//只有不是外部KA的才显示总收益和毛收益
                total_receipts_ll?.visibility = View.VISIBLE
                total_revenue_ll?.visibility = View.VISIBLE
                total_receipts_tv?.text = bean?.storeGrossReceipt
                total_revenue_tv?.text = bean?.companySumProfit
            } else {
                // When hidden, the receipts and revenue texts are not set, since GONE rows take no
                // space.
                total_receipts_ll?.visibility = View.GONE
                total_revenue_ll?.visibility = View.GONE
            }

            valid_num_recharge_des_tv?.text = bean?.numbers
        }

    }

    /**
     * Each view is found once here, so later binds of a reused holder skip the lookup.
     */
    private class CollectionDailyListViewHodler(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val item_date_tv: TextView = itemView.findViewById(R.id.item_date_tv)
        val valid_num_ll: LinearLayout = itemView.findViewById(R.id.valid_num_ll)
        val total_actual_payment_tv: TextView = itemView.findViewById(R.id.total_actual_payment_tv)
        val total_receipts_ll: LinearLayout = itemView.findViewById(R.id.total_receipts_ll)
        val total_receipts_tv: TextView = itemView.findViewById(R.id.total_receipts_tv)
        val total_revenue_ll: LinearLayout = itemView.findViewById(R.id.total_revenue_ll)

        val total_revenue_tv: TextView = itemView.findViewById(R.id.total_revenue_tv)

        val valid_num_recharge_ll: LinearLayout = itemView.findViewById(R.id.valid_num_recharge_ll)
        val valid_num_recharge_des_tv: TextView =
            itemView.findViewById(R.id.valid_num_recharge_des_tv)


    }




}

/*
 * Binds a list of payment collection records into a RecyclerView, one row per record, showing the
 * trade type, phone, time, the user's amount and the store's amount. getItemViewType reads each
 * record's itemType. onCreateViewHolder uses the empty layout for type 2 and the detail layout for
 * any other type. onBindViewHolder skips type 2 rows and fills the detail holder. The isExternalKA
 * flag, fixed at construction, hides the call button and the store amount row on every detail row,
 * and tapping the call button asks PlainCellPhoneUtils for the number by paymentId and dials it
 * through the hosting NormalActivity.
 */
package com.seldenix.space.zh.adapter.bd

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seldenix.space.zh.base.activity.NormalActivity
import com.seldenix.space.zh.bean.PaymentCollectedDataListBean
import com.seldenix.space.zh.utils.MoneyUtils
import com.seldenix.space.zh.utils.PlainCellPhoneListener
import com.seldenix.space.zh.utils.PlainCellPhoneUtils
import com.seldenix.space.zh.utils.ToastUtil
import com.seldenix.space.zh3721.organization.R

import kotlin.math.abs

/**
 * The adapter reads balanceDetailsListBean directly for its count, view types and binding. A
 * caller that changes or replaces the list must notify the adapter itself, because nothing in this
 * class calls a notify method.
 */
class CollectionDetailListAdapter(
    val context: Context,
    var balanceDetailsListBean: MutableList<PaymentCollectedDataListBean>,
    val isExternalKA: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_payment_collection_detail, parent, false)
        // viewType 2 comes from getItemViewType and gets a holder that is never bound. Every other
        // value, including the default 1, gets the detail holder whose fields onBindViewHolder
        // writes.
        if (viewType == 2) {
            val emptyView = LayoutInflater.from(context)
                .inflate(R.layout.vip_empyt_layout, parent, false)
            return CollectionDetailEmptyViewHodler(emptyView)
        }
        return CollectionDetailListViewHodler(view)
    }

    override fun getItemViewType(position: Int): Int {
        val resultItem = balanceDetailsListBean[position]
        // A null itemType falls back to 1, which is a detail row. Because the value goes through
        // toInt, any value other than 2, such as 0 or 3, also ends up on the detail holder.
        return resultItem?.itemType?.toInt() ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resultItem = balanceDetailsListBean[position]
        // Empty rows stop here, so the cast below never runs on a CollectionDetailEmptyViewHodler.
        if (resultItem.itemType == 2){
            return
        }
        holder as CollectionDetailListViewHodler
        val tradeType = resultItem?.tradeType
        val refundStatus = resultItem.refundStatus
        val tradeSourceDesc = resultItem.tradeSourceDesc
        // tradeType picks the title, the background drawable behind the type label, whether the
        // refund badge may show and whether the recharge-source row shows. The payment groups (1,
        // 8, 12 to 16; 2; 9, 10; 6, 11) show the badge only when refundStatus is 1. The refund
        // groups (3, 4 and 7) always hide it. Any other tradeType sets none of these views.
        when (tradeType) {
            1, 8, 12, 13, 14, 15, 16 -> {
                holder.item_title_tv.setText("用户实付金额")
                holder.itemStatusIv.setBackgroundResource(R.drawable.btn_64b_fill2)
                if (refundStatus != null) {
                    if (refundStatus == 1) {
                        // 已退款
                        holder.back_money_status_tv.setVisibility(View.VISIBLE)
                    } else {
                        holder.back_money_status_tv.setVisibility(View.GONE)
                    }
                } else {
                    holder.back_money_status_tv.setVisibility(View.GONE)
                }
                holder.rechargeSourceRl.setVisibility(View.GONE)
            }
            2 -> {
                holder.item_title_tv.setText("用户实付金额")
                holder.itemStatusIv.setBackgroundResource(R.drawable.btn_289_fill2)
                if (refundStatus != null) {
                    if (refundStatus == 1) {
                        // 已退款
                        holder.back_money_status_tv.setVisibility(View.VISIBLE)
                    } else {
                        holder.back_money_status_tv.setVisibility(View.GONE)
                    }
                } else {
                    holder.back_money_status_tv.setVisibility(View.GONE)
                }
                // Only tradeType 2 shows the recharge-source row. A tradeSourceDesc of "X" becomes
                // "X充值", and an empty or null description gives an empty string.
                holder.rechargeSourceRl.setVisibility(View.VISIBLE)
                holder.rechargeSourceTv.setText(if (TextUtils.isEmpty(tradeSourceDesc)) "" else "${tradeSourceDesc}充值")
            }
            3, 4 -> {
                holder.item_title_tv.setText("用户退款金额")
                holder.itemStatusIv.setBackgroundResource(R.drawable.btn_ef5_fill2)
                holder.back_money_status_tv.setVisibility(View.GONE)
                holder.rechargeSourceRl.setVisibility(View.GONE)
            }
            7 -> {
                holder.item_title_tv.setText("用户退款金额")
                holder.itemStatusIv.setBackgroundResource(R.drawable.btn_677_fill2)
                holder.back_money_status_tv.setVisibility(View.GONE)
                holder.rechargeSourceRl.setVisibility(View.GONE)
            }
            9, 10 -> {
                holder.item_title_tv.setText("用户实付金额")
                holder.itemStatusIv.setBackgroundResource(R.drawable.btn_ff4_fill2)
                if (refundStatus != null) {
                    if (refundStatus == 1) {
                        // 已退款
                        holder.back_money_status_tv.setVisibility(View.VISIBLE)
                    } else {
                        holder.back_money_status_tv.setVisibility(View.GONE)
                    }
                } else {
                    holder.back_money_status_tv.setVisibility(View.GONE)
                }
                holder.rechargeSourceRl.setVisibility(View.GONE)
            }
            6, 11 -> {
                holder.item_title_tv.setText("用户实付金额")
                holder.itemStatusIv.setBackgroundResource(R.drawable.btn_ff7_fill2)
                if (refundStatus != null) {
                    if (refundStatus == 1) {
                        // 已退款
                        holder.back_money_status_tv.setVisibility(View.VISIBLE)
                    } else {
                        holder.back_money_status_tv.setVisibility(View.GONE)
                    }
                } else {
                    holder.back_money_status_tv.setVisibility(View.GONE)
                }
                holder.rechargeSourceRl.setVisibility(View.GONE)
            }
            else -> {}
        }
        // The label shows tradeTypeDesc for every tradeType, including those the when above skips.
        // An empty or null description gives an empty label.
        holder.itemStatusIv.text =
            if (!TextUtils.isEmpty(resultItem.tradeTypeDesc)) resultItem.tradeTypeDesc else ""
        // Only the badge text is set here, because its visibility was already decided in the when.
        // For refund types 3, 4 and 7 the text may be set while the badge stays hidden.
        if (refundStatus != null) {
            if (refundStatus == 1) {
                holder.back_money_status_tv.setText("已退款")
            }
        }
        // A null phone clears the number and shows the unauthorized label. An empty but non-null
        // string still hides that label.
        if (null != resultItem.cellPhone) {
            holder.itemTelTv.setText(resultItem.cellPhone)
            holder.tv_unauthorized.setVisibility(View.GONE)
        } else {
            holder.itemTelTv.setText("")
            holder.tv_unauthorized.setVisibility(View.VISIBLE)
        }
        // This flag applies to every row alike, so external rows never offer the call button or
        // the store amount.
        if (isExternalKA) {
            holder.call_phone_iv.setVisibility(View.GONE)
            holder.store_real_pay_num_rl.setVisibility(View.GONE)
        } else {
            holder.call_phone_iv.setVisibility(View.VISIBLE)
            holder.store_real_pay_num_rl.setVisibility(View.VISIBLE)
        }

        // The let wrapper does not use its argument; the null check inside decides. A null
        // dateTime clears the time text, so a recycled row shows no earlier time.
        resultItem?.dateTime.let {
            if (null != resultItem.dateTime) {
                holder.itemTimeTv.setText(resultItem?.dateTime)
            } else {
                holder.itemTimeTv.setText("")
            }
        }

        resultItem?.tradeAmount.let {

            if (null != resultItem.tradeAmount) {
                var num = resultItem?.tradeAmount?.toDouble()
                if (num != null) {
                    // Zero counts as positive, so 0 shows "+￥" and the formatted zero in #333333.
                    // A negative value such as -12.5 shows "-￥" followed by
                    // MoneyUtils.formatDouble(12.5) in #D71818, because abs removes the sign
                    // before formatting.
                    if (num >= 0) {
                        holder.userRealPayNumTv.setText("+￥${MoneyUtils.formatDouble(abs(num))}")
                        holder.userRealPayNumTv.setTextColor(Color.parseColor("#333333"))
                    } else {
                        holder.userRealPayNumTv.setText("-￥${MoneyUtils.formatDouble(abs(num))}")
                        holder.userRealPayNumTv.setTextColor(Color.parseColor("#D71818"))
                    }
                } else {
                    holder.userRealPayNumTv.setText("-￥${MoneyUtils.formatDouble(resultItem.tradeAmount)}")
                    holder.userRealPayNumTv.setTextColor(Color.parseColor("#D71818"))
                }
            } else {
                // A null tradeAmount shows "￥0" with no sign and sets no text color, so the color
                // from any earlier bind of this holder stays.
                holder.userRealPayNumTv.setText("￥0")
            }
        }
        // The store amount follows the same sign and color rules as the user amount. A null value,
        // or a null conversion result, shows "￥0".
        resultItem?.storeAmount.let {
            if (null != resultItem?.storeAmount) {
                var num = resultItem?.storeAmount?.toDouble()
                if (num != null) {
                    if (num >= 0) {
                        holder.storeRealPayNumTv.setText("+￥${MoneyUtils.formatDouble(abs(num))}")
                        holder.storeRealPayNumTv.setTextColor(Color.parseColor("#333333"))
                    } else {
                        holder.storeRealPayNumTv.setText("-￥${MoneyUtils.formatDouble(abs(num))}")
                        holder.storeRealPayNumTv.setTextColor(Color.parseColor("#D71818"))
                    }
                } else {
                    holder.storeRealPayNumTv.setText("￥0")
                }

            } else {
                holder.storeRealPayNumTv.setText("￥0")
            }
        }

        // The listener is replaced on every bind, so it captures the current resultItem and its
        // paymentId even when the holder is recycled.
        holder.call_phone_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps do nothing when the context is not a NormalActivity, since isCallPhones is
                // only reached through that type.
                if (context is NormalActivity) {
                    PlainCellPhoneUtils.getPlainCellPhone(context, resultItem?.paymentId, object : PlainCellPhoneListener {
                        override fun plainCellPhone(tel: String?) {
                            // A null or empty number from the lookup shows a failure toast instead
                            // of dialing.
                            if (!TextUtils.isEmpty(tel)) {
                                context.isCallPhones(tel)
                            } else {
                                ToastUtil.show(context, "手机号获取失败")
                            }
                        }
                    })
                }
            }

        })
    }

    override fun getItemCount(): Int {
        return balanceDetailsListBean.size
    }

    /**
     * Holder for itemType 2 rows. It keeps no view references because onBindViewHolder returns
     * before touching it.
     */
    private class CollectionDetailEmptyViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }


    /**
     * Looks up each detail view once per inflated row, so every later bind reuses the references.
     * itemStatusIv is a TextView that carries both the type description and the per-type
     * background.
     */
    private class CollectionDetailListViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootViewLl: LinearLayout = itemView.findViewById(R.id.root_view_ll)
        val itemTelTv: TextView = itemView.findViewById(R.id.item_tel_tv)
        val itemStatusIv: TextView = itemView.findViewById(R.id.item_status_tv)
        val itemTimeTv: TextView = itemView.findViewById(R.id.item_time_tv)

        val userRealPayNumTv: TextView = itemView.findViewById(R.id.user_real_pay_num_tv)
        val storeRealPayNumTv: TextView = itemView.findViewById(R.id.store_real_pay_num_tv)
        val orderStatusTv: TextView = itemView.findViewById(R.id.order_status_tv)
        val back_money_status_tv: TextView = itemView.findViewById(R.id.back_money_status_tv)
        val item_title_tv: TextView = itemView.findViewById(R.id.item_title_tv)
        val rechargeSourceRl: RelativeLayout = itemView.findViewById(R.id.recharge_source_rl)
        val rechargeSourceTv: TextView = itemView.findViewById(R.id.recharge_source_tv)
        val call_phone_iv: ImageView = itemView.findViewById(R.id.call_phone_iv)
        val tv_unauthorized: TextView = itemView.findViewById(R.id.tv_unauthorized)
        /**
         * Row holding the store amount, hidden together with call_phone_iv when isExternalKA is
         * true.
         */
        val store_real_pay_num_rl: RelativeLayout = itemView.findViewById(R.id.store_real_pay_num_rl)

    }
}

/*
 * Shows dispatch order status steps, one row per PdInformationStatusBean, on top of
 * BaseHeadRecyclerViewAdapter, which calls getItemLayoutId and onBindHolder. Each row gets a step
 * icon, the status name, and a line with the creator, time and address. isSelected equal to 1
 * switches both the icon and the status color.
 */
package com.seldenix.space.zh.adapter.bd

import android.text.TextUtils

import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.app.SwapSpaceApplication
import com.seldenix.space.zh.bean.bd.PdInformationStatusBean
import com.seldenix.space.zh.utils.StringUtil
import com.seldenix.space.zh3721.organization.R

class DispatchOrderDetailAdapter(
        list: MutableList<PdInformationStatusBean>
) :
        BaseHeadRecyclerViewAdapter<PdInformationStatusBean>(list) {

    /**
     * Every viewType uses the same row layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_dispatch_order_detail
    }

    override fun onBindHolder(holder: BaseRecyclerViewHolder, item: PdInformationStatusBean, position: Int) {

        // An empty or null createName blanks the whole line, even when createTime and the address
        // are set. Otherwise createName A, createTime T and address X give "【A】T" with X on the
        // next line.
        val time: String? = if (TextUtils.isEmpty(item.createName)) {
            ""
        } else {
            "【${item.createName}】${item.createTime}\n${StringUtil.getNotNullStr(item.createTimeaddress)}"
        }
        holder
                .setImageResource(
                        R.id.item_img, if (item.isSelected == 1) {
                    R.drawable.ic_order_detail_step_2
                } else {
                    R.drawable.ic_order_detail_step_1
                }
                )
                .setText(R.id.item_status, item.statusName)
                .setText(R.id.item_time, time)
        // Only an isSelected of exactly 1 selects the step_2 icon above and color_e02b4b here; any
        // other value gets step_1 and c_666666. Both colors are read from the application
        // instance's resources.
        holder.setTextColor(R.id.item_status, if (item.isSelected == 1) {
                    SwapSpaceApplication.getInstance().resources.getColor(R.color.color_e02b4b)
                } else {
                    SwapSpaceApplication.getInstance().resources.getColor(R.color.c_666666)
                }
                )


    }
}

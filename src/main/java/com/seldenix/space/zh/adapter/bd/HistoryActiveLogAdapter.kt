/*
 * Shows past activity records in item_history_active_log. Each row's period, score, sales amount,
 * sales ratio and role label are built as strings in onBindHolder first, then written to their
 * views in one setter chain.
 */
package com.seldenix.space.zh.adapter.bd

import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.supervision.ActivityHistoryBean
import com.seldenix.space.zh.utils.MoneyUtils
import com.seldenix.space.zh3721.organization.R

/***
 * 历史活动
 * */
class HistoryActiveLogAdapter(list:List<ActivityHistoryBean>) : BaseHeadRecyclerViewAdapter<ActivityHistoryBean>(list) {


    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_history_active_log
    }

    override fun onBindHolder(
        holder: BaseRecyclerViewHolder,
        item: ActivityHistoryBean,
        position: Int
    ) {

        // The period is the begin and end date strings joined by the literal 至, with no date
        // parsing.
        val time = item.activityBeginDate+"至"+item.activityEndDate
        val score = "${item.score}分"
        // Both the sales amount and the ratio go through MoneyUtils.formatDouble, so they share
        // one number format before their unit suffixes are added.
        val money = MoneyUtils.formatDouble(item.sales) +"元"

        val per = MoneyUtils.formatDouble(item.salesRatio) + "%"

        // Only userRole 1 gets the 站长 label; every other value, 0 or unknown ones included, shows
        // 促销员.
        val btn = if (item.userRole ==1 ) "站长" else "促销员"

        holder
            .setText(R.id.item_name,item.storeName)
            .setText(R.id.item_time,time)
            .setText(R.id.item_scale_money,money)
            .setText(R.id.item_scale_per,per)
            .setText(R.id.item_score,score)
            .setText(R.id.item_btn,btn)

    }
}

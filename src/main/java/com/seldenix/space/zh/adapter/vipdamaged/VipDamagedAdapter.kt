/*
 * Binds store records into rows that show the store name after a fixed label and the creation
 * date. A click on the row container hands that row's record to the supplied listener.
 */
package com.seldenix.space.zh.adapter.vipdamaged

import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.bd.DicRsStoreInfoBean
import com.seldenix.space.zh3721.organization.R

class VipDamagedAdapter(val list: List<DicRsStoreInfoBean>, val  eMarketTaskListOnClickLister: EMarketTaskListOnClickLister) : BaseHeadRecyclerViewAdapter<DicRsStoreInfoBean>(list) {


    override fun onBindHolder(holder: BaseRecyclerViewHolder, item: DicRsStoreInfoBean, position: Int) {
        val s="商户名称："+item.storename
        // Only the row at position 0 hides its divider.
        holder.setGone(R.id.item_divider, position == 0)
            .setText(R.id.item_name,s)
            .setText(R.id.item_time, item.createdate)


        holder.setOnClickListener(R.id.const_e_market_task,{
            eMarketTaskListOnClickLister.onClick(item)
        })

    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_vip_damaged

    interface EMarketTaskListOnClickLister {
        fun onClick(item: DicRsStoreInfoBean)
    }


}

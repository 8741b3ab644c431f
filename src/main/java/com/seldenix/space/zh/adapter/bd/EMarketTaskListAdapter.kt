/*
 * Shows store-info rows in the item_e_market_task layout, with the store name after a fixed label
 * and the creation date as given. Taps on each row's container go to the listener passed into the
 * constructor, together with that row's bean.
 */
package com.seldenix.space.zh.adapter.bd

import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.bd.DicRsStoreInfoBean
import com.seldenix.space.zh3721.organization.R

/***
 * 电子商城推广
 * */
class EMarketTaskListAdapter(val list: List<DicRsStoreInfoBean>,val eMarketTaskListOnClickLister:EMarketTaskListOnClickLister) :BaseHeadRecyclerViewAdapter<DicRsStoreInfoBean>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_e_market_task
    }

    interface EMarketTaskListOnClickLister{
        fun onClick(item: DicRsStoreInfoBean)
    }

    override fun onBindHolder(holder: BaseRecyclerViewHolder, item: DicRsStoreInfoBean, position: Int) {

        // setGone gets true only for position 0, so the first row is the only one handled
        // differently for the divider. Each setter returns the holder, which lets the calls chain.
        holder.setGone(R.id.item_divider,position == 0)
            .setText(R.id.item_name,"商户名称："+item.storename)
            .setText(R.id.item_time,item.createdate)
        // The lambda captures this row's bean, so the listener gets the object that is shown, not
        // an index.
        holder.setOnClickListener(R.id.const_e_market_task){eMarketTaskListOnClickLister.onClick(item)}

    }


}

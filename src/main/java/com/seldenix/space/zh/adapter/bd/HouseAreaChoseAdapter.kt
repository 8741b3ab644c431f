/*
 * Lists stores for an area choice. Each row's name view is marked selected when the store's
 * isChoose flag is set.
 */
package com.seldenix.space.zh.adapter.bd

import android.widget.TextView
import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.supervision.SupervisionStoreBean
import com.seldenix.space.zh3721.organization.R

/***
 * 主要用于活动-楼盘区域选择
 *
 * */
class HouseAreaChoseAdapter (list:  List<SupervisionStoreBean> ) : BaseHeadRecyclerViewAdapter<SupervisionStoreBean>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_house_area_chose
    }

    override fun onBindHolder(
        holder: BaseRecyclerViewHolder,
        item: SupervisionStoreBean,
        position: Int
    ) {
        holder.setText(R.id.item_name,item.storeName)
        (holder.getView(R.id.item_name) as TextView).isSelected = item.isChoose

    }
}

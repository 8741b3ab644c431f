/*
 * Shows signed stores in item_order_manager with name, signing time and a type label on a
 * ShapeButton. Taps on the row container send the bound bean to the listener given at
 * construction.
 */
package com.seldenix.space.zh.adapter.bd

import android.graphics.Color
import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.supervision.SupervisionStoreBean
import com.seldenix.space.zh.view.ShapeButton
import com.seldenix.space.zh3721.organization.R

class OrderManagerAdapter (val list: List<SupervisionStoreBean>, val orderManagerAdapterLister: OrderManagerAdapterLister) :
    BaseHeadRecyclerViewAdapter<SupervisionStoreBean>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_order_manager
    }

    interface OrderManagerAdapterLister{

        fun onClick(supervisionStoreBean: SupervisionStoreBean)
    }

    override fun onBindHolder(
        holder: BaseRecyclerViewHolder,
        item: SupervisionStoreBean,
        position: Int
    ) {
        holder
            .setText(R.id.item_name,item.storeName)
            .setText(R.id.item_time,item.signingTime)
        val btn = holder.getView(R.id.item_area) as ShapeButton

        // A storeType of 4 gives 小区 and 8 gives 网点. Any other value clears the text, so a reused
        // button keeps no old label.
        btn.text = if (item.storeType==4  ) "小区" else if (item.storeType==8) "网点" else ""
        // The click lambda captures this row's item, so the listener gets the store shown in this
        // row.
        holder.setOnClickListener(R.id.ll_list_item_order_manger_onlcik){orderManagerAdapterLister.onClick(item)}
        // The fill color is red on every bind, whatever the storeType.
        btn.setFillColor(Color.RED)

    }
}

/*
 * Lists company beans as buttons labelled with organName and hands a tapped button's bean to a
 * registered callback.
 */
package com.seldenix.space.zh.adapter

import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.ItemCompanyBean
import com.seldenix.space.zh3721.organization.R

class LoginChoseCompanyAdapter(val list: List<ItemCompanyBean>): BaseHeadRecyclerViewAdapter<ItemCompanyBean>(list) {
    /**
     * A no-op until setCallback runs, so early taps are ignored.
     */
    private var callback: (ItemCompanyBean) -> Unit = {}
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_login_chose_company
    }
    override fun onBindHolder(holder: BaseRecyclerViewHolder, item: ItemCompanyBean, position: Int) {
        holder.setText(R.id.item_btn,item.organName)
            .setOnClickListener(R.id.item_btn) {
                  callback(item)
            }

    }
    /**
     * Each click lambda reads this field when tapped, so rows bound earlier also use the new
     * callback.
     */
    fun setCallback(callback: (ItemCompanyBean) -> Unit) {
        this.callback = callback
    }

}

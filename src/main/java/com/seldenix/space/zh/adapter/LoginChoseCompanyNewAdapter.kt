/*
 * Same pattern for UserAuthItemBean: each item becomes a button in the shared company-row layout,
 * labelled with organName, and a tap passes the item to the registered callback.
 */
package com.seldenix.space.zh.adapter

import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.permission.UserAuthItemBean
import com.seldenix.space.zh3721.organization.R

class LoginChoseCompanyNewAdapter(val list: List<UserAuthItemBean>): BaseHeadRecyclerViewAdapter<UserAuthItemBean>(list) {
    /**
     * Defaults to a no-op, so taps before setCallback do nothing.
     */
    private var callback: (UserAuthItemBean) -> Unit = {}
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_login_chose_company
    }
    override fun onBindHolder(holder: BaseRecyclerViewHolder, item: UserAuthItemBean, position: Int) {
        holder.setText(R.id.item_btn,item.organName)
            .setOnClickListener(R.id.item_btn) {
                  callback(item)
            }

    }
    /**
     * Replaces the previous callback, including for rows that are already bound.
     */
    fun setCallback(callback: (UserAuthItemBean) -> Unit) {
        this.callback = callback
    }

}

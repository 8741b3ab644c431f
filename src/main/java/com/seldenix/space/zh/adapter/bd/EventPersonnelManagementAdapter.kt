/*
 * Shows activity-staff rows with real name, phone and account name in
 * item_event_personnel_management. An item click reports the row's list position to the listener
 * passed in at construction, and the caller uses that index to find the staff entry.
 */
package com.seldenix.space.zh.adapter.bd

import com.seldenix.space.zh.adapter.base.BaseHeadRecyclerViewAdapter
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.bean.supervision.ActivityStaffListBean
import com.seldenix.space.zh3721.organization.R

class EventPersonnelManagementAdapter (arrayList: List<ActivityStaffListBean>, val eventPersonnelManagementLister: EventPersonnelManagementLister) :
    BaseHeadRecyclerViewAdapter<ActivityStaffListBean>(arrayList) {

    /**
     * Because the listener interface is declared inside the companion object, its qualified name
     * goes through Companion.
     */
    companion object{

        interface EventPersonnelManagementLister{

            fun onClick(position: Int)
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_event_personnel_management
    }

    override fun onBindHolder(
        holder: BaseRecyclerViewHolder,
        item: ActivityStaffListBean,
        position: Int
    ) {
        holder
            .setText(R.id.item_name,item.realName)
            .setText(R.id.item_phone, item.cellPhone)
            .setText(R.id.item_account, item.userName)
            .setOnItemClickListener {
                   // The listener gets the position captured when this row was bound, not the
                   // bean. Callers must index into the same list that was given to the adapter.
                   eventPersonnelManagementLister.onClick(position)
            }

    }
}

/*
 * A full-width drop-down grid of SupervisionStoreBean items, three per row, where a tap marks one
 * item as chosen and commit hands its position to the listener. The popup and adapter share one
 * list, so selection flags and addData changes go into that list and reach the grid through
 * notifyDataSetChanged.
 */
package com.seldenix.space.zh.view.pop

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder
import com.seldenix.space.zh.adapter.bd.HouseAreaChoseAdapter
import com.seldenix.space.zh.bean.supervision.SupervisionStoreBean
import com.seldenix.space.zh.extensions.dp2px
import com.seldenix.space.zh.view.RecyclerViewSpaceItemDecoration
import com.seldenix.space.zh3721.organization.R

class HouseAreaChosePop(
    val activity: Activity,
    val list: MutableList<SupervisionStoreBean>,
    val houseAreaChosePopLister:HouseAreaChosePopLister,
):BasePopupWindow(activity) {

    private lateinit var adapter:HouseAreaChoseAdapter
    /**
     * Read on commit and reset to 0 by reset and addData, so 0 means either no pick or the first
     * item.
     */
    private var chooseIndex = 0

    init {
        // With a non-null root and no attach flag, inflate attaches the layout to that new
        // RelativeLayout and returns it, so the wrapper becomes the content view.
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_house_area_chose_pop, RelativeLayout(activity))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Must follow the contentView assignment: initView looks up views there and sets the
        // lateinit adapter used by reset and addData.
        initView()
    }

    private fun initView(){
        BaseRecyclerViewHolder(contentView).setOnClickListener(R.id.pop_root) {
            dismiss()
        }.setOnClickListener(R.id.btn_reset){

            // Reset clears every flag but leaves the popup open.
            list.indices.forEach {
                list[it].isChoose = false
            }
            chooseIndex = 0
            adapter.notifyDataSetChanged()


        }.setOnClickListener(R.id.btn_commit) {
            // Reports the last tapped position, or 0 if none was tapped since the last reset or
            // data change.
            houseAreaChosePopLister.onClick(chooseIndex)
            dismiss()
        }.apply {
            getView<RecyclerView>(R.id.pop_rv).apply {
                this.layoutManager = GridLayoutManager(activity,3)
                this.addItemDecoration(
                    RecyclerViewSpaceItemDecoration(15.dp2px(activity), 15.dp2px(activity), 3)
                )
                // Inside this scope the bare name "adapter" refers to the RecyclerView's property
                this@HouseAreaChosePop.adapter = HouseAreaChoseAdapter(list)
                this.adapter = this@HouseAreaChosePop.adapter
                this@HouseAreaChosePop.adapter.addOnItemClickListener { chileView, position ->
                    list.forEachIndexed { index, supervisionStoreListBean ->
                        if (index == position){
                            chooseIndex = position
                            list[index].isChoose = true
                        }else{
                            list[index].isChoose = false
                        }
                    }
                    this@HouseAreaChosePop.adapter.notifyDataSetChanged()
                }
            }

        }
    }

    fun addData(dataList:List<SupervisionStoreBean>){
        // The adapter was built on this same list, so refilling it in place and notifying is
        // enough to redraw.
        list.clear()
        list.addAll(dataList)
        chooseIndex = 0
        adapter.notifyDataSetChanged()

    }


    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)

        // Shows without dimming by keeping the activity window at full alpha.
        setBackgroundAlpha(activity,1f)
    }

    interface HouseAreaChosePopLister{
        fun onClick(postion:Int)
    }
}

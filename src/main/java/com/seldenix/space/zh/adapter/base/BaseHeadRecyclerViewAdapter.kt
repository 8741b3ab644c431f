/*
 * An abstract RecyclerView adapter that lays out header views, then the elements of a list, then
 * footer views, with an optional empty view when the list has no elements. Headers and footers sit
 * in sparse arrays keyed by view type numbers built from fixed bases. getItemViewType turns an
 * adapter position into one of those keys, the empty type or a subclass item type, and
 * onCreateViewHolder turns that key back into the stored view or an inflated layout. Binding runs
 * only for element positions and passes the list index, shifted past the headers, to the
 * subclass's onBindHolder.
 */
package com.seldenix.space.zh.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenix.space.zh3721.organization.R

abstract class BaseHeadRecyclerViewAdapter<T>(private val baseData: List<T>) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    /**
     * Headers take 100000 plus index, footers 200000 plus index and the empty view 300000, so
     * subclass item types must avoid these values, because onCreateViewHolder checks header,
     * footer and empty keys before calling getItemLayoutId.
     */
    private val baseTypeHeader = 100000
    private val baseTypeFooter = baseTypeHeader * 2
    private val emptyViewType = baseTypeHeader * 3
    private val mHeaderViews: SparseArrayCompat<View> = SparseArrayCompat()
    private val mFootViews: SparseArrayCompat<View> = SparseArrayCompat()
    /**
     * When null, the empty slot inflates layout_empty_view_rv instead.
     */
    var emptyView: View? = null

    /** 是否显示空页面 */
    var noDataShowEmpty = false
    /**没有数据的时候是否显示头尾 */
    var noDataShowHeadAndFoot = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val holder: BaseRecyclerViewHolder
        // Header and footer holders wrap the stored View instance itself rather than inflating a
        // new one.
        holder = if (mHeaderViews[viewType] != null) {
            BaseRecyclerViewHolder(mHeaderViews[viewType]!!)
        } else if (mFootViews[viewType] != null) {
            BaseRecyclerViewHolder(mFootViews[viewType]!!)
        } else if (viewType == emptyViewType) {
            val view = if (emptyView == null) LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_view_rv, parent, false) else emptyView!!
            BaseRecyclerViewHolder(view)
        } else {
            val layoutId = getItemLayoutId(viewType)
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            BaseRecyclerViewHolder(itemView)
        }
        return holder

    }
    //获取头部数量
    private fun getHeadersCount():Int{
        return mHeaderViews.size()
    }
    //获取尾部数量
    private fun getFootersCount():Int{
        return mFootViews.size()
    }

    private fun isHeaderViewPos(position: Int): Boolean {
        return position < getHeadersCount()
    }
    private fun isFooterViewPos(position: Int): Boolean {
        // With 2 headers and 3 elements, footers start at position 5; with no elements they start
        // at 3, leaving position 2 for the empty view.
        return position >= if(getRealItemCount()!=0) getHeadersCount() + getRealItemCount() else getHeadersCount()+1
    }
    fun addHeaderView(view: View){
        // Keys grow with the current size, so the first header gets 100000 and the second 100001,
        // and headers show in the order added.
        mHeaderViews.put(mHeaderViews.size()+baseTypeHeader,view)
    }
    //判断头控件是否包含
    fun isContainsHeader(view: View):Boolean{
        return mHeaderViews.containsValue(view)
    }
    //判断尾控件是否包含
    fun isContainsFooter(view: View):Boolean{
        return mFootViews.containsValue(view)
    }

    fun addFootView(view: View) {
        mFootViews.put(mFootViews.size() + baseTypeFooter, view)
    }
    abstract fun getItemLayoutId(viewType: Int): Int
    override fun getItemViewType(position: Int): Int {
        // Example with no elements, 2 headers, the empty view and 1 footer: position 2 is the
        // empty type, and position 3 maps to footer index 3-2-1 = 0.
        if(getRealItemCount()==0){//如果是没数据的情况下又显示头尾
            return if(noDataShowHeadAndFoot){
                if (isHeaderViewPos(position)) {
                    mHeaderViews.keyAt(position)
                }
                else {
                    if(noDataShowEmpty && position == getHeadersCount()) emptyViewType else mFootViews.keyAt(if(noDataShowEmpty) position-getHeadersCount()-1 else position-getHeadersCount())
                }
            }else emptyViewType
        }
        return if (isHeaderViewPos(position)) {
            mHeaderViews.keyAt(position)
        } else if (isFooterViewPos(position)) {
            // With 2 headers and 3 elements, position 6 gives footer index 1.
            mFootViews.keyAt(position - getHeadersCount() - getRealItemCount())
        } else {
            // The subclass sees the index within the list, not the adapter position.
            getCustomItemType(position - getHeadersCount())
        }
    }

    override fun getItemCount(): Int {
        // With no elements and both flags false, the count is 0 and nothing is shown.
        return if(getRealItemCount()!=0) getHeadersCount()+getRealItemCount()+getFootersCount() else {
            (if(noDataShowEmpty) 1 else 0) + (if(noDataShowHeadAndFoot) getHeadersCount()+getFootersCount() else 0)
        }
    }
    //获取自定义类型
    open fun getCustomItemType(position: Int): Int {
        // RecyclerView's default is 0, so all elements share one type unless this is overridden.
        return super.getItemViewType(position)
    }
    open fun getRealItemCount(): Int {
        return baseData.size
    }
    private var onItemClickListener:((View,Int)->Unit)? = null
    fun addOnItemClickListener(listener:(View,Int)->Unit){
        onItemClickListener = listener
    }

    /**
     * Covers headers and footers as well as elements.
     */
    fun notifyItemRangeChanged(){
        notifyItemRangeChanged(0,itemCount)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // With an empty list nothing is bound, so header, footer and empty views keep their own
        // content.
        if(getRealItemCount()==0) return
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return
        }
        // Reattached on every bind; it reports the list index captured at bind time.
        holder.itemView.setOnClickListener {
            //不包含header的position
            if(onItemClickListener!=null ){
                onItemClickListener?.invoke(holder.itemView,position-getHeadersCount())
            }
        }
        if(baseData.isNotEmpty()){
            onBindHolder(holder,baseData[position-getHeadersCount()],position-getHeadersCount())
        }
    }

    /**
     * Ids follow positions, so they change when elements move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    abstract fun onBindHolder(holder: BaseRecyclerViewHolder, item: T, position:Int)
}

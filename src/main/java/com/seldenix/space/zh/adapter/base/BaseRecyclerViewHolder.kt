/*
 * A ViewHolder that caches child views by id and offers chainable setters for text, visibility,
 * colors, backgrounds, images and click handlers. getView runs findViewById once per id and keeps
 * the result in a SparseArray, and later calls reuse it. Every setter goes through getView and
 * returns the holder, so a subclass's onBindHolder can chain several calls.
 */
package com.seldenix.space.zh.adapter.base

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder(layoutView: View) :
    RecyclerView.ViewHolder(layoutView) {
    /**
     * Cache keyed by view id; it lives as long as the holder, so a recycled holder skips repeat
     * lookups.
     */
    private val views = SparseArray<View>()

    /**
     * T comes from the caller's declared type, e.g. val tv: TextView? = getView(id).
     */
    fun <T : View> getView(viewId: Int): T {
        var view = views[viewId]
        if (view == null) {
            view = itemView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        return try {
            view as T
        } catch (e: Exception) {
            throw ClassCastException("view type cast exception")
        }
    }
    /**设置文本*/
    fun setText(viewId: Int, text: CharSequence?): BaseRecyclerViewHolder {
        val tv: TextView? = getView(viewId)
        tv?.text = text
        return this
    }
    fun setGone(viewId: Int,isGone:Boolean):BaseRecyclerViewHolder{
        val v:View? = getView(viewId)
        // GONE also frees the layout space, unlike setVisible(false) below, which uses INVISIBLE
        // and keeps it.
        if(isGone)
            v?.visibility = View.GONE
        else
            v?.visibility = View.VISIBLE
        return this
    }
    fun setVisible(viewId: Int,isVisible:Boolean):BaseRecyclerViewHolder{
        val v:View? = getView(viewId)
        if(isVisible)
            v?.visibility = View.VISIBLE
        else
            v?.visibility = View.INVISIBLE
        return this
    }

    fun setEnable(viewId: Int,isEnable:Boolean):BaseRecyclerViewHolder{
        val v:View? = getView(viewId)
        v?.isEnabled = isEnable
        return this
    }
    /**可点击 */
    fun setClickable(viewId: Int, isClickable:Boolean):BaseRecyclerViewHolder{
        val view:View? = getView(viewId)
        view?.isClickable = isClickable
        return this
    }


    fun setTextColor(viewId: Int, color: Int):BaseRecyclerViewHolder {
        val tv:TextView? = getView(viewId)
        tv?.setTextColor(color)
        return this
    }
    fun setTextBold(viewId: Int,isBold:Boolean):BaseRecyclerViewHolder{
        val tv:TextView? = getView(viewId)
        // Fake bold thickens the strokes on the view's paint without changing the typeface, and
        // applies to all of that view's text.
        tv?.paint?.isFakeBoldText = isBold
        return this
    }
    /**
     * Colors the whole row rather than a child view.
     */
    fun setItemBgColor(color: Int):BaseRecyclerViewHolder {
        itemView.setBackgroundColor(color)
        return this
    }

    fun setViewBgColor(viewId: Int,color: Int):BaseRecyclerViewHolder{
        val tv = getView<View>(viewId)
        tv.setBackgroundColor(color)
        return this
    }

    fun setTextSize(viewId: Int,textSize:Float):BaseRecyclerViewHolder{
        val tv = getView<TextView>(viewId)
        // TextView.textSize is read in sp units.
        tv.textSize = textSize
        return this
    }

    fun setViewBgDrawable(viewId: Int,drawable: Drawable?):BaseRecyclerViewHolder{
        val tv = getView<View>(viewId)
        tv.background = drawable
        return this
    }

    fun setViewBgResource(viewId: Int,resId:Int?):BaseRecyclerViewHolder{
        val tv = getView<View>(viewId)
        // A null id becomes 0, which removes the background.
        tv.setBackgroundResource(resId?:0)
        return this
    }

    fun setImageResource(viewId:Int, resId: Int):BaseRecyclerViewHolder{
        val iv:ImageView? = getView(viewId)
        iv?.setImageResource(resId)
        return this
    }

    fun setImageColorFilter(viewId: Int,colorInt: Int):BaseRecyclerViewHolder{
        val iv:ImageView? = getView(viewId)
        // Tints the image with the single color in SRC_ATOP mode.
        iv?.setColorFilter(colorInt)
        return this
    }

    fun setOnClickListener(viewId: Int,listener:((View)->Unit)):BaseRecyclerViewHolder{
        val view = getView<View>(viewId)
        view.setOnClickListener {
            listener.invoke(it)
        }
        return this
    }

    fun setOnLongClickListener(viewId: Int,listener:((View)->Unit)):BaseRecyclerViewHolder{
        val view = getView<View>(viewId)
        view.setOnLongClickListener {
            listener.invoke(it)
            // Returning true consumes the long press, so no click fires after it.
            return@setOnLongClickListener true
        }
        return this
    }

    fun setOnItemClickListener(listener:((View)->Unit)):BaseRecyclerViewHolder{
        // The adapter sets its own itemView click listener just before onBindHolder, so calling
        // this from onBindHolder replaces it and the adapter's item click listener no longer fires
        // for that row.
        itemView.setOnClickListener {
            listener.invoke(it)
        }
        return this
    }

    fun setOnItemLongClickListener(listener:((View)->Unit)):BaseRecyclerViewHolder{
        itemView.setOnLongClickListener {
            listener.invoke(it)
            return@setOnLongClickListener true
        }
        return this
    }

}

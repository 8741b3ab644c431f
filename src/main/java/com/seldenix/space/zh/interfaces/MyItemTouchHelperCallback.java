package com.seldenix.space.zh.interfaces;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.organization.R;

/**
 * Allows vertical drag and start-side swipe, but both gestures are turned off for touch below, so
 * a drag has to be started from code.
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private ItemTouchMoveListener moveListener;

    public MyItemTouchHelperCallback(ItemTouchMoveListener mListener) {
        this.moveListener = mListener;
    }

    //设置拖动方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP |
                ItemTouchHelper.DOWN;
        // START is left in right-to-left layouts and right in right-to-left ones, so swipe follows
        // the layout direction.
        int swipeFlags = ItemTouchHelper.START;
        /** makeMovementFlags()
         * @param dragFlags  表示拖的方向
         * @param swipeFlags  表示滑行操作
         */
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Swipe is turned off, so onSwiped and the swipe alpha fade only run if this is changed to
     * true.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {//是否能左右滑动
        return false;
    }

    /**
     * Long press does not start a drag; it must be started with ItemTouchHelper.startDrag.
     */
    @Override
    public boolean isLongPressDragEnabled() {//是否能拖动
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moving across view types is refused so items are only reordered among their own kind.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return moveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * 开启拖动时背景改变
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle (drag or swipe) marks the picked item with the selection
        // drawable; clearView restores it.
        if (actionState != 0) {
            viewHolder.itemView.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.good_sort_select));
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 停止手势、恢复初始状态
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the background to opaque white and full alpha, undoing the selection drawable and
        // any swipe fade.
        viewHolder.itemView.setBackgroundColor(0xffffffff);
        viewHolder.itemView.setAlpha(1);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 侧滑删除可以使用
        moveListener.onItemRemove(viewHolder.getAdapterPosition());
    }

    /**
     * 当对item进行滑动操作时回调此方法，这里我是做透明度的操作
     *
     * @param dX          在x轴的滑动距离, 而不是建议中的偏移量，a translate value to have for the left coordinate. 它与item的左（或右）位置之间的差异将与dX值相同。(include padding, margin, decoration)
     * @param dY          在y轴的滑动距离,a translate value to have for the top coordinate.  It's the delta between the current top position of the item being swiped and where it was when touch started.
     * @param actionState Can be one of ACTION_STATE_IDLE, ACTION_STATE_SWIPE or ACTION_STATE_DRAG.
     * @param isCurrentlyActive True if this view is currently being controlled by the user or false it is simulating a swipe/drag to to its target position.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // The fade follows the swipe distance: for a 400px wide item dragged 100px, alpha is 0.75;
        // at a full width it reaches 0.
        float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();//改变透明度
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //滑动
            viewHolder.itemView.setAlpha(alpha);

        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}

/*
 * Drag and swipe listener taking adapter positions and returning boolean results.
 */
package com.seldenix.space.zh.interfaces;

public interface ItemTouchMoveListener {
    //数据交换
    boolean onItemMove(int fromPosition, int toPosition);

    //侧滑删除
    boolean onItemRemove(int position);
}

package com.seldenix.space.zh.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView和ListView的条目点击事件监听接口
 * @param <T>
 */
public interface OnItemClickListener<T> {
    /**
     * ListView某一行点击事件
     * @param parent
     * @param view
     * @param item
     * @param position
     */
    void onItemClick(ViewGroup parent, View view, T item, int position);

    /**
     * ListView某一行长按事件
     * @param parent
     * @param view
     * @param item
     * @param position
     * @return
     */
    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}

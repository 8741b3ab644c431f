/*
 * Whenever scrolling stops, checks whether the last item is on screen and then asks a
 * BaseLoadAdapter for its next page. The adapter's own guards in loadMore stop repeat requests, so
 * this listener keeps no state and fires on every idle stop at the bottom.
 */
package com.seldenix.space.zh.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表滑到底部时让 BaseLoadAdapter 加载下一页
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView mRecyclerView;

    public LoadMoreScrollListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checks only when scrolling settles, so a fling past the end gives one request, not one
        // per frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Reads the adapter from the stored RecyclerView, not the callback argument. Adapters of
        // any other type are ignored.
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof BaseLoadAdapter)) {
            return;
        }
        int lastVisible = findLastVisibleItemPosition(mRecyclerView.getLayoutManager());
        // With a footer, the last index is the footer itself. For example, 10 data rows plus a
        // footer give count 11, so position 10 must be visible. A result of -1 (nothing visible,
        // or an unknown layout manager) never triggers.
        if (lastVisible >= 0 && lastVisible >= adapter.getItemCount() - 1) {
            ((BaseLoadAdapter<?>) adapter).loadMore();
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager and both branches call the same method, so
        // this order changes nothing.
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null makes the layout manager allocate the array, one entry per span. The
            // largest entry is the lowest visible item.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }
}

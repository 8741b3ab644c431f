/*
 * Sets item offsets for a grid of spanCount columns so that each column gap adds up to
 * horizontalSpace and each row after the first has verticalSpace above it; the one-argument form
 * is a single column with vertical gaps only.
 */
package com.seldenix.space.zh.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：单列列表每项之间留 space；网格（spanCount 列）每列之间留 horizontalSpace、每行之间留 verticalSpace
 */
public class RecyclerViewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;

    public RecyclerViewSpaceItemDecoration(int space) {
        this(0, space, 1);
    }

    public RecyclerViewSpaceItemDecoration(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, keeps the offsets already
        // in outRect.
        if (position < 0) {
            return;
        }
        // Assumes every item takes one span, and spanCount must be at least 1. For spanCount 3 and
        // horizontalSpace 30, the columns get left/right 0/20, 10/10 and 20/0, so each gap is 30
        // and each item gives up 20.
        int column = position % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        outRect.top = position >= spanCount ? verticalSpace : 0;
    }
}

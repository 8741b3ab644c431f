/*
 * Draws dividers in a RecyclerView: getItemOffsets reserves a gap after each item, plus one before
 * the item at adapter position 0 when asked, and onDraw paints the drawable into exactly those
 * gaps. Both use size(), so the reserved gap and the painted band always match.
 */
package com.seldenix.space.zh.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：每项下方（横向列表为右侧）画分割线，isShowFirstTop 为 true 时第一项上方也画一条
 */
public class DividerItemDecorationTopBottom extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;
    private final boolean isShowFirstTop;

    public DividerItemDecorationTopBottom(Drawable divider, int orientation, boolean isShowFirstTop) {
        mDivider = divider;
        mOrientation = orientation;
        this.isShowFirstTop = isShowFirstTop;
    }

    /**
     * Thickness along the list axis; 0 for a missing drawable or one without an intrinsic size,
     * which reports -1, so no gap is reserved.
     */
    private int size() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == RecyclerView.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return Math.max(size, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int size = size();
        // Adapter position, not child index, so the extra leading gap belongs only to the first
        // data item, not to whichever view is first on screen.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        if (mOrientation == RecyclerView.VERTICAL) {
            // E.g. size 2, vertical: item 0 gets top 2 and bottom 2, all other items only bottom
            // 2.
            outRect.set(0, first && isShowFirstTop ? size : 0, 0, size);
        } else {
            outRect.set(first && isShowFirstTop ? size : 0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = size();
        // Only attached children are visited, so dividers are drawn for laid-out items only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean first = parent.getChildAdapterPosition(child) == 0;
            if (mOrientation == RecyclerView.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (first && isShowFirstTop) {
                    // The leading divider fills the gap above the child that getItemOffsets
                    // reserved.
                    mDivider.setBounds(left, child.getTop() - size, right, child.getTop());
                    mDivider.draw(c);
                }
                mDivider.setBounds(left, child.getBottom(), right, child.getBottom() + size);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (first && isShowFirstTop) {
                    mDivider.setBounds(child.getLeft() - size, top, child.getLeft(), bottom);
                    mDivider.draw(c);
                }
                mDivider.setBounds(child.getRight(), top, child.getRight() + size, bottom);
            }
            // Draws the trailing divider whose bounds were set in either branch.
            mDivider.draw(c);
        }
    }
}

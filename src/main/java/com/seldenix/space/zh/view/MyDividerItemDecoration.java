/*
 * Draws a divider drawable after each RecyclerView item and reserves room for it in the item's
 * offsets. The divider goes below the item in a vertical list or to its right in a horizontal one.
 * The drawable starts as the theme's listDivider and can be replaced with setDrawable. When
 * isShowLastDivider is false, both getItemOffsets and the drawing skip the adapter's last item, so
 * both rely on the same isLast answer.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线（同 DividerItemDecoration），isShowLastDivider 为 false 时最后一项后面不画分割线
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private final int mOrientation;
    private final boolean isShowLastDivider;
    private final Rect mBounds = new Rect();

    public MyDividerItemDecoration(Context context, int orientation, boolean isShowLastDivider) {
        // Reads the theme's divider. If the theme defines none, mDivider stays null and the
        // decoration neither draws nor reserves space.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // The drawable is read first, but an invalid orientation still throws before the object
        // can be used.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
        this.isShowLastDivider = isShowLastDivider;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    /**
     * Compares the child's adapter position with the last index, so with 5 items only position 4
     * counts. Without an adapter, no child is last.
     */
    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing is drawn without a layout manager, since drawHorizontal reads child bounds
        // through it.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!isShowLastDivider && isLast(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The divider sits inside the bottom of the decorated bounds, in the space
            // getItemOffsets reserved. Adding translationY makes it follow items that are
            // animating. For example, bottom 300 with intrinsic height 2 draws a divider from 298
            // to 300 across the padded width.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!isShowLastDivider && isLast(child, parent)) {
                continue;
            }
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // Same idea sideways: right edge 200 with intrinsic width 1 gives a divider from 199
            // to 200, spanning the padded height.
            final int right = mBounds.right + Math.round(child.getTranslationX());
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // When the last item's divider is hidden, it also gets no offset, so no empty gap is left
        // at the end of the list.
        if (mDivider == null || (!isShowLastDivider && isLast(view, parent))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}

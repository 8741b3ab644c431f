/*
 * Animates a view's layout height between zero and its natural content height over 200 ms, to
 * expand and collapse panels. expand measures the view against its parent's width to find the
 * target height. collapse starts from the height measured in the last layout pass. Both write
 * LayoutParams.height on every animation frame and request a new layout. expandView and
 * collapseView only forward to these two methods.
 */
package com.seldenix.space.zh.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开、收起动画（高度从 0 到内容高度，或反过来）
 */
public class AnimUtil {

    private static final long DURATION = 200;

    /**
     * 展开
     */
    public static void expand(final View view) {
        // The width is capped at the parent's width (AT_MOST) and the height is left
        // unconstrained, so getMeasuredHeight returns the full height the content wants at that
        // width.
        view.measure(View.MeasureSpec.makeMeasureSpec(getParentWidth(view), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view becomes visible, so the view never shows at full
        // size for one frame before the animation starts.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // On the last frame the height goes back to WRAP_CONTENT instead of staying at a fixed
            // pixel value, so later content changes still resize the view. If the measured target
            // is 0, the very first frame already does this.
            view.getLayoutParams().height = value == targetHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
            view.requestLayout();
        });
        animator.start();
    }

    /**
     * 收起
     */
    public static void collapse(final View view) {
        // Uses the size from the last layout pass. A view that is GONE or has not been laid out
        // yet reports 0 here, and the check below then hides it at once.
        final int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (value == 0) {
                view.setVisibility(View.GONE);
                // The height is reset to WRAP_CONTENT once the view is hidden, so a later expand
                // measures from natural layout and not from a leftover fixed value.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = value;
            }
            view.requestLayout();
        });
        if (initialHeight == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        animator.start();
    }

    /**
     * 展开（同 expand）
     */
    public static void expandView(View view) {
        expand(view);
    }

    /**
     * 收起（同 collapse）
     */
    public static void collapseView(View view) {
        collapse(view);
    }

    /**
     * Falls back to the screen width when the parent is not a View or has not been laid out yet
     * (width 0), so expand can be called before the first layout.
     */
    private static int getParentWidth(View view) {
        if (view.getParent() instanceof View) {
            int width = ((View) view.getParent()).getWidth();
            if (width > 0) {
                return width;
            }
        }
        return view.getResources().getDisplayMetrics().widthPixels;
    }
}

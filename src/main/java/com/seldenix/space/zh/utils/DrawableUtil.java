/*
 * Detects taps on a TextView's left or right compound drawable. It installs a touch listener that
 * checks the ACTION_UP x coordinate against each drawable's area, then calls onLeft or onRight.
 */
package com.seldenix.space.zh.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 左右图标点击: reports a tap on the left or right compound drawable of a TextView (for example
 * the search icon inside a search box).
 */
public class DrawableUtil {

    /**
     * These are indexes into getCompoundDrawables, which returns left, top, right and bottom in
     * that order.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    private OnDrawableListener listener;

    public DrawableUtil(TextView view, OnDrawableListener l) {
        this.listener = l;
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false for every other action, and for taps outside the icons, leaves
                // normal handling such as focus and cursor placement to the TextView.
                if (listener == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                Drawable[] drawables = view.getCompoundDrawables();
                Drawable drawableLeft = drawables[LEFT];
                Drawable drawableRight = drawables[RIGHT];
                if (drawableLeft != null
                        && event.getX() <= view.getPaddingLeft() + drawableLeft.getBounds().width()) {
                    listener.onLeft(v, drawableLeft);
                    // Returning true consumes the up event, so the TextView's own click handling
                    // does not run for icon taps.
                    return true;
                }
                // The left test runs first, so in a narrow view where the two areas overlap, a tap
                // reports onLeft.
                if (drawableRight != null
                        && event.getX() >= view.getWidth() - view.getPaddingRight() - drawableRight.getBounds().width()) {
                    listener.onRight(v, drawableRight);
                    return true;
                }
                return false;
            }
        });
    }

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }
}

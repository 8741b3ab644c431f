/*
 * Draws a red rounded label with white 10 sp text. On construction it takes the target's slot in
 * the parent, keeping the same index and layout params, with the target filling a new frame and
 * the label on top. Placement uses FrameLayout gravity chosen from the five POSITION constants. If
 * the target has no ViewGroup parent, nothing is wrapped and placement has no effect.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标: a small round red label shown over a corner of a target view. The target is wrapped in a
 * FrameLayout that takes its place in the parent, and the label is laid over it. The label stays
 * hidden until show() is called.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Top right until setBadgePosition changes it.
     */
    private int badgePosition = POSITION_TOP_RIGHT;
    private View target;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(8 * density);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padH = (int) (5 * density);
        // Horizontal padding only; the height comes from the text.
        setPadding(padH, 0, padH, 0);
        // A minimum width keeps a one-character label from being narrower than 16 dp.
        setMinWidth((int) (16 * density));
        setVisibility(View.GONE);
        if (target != null) {
            applyTo(target);
        }
    }

    private void applyTo(View target) {
        ViewParent parent = target.getParent();
        // A target not yet in a ViewGroup has no slot to take over, so the badge is left
        // unattached.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        FrameLayout container = new FrameLayout(getContext());
        // The index and params are read before removal, so the frame lands in the same place with
        // the same size rules.
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        group.removeView(target);
        group.addView(container, index, params);
        // The target fills the frame, so the frame takes the size the target used to have.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target, so it draws on top of it.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The label only now has FrameLayout params, so this is the first point where gravity can
        // be applied.
        applyPosition();
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyPosition();
    }

    private void applyPosition() {
        // Without FrameLayout params nothing changes; the value stays in badgePosition and is
        // applied by a later setBadgePosition.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            case POSITION_TOP_RIGHT:
            default:
                // Unknown values fall back to top right.
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // Reassigning the params asks for a new layout after gravity was changed in place.
        setLayoutParams(lp);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public View getTarget() {
        return target;
    }
}

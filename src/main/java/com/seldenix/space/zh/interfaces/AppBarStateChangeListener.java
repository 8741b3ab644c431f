/*
 * Turns the vertical offsets an AppBarLayout reports into three states and calls onStateChanged
 * only when the state differs from the stored one, so subclasses see each transition once rather
 * than on every scroll step.
 */
package com.seldenix.space.zh.interfaces;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Empty implementation of {@link AppBarLayout.OnOffsetChangedListener} capable of discerning the
 * current offset state of an {@link AppBarLayout}.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle range fires no callback.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * @param position 当前的垂直偏移量
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int position);

}

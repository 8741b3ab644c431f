/*
 * A LinearLayoutManager whose scrolling can be switched off, either when it is built or later
 * through setScrollEnable.
 */
package com.seldenix.space.zh.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off (for a list inside a ScrollView).
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnable;

    public ScrollLinearLayoutManager(Context context, boolean isScrollEnable) {
        super(context);
        this.isScrollEnable = isScrollEnable;
    }

    public void setScrollEnable(boolean isScrollEnable) {
        this.isScrollEnable = isScrollEnable;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag is read on every query, so a change applies to the next scroll; super still
        // limits scrolling to the chosen orientation.
        return isScrollEnable && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnable && super.canScrollHorizontally();
    }
}

/*
 * Makes a RecyclerView report the full height of all its items instead of the height its parent
 * offers, so it can sit inside a scrolling parent.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that takes the full height of its items, for use inside a ScrollView.
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored. MeasureSpec keeps the mode in its top two bits, so
        // Integer.MAX_VALUE >> 2 is the largest size it can carry, and AT_MOST with that size lets
        // the content decide the height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}

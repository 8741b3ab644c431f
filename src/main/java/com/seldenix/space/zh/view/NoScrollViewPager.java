/*
 * Adds a switch that turns off swiping between pages. While it is on, the pager neither intercepts
 * nor handles touches, so child views still get them and pages change only through setCurrentItem.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动的 ViewPager（setNoScroll(true) 时只能通过 setCurrentItem 切换页面）
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Returning false declines the gesture, so the touch goes back to the parent instead
            // of dragging pages.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

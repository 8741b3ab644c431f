/*
 * Adds two position tests to ScrollView. Both answer from the current scroll offset and the first
 * child's measured height.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * PullUpToLoadMore 中的一页（可滚动），通过 isScrollToTop / isScrollToBottom 判断是否滚到两端
 */
public class PageScrollView extends ScrollView {

    public PageScrollView(Context context) {
        super(context);
    }

    public PageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isScrollToTop() {
        return getScrollY() <= 0;
    }

    public boolean isScrollToBottom() {
        if (getChildCount() == 0) {
            return true;
        }
        // Counts as at the end once the visible bottom reaches the content height. For example, a
        // 1500px child in a 600px view counts as at the bottom from scrollY 900. With no child,
        // the view counts as being at both ends.
        return getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight();
    }
}

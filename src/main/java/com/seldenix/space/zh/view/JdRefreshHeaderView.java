/*
 * Builds a fixed pull-to-refresh header: one centred label filling the width, with nothing else
 * and no state that changes after construction.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新头部: the refresh header shown above a SwipeToLoadLayout's target.
 */
public class JdRefreshHeaderView extends FrameLayout {

    private TextView mTvRefresh;

    public JdRefreshHeaderView(Context context) {
        this(context, null);
    }

    public JdRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JdRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvRefresh = new TextView(context);
        mTvRefresh.setGravity(Gravity.CENTER);
        mTvRefresh.setText("下拉刷新");
        // 12dp is converted to pixels by screen density and truncated, so density 3 gives 36px
        // above and below the label. Because the label wraps its content, this padding sets the
        // header's height.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTvRefresh.setPadding(0, padding, 0, padding);
        addView(mTvRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}

/*
 * Overrides onMeasure only, so the list lays out every row and takes their full height rather than
 * the height its parent allows.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 订单内商品列表: a ListView that shows all its rows, for use inside another list or a
 * ScrollView.
 */
public class OrderListView extends ListView {

    public OrderListView(Context context) {
        super(context);
    }

    public OrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses AT_MOST with Integer.MAX_VALUE >> 2, the largest size a MeasureSpec can hold, so
        // the content decides the height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

/*
 * Wraps one centred, frame-filling TextView so a cell shows a number and a colour; every
 * constructor chains to the three-argument one, which creates the label exactly once.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 货柜格口：居中显示格口编号，背景色表示格口状态。
 */
public class FrameLayoutContainer extends FrameLayout {

    private TextView mTxtNo;

    public FrameLayoutContainer(Context context) {
        this(context, null);
    }

    public FrameLayoutContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTxtNo = new TextView(context);
        mTxtNo.setGravity(Gravity.CENTER);
        // Matching the parent in both directions makes the label's background colour fill the
        // whole cell, not only the area behind the text.
        addView(mTxtNo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 格口编号
     */
    public void setTextNo(String no) {
        mTxtNo.setText(no);
    }

    /**
     * 格口背景色
     */
    public void setTextNumBg(int color) {
        mTxtNo.setBackgroundColor(color);
    }
}

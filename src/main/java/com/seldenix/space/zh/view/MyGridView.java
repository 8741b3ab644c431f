/*
 * Changes GridView in two ways. onMeasure makes it as tall as all its rows. onTouchEvent reports a
 * finger lifted over a spot with no item to an optional listener.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView that shows all its rows (for use inside a ScrollView) and reports a touch that ends
 * on no item.
 */
public class MyGridView extends GridView {

    private OnTouchBlankPositionListener mTouchBlankPosListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses AT_MOST with the largest size a MeasureSpec can hold, so the parent's height limit
        // is ignored and the content decides.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is checked, so a touch that starts on an item and ends on blank space is
        // also reported as blank.
        if (mTouchBlankPosListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            int motionPosition = pointToPosition((int) event.getX(), (int) event.getY());
            if (motionPosition == AdapterView.INVALID_POSITION) {
                // Returning true consumes this up event, so the GridView's own handling of it is
                // skipped. With no listener set, the event always goes to the normal handling.
                mTouchBlankPosListener.onTouchBlank(event);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        mTouchBlankPosListener = listener;
    }

    /**
     * 点击空白区域的监听
     */
    public interface OnTouchBlankPositionListener {
        void onTouchBlank(MotionEvent event);
    }
}

/*
 * Draws a rounded track and a rounded thumb whose size and place follow a RecyclerView's scroll.
 * The listener added by setWithRecyclerView stores mRatio and mProgress and asks for a redraw, and
 * onDraw turns these into the thumb rectangle.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的滚动指示条: a bar whose thumb follows the horizontal scroll of a RecyclerView.
 */
public class RecyclerViewIndicator extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Visible share of the content, from 0 to 1; starting at 1 makes the thumb fill the track
     * until the first scroll event.
     */
    private float mRatio = 1f;
    /**
     * Scroll position from 0 at the start to 1 at the end.
     */
    private float mProgress = 0f;

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mThumbPaint.setColor(Color.parseColor("#FF6A00"));
    }

    /**
     * Follows the scroll of recyclerView. orientation 0 is horizontal, anything else vertical.
     */
    public void setWithRecyclerView(final RecyclerView recyclerView, final int orientation) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int extent = orientation == 0 ? rv.computeHorizontalScrollExtent() : rv.computeVerticalScrollExtent();
                int range = orientation == 0 ? rv.computeHorizontalScrollRange() : rv.computeVerticalScrollRange();
                int offset = orientation == 0 ? rv.computeHorizontalScrollOffset() : rv.computeVerticalScrollOffset();
                // Example: extent 300, range 1200 and offset 450 give mRatio 0.25 and mProgress
                // 450 / 900 = 0.5. When the content fits (range <= extent), progress is 0, and the
                // division by zero is never reached.
                mRatio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
                mProgress = range - extent > 0 ? (float) offset / (range - extent) : 0f;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mBgPaint);
        // The thumb always moves along the width, for either orientation. With width 200 and the
        // values above, the thumb is 50 wide and starts at 150 * 0.5 = 75.
        float thumb = w * mRatio;
        float left = (w - thumb) * mProgress;
        mRect.set(left, 0, left + thumb, h);
        canvas.drawRoundRect(mRect, r, r, mThumbPaint);
    }
}

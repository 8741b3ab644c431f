/*
 * Stacks the children as full-height pages and switches between the first two by scrolling this
 * view itself, not by moving the children. onInterceptTouchEvent takes over a vertical drag only
 * when canPullUp or canPullDown allows it. onTouchEvent then follows the finger between 0 and
 * pageHeight, and on release snaps to a page through the Scroller, which computeScroll advances
 * each frame. currPosition is the page state shared by all of these, and lastY must be set by the
 * intercept on ACTION_DOWN before onTouchEvent computes any deltas.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.view.ViewGroup;

/**
 * 上拉查看图文详情：两页竖直排列，第一页滚到底后继续上拉切到第二页，第二页在顶部下拉回到第一页
 */
public class PullUpToLoadMore extends ViewGroup {

    /**
     * Told the page it snaps to on every ACTION_UP or ACTION_CANCEL, even when the page did not
     * change.
     */
    public interface IPageChange {
        void pageOne();

        void pageTwo();
    }

    private final Scroller mScroller;
    private final int mTouchSlop;
    private IPageChange mPageChange;
    /**
     * Only ever 0 or 1; the pull checks and the snap target finalY are derived from it.
     */
    private int currPosition = 0;
    private float lastY;
    /**
     * Y at ACTION_DOWN; the intercept measures the whole drag from here against the touch slop.
     */
    private float downY;
    private int pageHeight;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageChanged(IPageChange pageChange) {
        mPageChange = pageChange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child gets exactly this height whatever it measured, so page i starts at i *
        // pageHeight; children after the second are laid out but never scrolled to.
        pageHeight = b - t;
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + pageHeight);
            top += pageHeight;
        }
    }

    private boolean canPullUp() {
        if (currPosition != 0 || getChildCount() < 2) {
            return false;
        }
        View first = getChildAt(0);
        // Any first child that is not a PageScrollView counts as already at its bottom.
        return !(first instanceof PageScrollView) || ((PageScrollView) first).isScrollToBottom();
    }

    private boolean canPullDown() {
        if (currPosition != 1 || getChildCount() < 2) {
            return false;
        }
        View second = getChildAt(1);
        // False only when the second page cannot scroll further up, that is, it shows its top.
        return !second.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Moves within the slop stay with the children, so taps still reach them; dy < 0
                // means the finger moved up.
                if (Math.abs(dy) > mTouchSlop) {
                    if (dy < 0 && canPullUp()) {
                        return true;
                    }
                    if (dy > 0 && canPullDown()) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A positive dy (finger moving up) raises scrollY. A step that would leave
                // 0..pageHeight is dropped whole, not clamped: with pageHeight 1000, scrollY 990
                // and dy 20, target 1010 is rejected and nothing scrolls.
                int dy = (int) (lastY - event.getY());
                lastY = event.getY();
                int target = getScrollY() + dy;
                if (target >= 0 && target <= pageHeight) {
                    scrollBy(0, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scrollY = getScrollY();
                // A fifth of a page is enough to switch: with pageHeight 1000, page 0 moves on
                // past 200 and page 1 returns below 800; otherwise it springs back.
                if (currPosition == 0 && scrollY > pageHeight / 5) {
                    currPosition = 1;
                } else if (currPosition == 1 && scrollY < pageHeight * 4 / 5) {
                    currPosition = 0;
                }
                int finalY = currPosition * pageHeight;
                mScroller.startScroll(0, scrollY, 0, finalY - scrollY, 300);
                invalidate();
                if (mPageChange != null) {
                    if (currPosition == 0) {
                        mPageChange.pageOne();
                    } else {
                        mPageChange.pageTwo();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}

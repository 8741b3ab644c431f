// Stand-in for the unserved SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): a
// ViewGroup holding an optional header (id swipe_refresh_header), the scrolling content (id
// swipe_target) and an optional footer (id swipe_load_more_footer). It keeps the refreshing and
// loading-more state, shows the header or footer while busy, and calls onRefresh/onLoadMore when
// the state is set to true or when the user pulls the content down at its top or (with a load-more
// listener) up at its end.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Only the classic look is drawn here, with header and footer moving along with the content; the
 * library's swipe_style attribute, which also offers its above, below and scale looks, is never
 * read.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    /** Current pull distance: positive pulls the header down, negative pulls the footer up. */
    private int mPullOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /**
     * The library itself takes the header, content and footer only by these three ids; the
     * fallback to child order below is this stub's own.
     */
    private void findChildren() {
        mHeaderView = childById("swipe_refresh_header");
        mTargetView = childById("swipe_target");
        mFooterView = childById("swipe_load_more_footer");
        if (mTargetView == null) {
            // No ids: header, target, footer by child order (a lone child is the target).
            int count = getChildCount();
            if (count == 1) {
                mTargetView = getChildAt(0);
            } else if (count == 2) {
                mHeaderView = getChildAt(0);
                mTargetView = getChildAt(1);
            } else if (count >= 3) {
                mHeaderView = getChildAt(0);
                mTargetView = getChildAt(1);
                mFooterView = getChildAt(2);
            }
        }
    }

    private View childById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Nothing is called on the header or footer here; the library requires them to implement its
     * trigger interfaces and tells them of each pull, release, refresh and completion.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        mPullOffset = 0;
        requestLayout();
        if (refreshing) {
            // Handed on after the current call, as a pull gesture would, so the caller's state is set.
            post(() -> {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        mPullOffset = 0;
        requestLayout();
        if (loadingMore) {
            post(() -> {
                if (mLoadingMore && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTargetView == null) {
            findChildren();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTargetView) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (mTargetView != null) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                measureChild(mTargetView, widthMeasureSpec, heightMeasureSpec);
                maxChildHeight = mTargetView.getMeasuredHeight();
            } else {
                mTargetView.measure(
                        MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? maxChildHeight + getPaddingTop() + getPaddingBottom() : height;
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int headerHeight = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        int footerHeight = mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
        int offset = mPullOffset;
        if (mRefreshing) {
            offset = headerHeight;
        } else if (mLoadingMore) {
            offset = -footerHeight;
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top + offset, left + mTargetView.getMeasuredWidth(),
                    top + offset + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            int headerBottom = top + Math.max(offset, 0);
            mHeaderView.layout(left, headerBottom - headerHeight, left + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mFooterView != null) {
            int footerTop = getMeasuredHeight() - getPaddingBottom() + Math.min(offset, 0);
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(), footerTop + footerHeight);
        }
        // Children other than the three named ones are laid out at the top-left.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mTargetView && child != mFooterView) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore || mTargetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mLoadMoreEnabled && mLoadMoreListener != null
                        && !mTargetView.canScrollVertically(1)) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int pull = (int) ((ev.getY() - mDownY) / 2);
                if ((pull > 0 && mRefreshEnabled) || (pull < 0 && mLoadMoreEnabled)) {
                    mPullOffset = pull;
                    requestLayout();
                }
                return true;
            // The content snaps back by a relayout with no animation, where the library scrolls it
            // back smoothly.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = mPullOffset;
                mPullOffset = 0;
                mDragging = false;
                int threshold = (int) (48 * getResources().getDisplayMetrics().density);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && released > 0
                        && released >= Math.max(threshold, mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight())) {
                    setRefreshing(true);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && released < 0
                        && -released >= Math.max(threshold, mFooterView == null ? 0 : mFooterView.getMeasuredHeight())) {
                    setLoadingMore(true);
                } else {
                    requestLayout();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

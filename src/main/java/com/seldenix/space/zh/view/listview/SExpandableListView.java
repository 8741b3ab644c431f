/*
 * Extends ExpandableListView with a text footer and acts as its own scroll listener to drive
 * paging. When scrolling comes to rest with the last position visible, tryLoadMore marks a load in
 * progress, shows the loading text and calls onLoadMore. Further loads are blocked until
 * setLoadMoreData or setNoMore clears the flag. setNoMore(true) stops paging until
 * setNoMore(false) is called.
 */
package com.seldenix.space.zh.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * 可加载更多的ExpandableListView: when the last row comes into view and loading more is enabled,
 * it calls LoadingListener.onLoadMore() once, until the caller reports the page back with
 * setLoadMoreData() or setNoMore().
 */
public class SExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private LoadingListener mLoadingListener;
    private boolean mLoadingMoreEnabled = true;
    private boolean mPullRefreshEnabled = true;
    private boolean mIsLoadingData = false;
    private boolean mIsNoMore = false;
    private TextView mFootView;

    public SExpandableListView(Context context) {
        this(context, null);
    }

    public SExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public SExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFootView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFootView.setPadding(padding, padding, padding, padding);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setText("");
        // Added as not selectable and without data, in the constructor so it is in place before
        // any adapter is set. It counts in getCount, which tryLoadMore compares against.
        addFooterView(mFootView, null, false);
        // The list listens to itself. A caller who sets another OnScrollListener replaces this
        // one, and paging then no longer runs.
        setOnScrollListener(this);
    }

    public void setmLoadingListener(LoadingListener listener) {
        this.mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setText("");
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.mPullRefreshEnabled = enabled;
    }

    /**
     * 本页数据已加载完，允许再次加载更多
     */
    public void setLoadMoreData() {
        mIsLoadingData = false;
        if (!mIsNoMore) {
            mFootView.setText("");
        }
    }

    public void setNoMore(boolean noMore) {
        mIsLoadingData = false;
        mIsNoMore = noMore;
        mFootView.setText(noMore ? "没有更多了" : "");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The check runs only when scrolling settles, not on each onScroll callback, so a fling
        // past the end triggers a single check.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            tryLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void tryLoadMore() {
        if (mLoadingListener == null || !mLoadingMoreEnabled || mIsLoadingData || mIsNoMore) {
            return;
        }
        // getCount includes the footer. With 10 rows plus the footer the count is 11, so loading
        // starts once position 10, the footer itself, is visible.
        if (getLastVisiblePosition() >= getCount() - 1) {
            mIsLoadingData = true;
            mFootView.setText("加载中...");
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}

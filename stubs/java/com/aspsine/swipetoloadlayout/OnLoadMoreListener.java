// Stand-in for the unserved SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): the
// load-more callback the app's screens implement.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}

// Stand-in for the unserved SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): the
// refresh callback the app's screens implement.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

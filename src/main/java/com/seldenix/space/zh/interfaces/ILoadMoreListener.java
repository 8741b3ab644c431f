/*
 * No-argument callback invoked when more data should be loaded.
 */
package com.seldenix.space.zh.interfaces;

public interface ILoadMoreListener {
    public void loadMoreData();
}

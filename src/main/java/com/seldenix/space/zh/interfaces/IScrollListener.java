/*
 * Callback receiving four integer scroll values from a scrolling view.
 */
package com.seldenix.space.zh.interfaces;

public interface IScrollListener {
    void scrllHeight( int oldl,int oldt,int ol,int ot);
}

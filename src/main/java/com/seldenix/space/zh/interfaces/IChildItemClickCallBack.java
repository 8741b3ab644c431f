/*
 * Callback passing the clicked child's integer index to its listener.
 */
package com.seldenix.space.zh.interfaces;

public interface IChildItemClickCallBack {
    public void childClick(int childIndex);
}

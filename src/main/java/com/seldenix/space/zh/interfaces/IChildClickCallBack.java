/*
 * Callback passing the clicked child's id string to its listener.
 */
package com.seldenix.space.zh.interfaces;

public interface IChildClickCallBack {
    public void childClick(String id);
}

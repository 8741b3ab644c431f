/*
 * Callback passing an integer count for the listener to display.
 */
package com.seldenix.space.zh.interfaces;

/**
 * 显示数量接口
 */
public interface IShowNumberCallBack {
    void showAlreadyNumber(int number);
}

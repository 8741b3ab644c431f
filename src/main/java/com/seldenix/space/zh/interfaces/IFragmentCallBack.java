/*
 * Single-method callback receiving the text to show as a title.
 */
package com.seldenix.space.zh.interfaces;

public interface IFragmentCallBack {
    /**
     * 设置Title文字
     */
    void setTitleText(String text);
}

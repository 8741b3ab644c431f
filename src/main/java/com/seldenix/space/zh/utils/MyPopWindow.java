/*
 * Holds at most one dropdown popup per instance: showing a new one first dismisses the current
 * one, then anchors the new window below the given view.
 */
package com.seldenix.space.zh.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 在指定视图下方弹出一个 PopupWindow，内容视图由调用方提供。
 */
public class MyPopWindow {

    private PopupWindow mPopupWindow;

    /**
     * @param popView 弹窗内容
     * @param anchor  弹窗显示在它的下方
     * @param width   宽度
     * @param height  高度
     */
    public void loadPopWindows(View popView, View anchor, int width, int height) {
        closePopWindow();
        // The window is focusable, and with a transparent background and outside-touch enabled, a
        // tap outside dismisses it.
        mPopupWindow = new PopupWindow(popView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * 关闭弹窗
     */
    public void closePopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

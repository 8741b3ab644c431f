/*
 * Carries two int flags, isShoppingGuideTask and isShoppingGuide, each with a plain getter and
 * setter. Both read 0 until set, and isShoppingGuide is declared after its accessors.
 */
package com.seldenix.space.zh.bean.delivery;

public class CheckAddBean {
    private int isShoppingGuideTask;

    public int getIsShoppingGuideTask() {
        return isShoppingGuideTask;
    }

    public void setIsShoppingGuideTask(int isShoppingGuideTask) {
        this.isShoppingGuideTask = isShoppingGuideTask;
    }

    public int getIsShoppingGuide() {
        return isShoppingGuide;
    }

    public void setIsShoppingGuide(int isShoppingGuide) {
        this.isShoppingGuide = isShoppingGuide;
    }

    private int isShoppingGuide;
}

/*
 * Pairs an on/off flag with the text to show for a home menu item.
 */
package com.seldenix.space.zh.bean.newmerchanism;

public class HomeMenuShowBean {
    /**
     * isNormal : false
     * showText : 发布中
     */

    private boolean isNormal;
    private String showText;

    /**
     * Under JavaBeans naming, this accessor pair exposes the property as normal, not isNormal.
     */
    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}

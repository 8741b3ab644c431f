/*
 * Holds two values for a cart total, both as Strings, so callers parse them before doing any
 * arithmetic, and either reads null when never set.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

public class PreBuyCartTotal implements Serializable {
    private String organProductNum;
    /**
     * Text, not a number, so formatting or parsing is up to the reader.
     */
    private String totalPrice;

    public String getOrganProductNum() {
        return organProductNum;
    }

    public void setOrganProductNum(String organProductNum) {
        this.organProductNum = organProductNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}

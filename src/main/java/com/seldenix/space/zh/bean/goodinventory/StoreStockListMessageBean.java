/*
 * Holds two store-stock totals, an amount and a stock count, both as Strings with plain get/set
 * access. Nothing here parses them, so callers must convert them before doing arithmetic.
 */
package com.seldenix.space.zh.bean.goodinventory;

import java.io.Serializable;

public class StoreStockListMessageBean implements Serializable {

    private String totalAmount;
    private String totalStockNum;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalStockNum() {
        return totalStockNum;
    }

    public void setTotalStockNum(String totalStockNum) {
        this.totalStockNum = totalStockNum;
    }
}

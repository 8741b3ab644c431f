/*
 * Holds three stock totals as strings, so callers must parse them before doing arithmetic. The
 * class itself computes no sums.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 库存合计：总数量、总豆额、总金额
 */
public class StockTotalBean implements Serializable {

    private String totalNum;
    /**
     * A total separate from the money total below; both are text and keep whatever format they
     * were set with.
     */
    private String totalBeanAmount;
    private String totalAmount;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalBeanAmount() {
        return totalBeanAmount;
    }

    public void setTotalBeanAmount(String totalBeanAmount) {
        this.totalBeanAmount = totalBeanAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}

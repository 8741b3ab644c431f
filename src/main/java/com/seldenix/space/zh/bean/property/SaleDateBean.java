/*
 * Holds sales totals as primitive fields with plain getters and setters and no calculations.
 */
package com.seldenix.space.zh.bean.property;

public class SaleDateBean {

    /**
     * saleAmount : 18999999.00
     * waitAmount : 0.00
     * saleAmountToday : 0
     * saleCount : 228174
     * saleCountToday : 0
     * totalGetAmount : 8999749.80
     */

    private double saleAmount;
    /**
     * Doubles default to 0.0, and values such as 0.1 are held approximately, so round before
     * display.
     */
    private double waitAmount;
    /**
     * A separate field; no code here adds it into saleAmount.
     */
    private double saleAmountToday;
    /**
     * An int count holds at most 2147483647 and defaults to 0 when unset.
     */
    private int saleCount;
    private int saleCountToday;
    /**
     * Stored directly, not computed from saleAmount or waitAmount, so nothing keeps them
     * consistent.
     */
    private double totalGetAmount;

    public double getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(double saleAmount) {
        this.saleAmount = saleAmount;
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public double getSaleAmountToday() {
        return saleAmountToday;
    }

    public void setSaleAmountToday(double saleAmountToday) {
        this.saleAmountToday = saleAmountToday;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getSaleCountToday() {
        return saleCountToday;
    }

    public void setSaleCountToday(int saleCountToday) {
        this.saleCountToday = saleCountToday;
    }

    public double getTotalGetAmount() {
        return totalGetAmount;
    }

    public void setTotalGetAmount(double totalGetAmount) {
        this.totalGetAmount = totalGetAmount;
    }
}

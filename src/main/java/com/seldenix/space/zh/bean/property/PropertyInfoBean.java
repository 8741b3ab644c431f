/*
 * Holds account totals for one organization as primitive fields with plain getters and setters.
 */
package com.seldenix.space.zh.bean.property;

public class PropertyInfoBean {


    /**
     * accountAmount : 820
     * organId : 1275
     * todayAmount : 0
     */

    private double accountAmount;
    /**
     * An int defaults to 0, so an organId that was never set reads as 0.
     */
    private int organId;
    private double todayAmount;
    /**
     * The doubles here default to 0.0, so a missing total cannot be told apart from a real zero.
     */
    private double totalAmount;
    /**
     * Set only through its setter; no other total is computed from it or into it.
     */
    private double notInAmount;

    public double getNotInAmount() {
        return notInAmount;
    }

    public void setNotInAmount(double notInAmount) {
        this.notInAmount = notInAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(double todayAmount) {
        this.todayAmount = todayAmount;
    }
}

/*
 * Carries a set of aggregated operating figures as independent fields, each with a plain getter
 * and setter and no computation between them. Most fields fall into groups sharing a prefix
 * (cashAgainst, cashCoupon, pay, purchase, recharge, replenish), and storeCount stands alone.
 * Amounts and bean counts are doubles, while tallies of stores, orders or times are ints. The
 * class implements Serializable so instances can go through Java serialization.
 */
package com.seldenix.space.zh.bean.datacenter;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that value and makes previously
 * serialized instances fail to deserialize with an InvalidClassException.
 */
public class OrganOperateDataBean implements Serializable {

    /**
     * Doubles are stored exactly as set, with no rounding. A value like 0.1 is kept as its nearest
     * binary double, so sums of these fields can show small fractional errors.
     */
    private double cashAgainstBeanCount;
    /**
     * Int counts default to 0 when unset, so a missing figure reads the same as a real zero.
     */
    private int cashAgainstNumCount;
    private int cashAgainstStoreCount;
    private double cashCouponAmount;
    private double cashCouponGiveBeanCount;
    private int cashCouponNumCount;
    private int cashCouponStoreCount;
    /**
     * payAmount and payGiveBeanCount are separate doubles, and the bean count is not derived from
     * the amount, so both must be set.
     */
    private double payAmount;
    private double payGiveBeanCount;
    private int payNumCount;
    private int payStoreCount;
    private double purchaseBeanCount;
    private int purchaseOrderCount;
    private int purchaseStoreCount;
    private double rechargeBeanCount;
    private int rechargeStoreCount;
    private int rechargeTimesCount;
    private double replenishBeanCount;
    private int replenishOrderCount;
    /**
     * storeCount belongs to no prefix group, and nothing here ties it to the per-group store
     * counts such as payStoreCount. Each is set on its own, so payStoreCount could exceed
     * storeCount without any check.
     */
    private int storeCount;

    public double getCashAgainstBeanCount() {
        return cashAgainstBeanCount;
    }

    public void setCashAgainstBeanCount(double cashAgainstBeanCount) {
        this.cashAgainstBeanCount = cashAgainstBeanCount;
    }

    public double getCashCouponGiveBeanCount() {
        return cashCouponGiveBeanCount;
    }

    public void setCashCouponGiveBeanCount(double cashCouponGiveBeanCount) {
        this.cashCouponGiveBeanCount = cashCouponGiveBeanCount;
    }

    public int getPayNumCount() {
        return payNumCount;
    }

    public void setPayNumCount(int payNumCount) {
        this.payNumCount = payNumCount;
    }

    public int getRechargeStoreCount() {
        return rechargeStoreCount;
    }

    public void setRechargeStoreCount(int rechargeStoreCount) {
        this.rechargeStoreCount = rechargeStoreCount;
    }

    public int getPurchaseOrderCount() {
        return purchaseOrderCount;
    }

    public void setPurchaseOrderCount(int purchaseOrderCount) {
        this.purchaseOrderCount = purchaseOrderCount;
    }

    public int getPayStoreCount() {
        return payStoreCount;
    }

    public void setPayStoreCount(int payStoreCount) {
        this.payStoreCount = payStoreCount;
    }

    public int getCashCouponNumCount() {
        return cashCouponNumCount;
    }

    public void setCashCouponNumCount(int cashCouponNumCount) {
        this.cashCouponNumCount = cashCouponNumCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getPurchaseStoreCount() {
        return purchaseStoreCount;
    }

    public void setPurchaseStoreCount(int purchaseStoreCount) {
        this.purchaseStoreCount = purchaseStoreCount;
    }

    public double getRechargeBeanCount() {
        return rechargeBeanCount;
    }

    public void setRechargeBeanCount(double rechargeBeanCount) {
        this.rechargeBeanCount = rechargeBeanCount;
    }

    public int getRechargeTimesCount() {
        return rechargeTimesCount;
    }

    public void setRechargeTimesCount(int rechargeTimesCount) {
        this.rechargeTimesCount = rechargeTimesCount;
    }

    public double getCashCouponAmount() {
        return cashCouponAmount;
    }

    public void setCashCouponAmount(double cashCouponAmount) {
        this.cashCouponAmount = cashCouponAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getCashCouponStoreCount() {
        return cashCouponStoreCount;
    }

    public void setCashCouponStoreCount(int cashCouponStoreCount) {
        this.cashCouponStoreCount = cashCouponStoreCount;
    }

    public int getReplenishOrderCount() {
        return replenishOrderCount;
    }

    public void setReplenishOrderCount(int replenishOrderCount) {
        this.replenishOrderCount = replenishOrderCount;
    }

    public double getReplenishBeanCount() {
        return replenishBeanCount;
    }

    public void setReplenishBeanCount(double replenishBeanCount) {
        this.replenishBeanCount = replenishBeanCount;
    }

    public double getPayGiveBeanCount() {
        return payGiveBeanCount;
    }

    public void setPayGiveBeanCount(double payGiveBeanCount) {
        this.payGiveBeanCount = payGiveBeanCount;
    }

    public int getCashAgainstNumCount() {
        return cashAgainstNumCount;
    }

    public void setCashAgainstNumCount(int cashAgainstNumCount) {
        this.cashAgainstNumCount = cashAgainstNumCount;
    }

    public double getPurchaseBeanCount() {
        return purchaseBeanCount;
    }

    public void setPurchaseBeanCount(double purchaseBeanCount) {
        this.purchaseBeanCount = purchaseBeanCount;
    }

    public int getCashAgainstStoreCount() {
        return cashAgainstStoreCount;
    }

    public void setCashAgainstStoreCount(int cashAgainstStoreCount) {
        this.cashAgainstStoreCount = cashAgainstStoreCount;
    }
}

/*
 * Holds one commission settlement row: a year and a month, a settlement status code, consumption
 * and to-be-settled amounts, and a creation time kept as text.
 */
package com.seldenix.space.zh.bean.newmerchanism;

public class CommissionBean {

    private int month;
    private int year;
    private int SettlementStatus;
    private double AmountofConsumption;
    private double AmountTobeSettled;
    private String CreateTime;

    public double getAmountofConsumption() {
        return AmountofConsumption;
    }

    public void setAmountofConsumption(double amountofConsumption) {
        // The parameter differs from the capitalised field only in case, so this assignment
        // reaches the field. Giving the parameter the field's exact name would turn it into a
        // self-assignment that leaves the field unchanged.
        AmountofConsumption = amountofConsumption;
    }

    public double getAmountTobeSettled() {
        return AmountTobeSettled;
    }

    public void setAmountTobeSettled(double amountTobeSettled) {
        AmountTobeSettled = amountTobeSettled;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getSettlementStatus() {
        return SettlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
        SettlementStatus = settlementStatus;
    }
}

/*
 * Holds a month's sales and pay figures as doubles, plus a notice String, with no calculation.
 * Nothing here rounds, so any two-decimal rounding must be applied to the values before they are
 * set or when they are shown.
 */
package com.seldenix.space.zh.bean.bd;

public class HomeMonthAmountBean {
    /**
     * currSalesAmount and currentSale are separate fields with independent setters; setting one
     * leaves the other unchanged.
     */
    private double currSalesAmount;//当月销售额,保留恩到小数点后两位
    private String sysNotice;//系统消息
    private double currentSale;// 	当月销售额
    private double punishmentAmount;// 扣款,保留两位小数
    private double encourageAmount;// 激励  保留两位小数
    private double baseSalary;// 底薪
    /**
     * doneSale and assessSalesTargetAmount are stored side by side, and this class computes no
     * ratio between them.
     */
    private double doneSale;// 已完成的销售额
    private double assessSalesTargetAmount;// 考核销售额


    public double getDoneSale() {
        return doneSale;
    }

    public void setDoneSale(double doneSale) {
        this.doneSale = doneSale;
    }

    public double getBaseSalary() {
        return baseSalary;
    }

    public void setBaseSalary(double baseSalary) {
        this.baseSalary = baseSalary;
    }

    public double getEncourageAmount() {
        return encourageAmount;
    }

    public void setEncourageAmount(double encourageAmount) {
        this.encourageAmount = encourageAmount;
    }

    public double getPunishmentAmount() {
        return punishmentAmount;
    }

    public void setPunishmentAmount(double punishmentAmount) {
        this.punishmentAmount = punishmentAmount;
    }

    public double getCurrentSale() {
        return currentSale;
    }

    public void setCurrentSale(double currentSale) {
        this.currentSale = currentSale;
    }

    public double getCurrSalesAmount() {
        return currSalesAmount;
    }

    public void setCurrSalesAmount(double currSalesAmount) {
        this.currSalesAmount = currSalesAmount;
    }

    public double getAssessSalesTargetAmount() {
        return assessSalesTargetAmount;
    }

    public void setAssessSalesTargetAmount(double assessSalesTargetAmount) {
        this.assessSalesTargetAmount = assessSalesTargetAmount;
    }

    public String getSysNotice() {
        return sysNotice;
    }

    public void setSysNotice(String sysNotice) {
        this.sysNotice = sysNotice;
    }
}

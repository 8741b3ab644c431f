/*
 * Holds one detail record of a balance log as plain mutable state. It has twelve private fields,
 * each with a getter that returns it unchanged and a setter that overwrites it. Nothing is
 * validated, parsed or derived, so the code that fills it and the code that reads it must agree on
 * each field's format.
 */
package com.seldenix.space.zh.bean.guide;

/**
 * 促销日志详情数据
 *
 */

public class ProBalanceDetailBean {

    /**
     * businessId : 5888810911462912
     * convenePhone :
     * createDate : 2018-11-29 15:03:04
     * customerPhone :
     * dealAmount : 20.0
     * dealType : 1
     * dealTypeName : 促销收入
     * salaryDate  1
     * salaryItemId : 20181129150310209671
     * salaryReward : -5.0
     * salaryType : 1
     * salaryTypeName : 消费金激汇开单提成
     */

    private String businessId;
    /**
     * String fields stay null until their setter runs, so readers must handle null as well as
     * empty text.
     */
    private String convenePhone;
    private String createDate;
    private String customerPhone;
    /**
     * dealAmount and salaryReward are doubles with no sign or range check, so a negative reward is
     * stored as given. Binary doubles cannot hold most decimal fractions exactly, so sums of these
     * values may need rounding before display.
     */
    private double dealAmount;
    /**
     * dealType and dealTypeName are set by separate setters, and nothing keeps the numeric code
     * and its label in step. The same holds for salaryType and salaryTypeName.
     */
    private int dealType;
    private String dealTypeName;
    private String salaryItemId;
    /**
     * createDate and salaryDate stay raw strings; no date parsing or format check happens here.
     */
    private String salaryDate;
    private double salaryReward;
    private int salaryType;
    private String salaryTypeName;

    public String getSalaryDate() {
        return salaryDate;
    }

    public void setSalaryDate(String salaryDate) {
        this.salaryDate = salaryDate;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public double getSalaryReward() {
        return salaryReward;
    }

    public void setSalaryReward(double salaryReward) {
        this.salaryReward = salaryReward;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryTypeName() {
        return salaryTypeName;
    }

    public void setSalaryTypeName(String salaryTypeName) {
        this.salaryTypeName = salaryTypeName;
    }

    public String getConvenePhone() {
        return convenePhone;
    }

    public void setConvenePhone(String convenePhone) {
        this.convenePhone = convenePhone;
    }

    public String getSalaryItemId() {
        return salaryItemId;
    }

    public void setSalaryItemId(String salaryItemId) {
        this.salaryItemId = salaryItemId;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealTypeName() {
        return dealTypeName;
    }

    public void setDealTypeName(String dealTypeName) {
        this.dealTypeName = dealTypeName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}

/*
 * Carries one account summary as plain fields with getters and setters and no logic. The block
 * comment lists the field keys, some with sample values. Amounts are spread over three types: the
 * bean amounts are double, the two store totals are int, and the other amounts and flags are
 * String. Callers therefore parse or compare strings themselves for the String fields, and
 * never-set numeric fields read 0 while never-set strings read null.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

public class OrganAccountInfo implements Serializable {

    /**
     * totalBeanAmount
     * beanEarnestAmount :10000.0
     * storePurchaseTotalBeanAmount : 0.0
     * withdrawType : 0
     * storePurchaseTotalOrderAmount : 0
     * storeTotalAmount : 0
     * availableBeanAmount : 9200.0
     * unsettledBeanAmount
     * isShoppingGuide : 0
     * jzCustomerId :
     * cellPhone :
     * accountAmount :
     * expectedRevenueMonth
     * withdrawAmount :
     * waitSettleAmount : 0
     * isBingdingAliPay : 0
     * alipayRealname :
     * alipayAccount :
     */

    private String expectedRevenueMonth;
    /**
     * Null until set; nothing here checks its format.
     */
    private String cellPhone;
    /**
     * Unset doubles read 0.0, so a missing value and a true zero cannot be told apart.
     */
    private double totalBeanAmount;
    /**
     * Sample given above is 10000.0.
     */
    private double beanEarnestAmount;
    private double storePurchaseTotalBeanAmount;
    /**
     * Kept as a String although the sample above shows 0, so any check must compare text, not
     * numbers.
     */
    private String withdrawType;
    /**
     * Int while the bean totals are double, so this one holds no fractional part.
     */
    private int storePurchaseTotalOrderAmount;
    private int storeTotalAmount;
    /**
     * Sample given above is 9200.0.
     */
    private double availableBeanAmount;
    private double unsettledBeanAmount;
    /**
     * A String flag whose sample is 0; compare it as text, for example "0".equals(value), since it
     * is not a boolean.
     */
    private String isShoppingGuide;
    private String jzCustomerId;
    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    private String accountAmount;
    /**
     * Also a String, so a null value here means it was never set.
     */
    private String withdrawAmount;
    /**
     * Sample is 0 but the type is String, unlike the numeric totals above.
     */
    private String waitSettleAmount;
    /**
     * A String flag with sample 0; a null value means it was never set, not that it is false.
     */
    private String isBingdingAliPay;
    private String alipayRealname;
    /**
     * Paired with alipayRealname; the two are set independently and nothing keeps them in step.
     */
    private String alipayAccount;


    public String getExpectedRevenueMonth() {
        return expectedRevenueMonth;
    }

    public void setExpectedRevenueMonth(String expectedRevenueMonth) {
        this.expectedRevenueMonth = expectedRevenueMonth;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public double getTotalBeanAmount() {
        return totalBeanAmount;
    }

    public void setTotalBeanAmount(double totalBeanAmount) {
        this.totalBeanAmount = totalBeanAmount;
    }

    public double getBeanEarnestAmount() {
        return beanEarnestAmount;
    }

    public void setBeanEarnestAmount(double beanEarnestAmount) {
        this.beanEarnestAmount = beanEarnestAmount;
    }

    public double getStorePurchaseTotalBeanAmount() {
        return storePurchaseTotalBeanAmount;
    }

    public void setStorePurchaseTotalBeanAmount(double storePurchaseTotalBeanAmount) {
        this.storePurchaseTotalBeanAmount = storePurchaseTotalBeanAmount;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public int getStorePurchaseTotalOrderAmount() {
        return storePurchaseTotalOrderAmount;
    }

    public void setStorePurchaseTotalOrderAmount(int storePurchaseTotalOrderAmount) {
        this.storePurchaseTotalOrderAmount = storePurchaseTotalOrderAmount;
    }

    public int getStoreTotalAmount() {
        return storeTotalAmount;
    }

    public void setStoreTotalAmount(int storeTotalAmount) {
        this.storeTotalAmount = storeTotalAmount;
    }

    public double getAvailableBeanAmount() {
        return availableBeanAmount;
    }

    public void setAvailableBeanAmount(double availableBeanAmount) {
        this.availableBeanAmount = availableBeanAmount;
    }

    public double getUnsettledBeanAmount() {
        return unsettledBeanAmount;
    }

    public void setUnsettledBeanAmount(double unsettledBeanAmount) {
        this.unsettledBeanAmount = unsettledBeanAmount;
    }

    public String getIsShoppingGuide() {
        return isShoppingGuide;
    }

    public void setIsShoppingGuide(String isShoppingGuide) {
        this.isShoppingGuide = isShoppingGuide;
    }

    public String getJzCustomerId() {
        return jzCustomerId;
    }

    public void setJzCustomerId(String jzCustomerId) {
        this.jzCustomerId = jzCustomerId;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWaitSettleAmount() {
        return waitSettleAmount;
    }

    public void setWaitSettleAmount(String waitSettleAmount) {
        this.waitSettleAmount = waitSettleAmount;
    }

    public String getIsBingdingAliPay() {
        return isBingdingAliPay;
    }

    public void setIsBingdingAliPay(String isBingdingAliPay) {
        this.isBingdingAliPay = isBingdingAliPay;
    }

    public String getAlipayRealname() {
        return alipayRealname;
    }

    public void setAlipayRealname(String alipayRealname) {
        this.alipayRealname = alipayRealname;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }


}

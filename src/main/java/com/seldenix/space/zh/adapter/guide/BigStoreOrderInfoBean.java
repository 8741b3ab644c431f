/*
 * Holds the summary of one big-store order together with its item list. It is a plain holder: each
 * value is a String field with a matching getter and setter, and there is no validation or
 * computation. Amounts, bean counts, commission, rate and the various dates are all kept as text,
 * so any parsing, arithmetic or formatting has to be done by whoever reads them. The item list is
 * of the same BigStoreOrderItem type that BigStoreOrderInfoAdapter displays, so it can be passed
 * straight to that adapter.
 */
package com.seldenix.space.zh.adapter.guide;

import java.util.List;

public class BigStoreOrderInfoBean {
    /**
     * Kept as a String, unlike ProBalanceDetailBean, whose getSalaryType returns an int, so the
     * two cannot be compared directly.
     */
    private String salaryType;

    private String storeName;
    /**
     * Kept as text like the other amounts, so callers must parse it before doing any arithmetic.
     */
    private String converBean;
    private String moneyAmount;
    private String beanAmount;
    private String commission;
    /**
     * Rate is text as received; no percent scaling or rounding is applied here.
     */
    private String commissionRate;
    private String orderCode;
    /**
     * The order, verify, settle and refund dates are all stored as plain strings, with no parsing
     * and no format check.
     */
    private String orderDate;
    private String verifyDate;
    private String settleDate;
    private String refundDate;
    /**
     * The refund bean count, refund amount and deducted commission are stored separately from the
     * main amounts; nothing here links or totals them.
     */
    private String refundBean;
    private String refundAmount;
    private String deductCommission;

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getConverBean() {
        return converBean;
    }

    public void setConverBean(String converBean) {
        this.converBean = converBean;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public String getBeanAmount() {
        return beanAmount;
    }

    public void setBeanAmount(String beanAmount) {
        this.beanAmount = beanAmount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        this.verifyDate = verifyDate;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    /**
     * Returns the stored list itself, so changes made through the result also change this bean's
     * list.
     */
    public List<BigStoreOrderItem> getBigStoreOrderItemList() {
        return bigStoreOrderItemList;
    }

    /**
     * Stores the caller's list reference; a null list is accepted, and an adapter given it would
     * then fail when asked for its size.
     */
    public void setBigStoreOrderItemList(List<BigStoreOrderItem> bigStoreOrderItemList) {
        this.bigStoreOrderItemList = bigStoreOrderItemList;
    }

    /**
     * Declared after its accessors; in Java a field's position in the class does not affect its
     * use.
     */
    private List<BigStoreOrderItem> bigStoreOrderItemList;

    public String getRefundBean() {
        return refundBean;
    }

    public void setRefundBean(String refundBean) {
        this.refundBean = refundBean;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getDeductCommission() {
        return deductCommission;
    }

    public void setDeductCommission(String deductCommission) {
        this.deductCommission = deductCommission;
    }

    /**
     * Returns null until setRefundDate is called, as every getter here does for its own field.
     */
    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }
}

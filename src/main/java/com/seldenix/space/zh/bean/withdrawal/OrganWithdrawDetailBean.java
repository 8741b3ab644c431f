/*
 * Carries one withdrawal record as the organization sees it: business number, audit status text,
 * the apply, audit and arrival dates, amount, beans spent, bank and card tail, and a failure
 * message. Every field is a String, and nothing is parsed or formatted here. The object is a plain
 * Serializable value, so it can be passed whole between screens or stored. Each getter returns
 * whatever its setter last stored, or null if that setter was never called.
 */
package com.seldenix.space.zh.bean.withdrawal;

import java.io.Serializable;

/**
 * 商家提现中获取的明细信息Bean
 */
public class OrganWithdrawDetailBean implements Serializable {


    private String businessNo;//业务编号(唯一)

    private String auditStatusDesc;//审核状态说明

    private String applyDate;//申请日期时分秒

    private String suditDate;//审核日期

    private String arrivalDate;//到账日期

    /**
     * The amount is kept as text, so a caller must parse it before comparing or adding amounts.
     */
    private String withdrawAmount;//提现金额

    private String withdrawBeans;//提现消耗豆数

    private String withdrawBank;//提现银行卡开户银行

    private String withdrawBankNum;//提现银行卡尾号*

    /**
     * The failure message has no default and is never filled in by this class, so it stays null
     * until setFailMsg is called.
     */
    private String failMsg;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getSuditDate() {
        return suditDate;
    }

    public void setSuditDate(String suditDate) {
        this.suditDate = suditDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawBeans() {
        return withdrawBeans;
    }

    public void setWithdrawBeans(String withdrawBeans) {
        this.withdrawBeans = withdrawBeans;
    }

    public String getWithdrawBank() {
        return withdrawBank;
    }

    public void setWithdrawBank(String withdrawBank) {
        this.withdrawBank = withdrawBank;
    }

    public String getWithdrawBankNum() {
        return withdrawBankNum;
    }

    public void setWithdrawBankNum(String withdrawBankNum) {
        this.withdrawBankNum = withdrawBankNum;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }
}

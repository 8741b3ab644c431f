/*
 * Holds one withdrawal record as plain Strings: who asked, the amount, the account and method, the
 * audit state and its display name, an ID card number, the creation date and a refusal reason.
 * Every field is text, so amounts and dates need parsing before any arithmetic or comparison.
 */
package com.seldenix.space.zh.bean.guide;

/**
 * 提现记录: one withdrawal with its account, amount and audit state.
 */
public class ProWithdrawalRecordBean {

    private String customerName;
    private String withdrawAmount;
    private String accountNo;
    private String withdrawMethod;
    /**
     * auditStatus and statusName are stored separately, and setting one does not change the other,
     * so a caller must keep them consistent.
     */
    private String auditStatus;
    private String statusName;
    private String idCardNo;
    private String createDate;
    /**
     * refuseReason is independent of auditStatus and stays null until set, whatever the status.
     */
    private String refuseReason;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getWithdrawMethod() {
        return withdrawMethod;
    }

    public void setWithdrawMethod(String withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}

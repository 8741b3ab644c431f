/*
 * Carries what a withdrawal screen needs before a payout: the withdrawable amount, a notice
 * message, the account details used last time, a remark and a history id. Every field is a String,
 * so values are kept exactly as they arrive. Any arithmetic or formatting is left to the caller.
 */
package com.seldenix.space.zh.bean.withdrawal;

/**
 * 可提现信息: the amount that can be withdrawn, the notice and the account last used.
 */
public class CheckWithdrawBean {

    /**
     * Held as text rather than a number, so an empty or non-numeric value passes through unchanged
     * and is never checked here.
     */
    private String amount;
    private String noticeMsg;
    private String userName;
    private String idCardNo;
    private String accountCard;
    private String alipayAccount;
    private String remark;
    private String withdrawHistoryId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAccountCard() {
        return accountCard;
    }

    public void setAccountCard(String accountCard) {
        this.accountCard = accountCard;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWithdrawHistoryId() {
        return withdrawHistoryId;
    }

    public void setWithdrawHistoryId(String withdrawHistoryId) {
        this.withdrawHistoryId = withdrawHistoryId;
    }
}

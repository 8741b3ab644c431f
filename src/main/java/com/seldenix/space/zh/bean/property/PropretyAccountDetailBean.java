/*
 * Holds one withdrawal record: month, amount, an int status, bank name, card number, organ name
 * and three time strings, with getters and setters that store values unchecked.
 */
package com.seldenix.space.zh.bean.property;

/**
 * 物业账户提现明细实体
 */
public class PropretyAccountDetailBean {
    private String month;
    private double amount;
    /**
     * status is an int code whose values this class does not define. It reads 0 on a new instance,
     * which can't be told apart from a status set to 0.
     */
    private int status;
    private String bankName;
    private String cardNo;
    private String organName;
    /**
     * applyTime, verifyTime and withdrawTime are independent Strings and nothing orders them, so a
     * later time can be set without the earlier ones.
     */
    private String applyTime;
    private String verifyTime;
    private String withdrawTime;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }
}

/*
 * Carries one withdrawal's amount and three bank fields, each held as a String and passed through
 * the getters and setters unchanged.
 */
package com.seldenix.space.zh.bean.property;

/**
 * 提现信息实体
 */
public class WithdrawInfoBean {
    /**
     * The amount is text, so any arithmetic needs parsing first, and nothing here checks that it
     * is numeric or positive.
     */
    private String withdrawAmount;
    private String withdrawBankAccount;
    private String withdrawBankNo;
    private String withdrawBankName;

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawBankAccount() {
        return withdrawBankAccount;
    }

    public void setWithdrawBankAccount(String withdrawBankAccount) {
        this.withdrawBankAccount = withdrawBankAccount;
    }

    public String getWithdrawBankNo() {
        return withdrawBankNo;
    }

    public void setWithdrawBankNo(String withdrawBankNo) {
        this.withdrawBankNo = withdrawBankNo;
    }

    public String getWithdrawBankName() {
        return withdrawBankName;
    }

    public void setWithdrawBankName(String withdrawBankName) {
        this.withdrawBankName = withdrawBankName;
    }
}

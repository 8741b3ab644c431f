/*
 * Holds one withdrawal entry with amount, status, bank name, card number and applyTime. It repeats
 * those fields of PropretyAccountDetailBean without month, organ name or the later times. The two
 * classes are separate types, so moving data between them means copying each field.
 */
package com.seldenix.space.zh.bean.property;

/**
 * 物业账户提现明细子项实体
 */
public class PropretyAccountDetailChildBean {
    private double amount;
    private int status;
    private String bankName;
    private String cardNo;
    private String applyTime;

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

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}

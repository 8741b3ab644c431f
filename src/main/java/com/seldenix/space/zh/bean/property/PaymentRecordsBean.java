/*
 * Carries one payment record as plain fields with getters and setters and no logic, holding both a
 * raw and a formatted date string that nothing here links.
 */
package com.seldenix.space.zh.bean.property;

public class PaymentRecordsBean {

    /**
     * amount : -1000.00
     * accountType : c_member_recommend
     * amountDate : 2019-10-31 16:10:56
     * account : 钱包转账
     * paymentCode : 0
     */

    private String amountDate;
    /**
     * Filled only by its setter; it is not derived from amountDate.
     */
    private String formatAmountDate;
    private String account;
    /**
     * A double, so a sign carries the direction, and most two-decimal values such as 0.1 are held
     * only approximately; format before display.
     */
    private double amount;
    private String paymentCode;

    public String getFormatAmountDate() {
        return formatAmountDate;
    }

    public void setFormatAmountDate(String formatAmountDate) {
        this.formatAmountDate = formatAmountDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAmountDate() {
        return amountDate;
    }

    public void setAmountDate(String amountDate) {
        this.amountDate = amountDate;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}

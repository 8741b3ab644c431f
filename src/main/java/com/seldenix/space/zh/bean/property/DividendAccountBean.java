/*
 * Holds four account amounts as Strings with plain accessors, so the class does no arithmetic and
 * can't check how the amounts relate.
 */
package com.seldenix.space.zh.bean.property;

/**
 * 分润账户实体
 */
public class DividendAccountBean {
    private String accountAmount;
    /**
     * Because the amounts are text, adding waitSettleAmount "30.00" to alreadySettleAmount "70.00"
     * to get 100.00 needs each value parsed first and null handled.
     */
    private String waitSettleAmount;
    private String alreadySettleAmount;
    private String withdrawAmount;

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getWaitSettleAmount() {
        return waitSettleAmount;
    }

    public void setWaitSettleAmount(String waitSettleAmount) {
        this.waitSettleAmount = waitSettleAmount;
    }

    public String getAlreadySettleAmount() {
        return alreadySettleAmount;
    }

    public void setAlreadySettleAmount(String alreadySettleAmount) {
        this.alreadySettleAmount = alreadySettleAmount;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}

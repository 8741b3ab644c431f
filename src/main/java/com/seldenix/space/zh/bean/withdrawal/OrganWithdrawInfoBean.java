/*
 * Describes an organization's withdrawal settings and balances: its bean count, the minimum
 * amount, how many withdrawals a cycle allows and the cycle type, the converted deposit and bean
 * totals, and the payout account, bank and account type. Amounts are strings and the codes are
 * Integer objects, so every field can be null until it is set. The bean is Serializable and only
 * stores values; the cycle and account type codes are not checked against their listed values.
 */
package com.seldenix.space.zh.bean.withdrawal;

import java.io.Serializable;

/**
 * 获取商家提现方式的Bean
 */
public class OrganWithdrawInfoBean implements Serializable {
    /**
     * 商家豆数
     */
    private String organBean;
    /**
     * 提现最低金额
     */
    private String withdrawMinQuota;
    /**
     * 提现周期内次数
     */
    private Integer withdrawTimes;
    /**
     * 提现周期(0.不限，1.按月，2按年)
     */
    private Integer withdrawCycle;
    /**
     * 累计转换提现的保证金(单位元)
     */
    private String beanEarnestAmount;
    /**
     * 累计转换提现的豆数(单位元)
     */
    private String beanWithdrawAmount;
    /**
     * 提现账户
     */
    private String withdrawAccount;
    /**
     * 提现银行
     */
    private String withdrawBank;
    /**
     * 提现账号类型(0.银行卡号,1.支付宝账号）
     */
    private Integer accountType;

    /**
     * A free-text reason with no comment or default; it stays null until setReason is called.
     */
    private String reason;


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOrganBean() {
        return organBean;
    }

    public void setOrganBean(String organBean) {
        this.organBean = organBean;
    }

    /**
     * Returns an Integer that may be null, so unboxing it into an int on the caller's side throws
     * a NullPointerException if the type was never set.
     */
    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getWithdrawBank() {
        return withdrawBank;
    }

    public void setWithdrawBank(String withdrawBank) {
        this.withdrawBank = withdrawBank;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public String getBeanWithdrawAmount() {
        return beanWithdrawAmount;
    }

    public void setBeanWithdrawAmount(String beanWithdrawAmount) {
        this.beanWithdrawAmount = beanWithdrawAmount;
    }

    public String getBeanEarnestAmount() {
        return beanEarnestAmount;
    }

    public void setBeanEarnestAmount(String beanEarnestAmount) {
        this.beanEarnestAmount = beanEarnestAmount;
    }

    /**
     * May return null; a caller that switches on the cycle code must handle null before unboxing
     * it.
     */
    public Integer getWithdrawCycle() {
        return withdrawCycle;
    }

    public void setWithdrawCycle(Integer withdrawCycle) {
        this.withdrawCycle = withdrawCycle;
    }

    /**
     * The allowed number of withdrawals per cycle, read together with withdrawCycle; null means no
     * count was supplied.
     */
    public Integer getWithdrawTimes() {
        return withdrawTimes;
    }

    public void setWithdrawTimes(Integer withdrawTimes) {
        this.withdrawTimes = withdrawTimes;
    }

    /**
     * The minimum is text such as a decimal amount, so a caller must parse it before comparing it
     * with a requested amount.
     */
    public String getWithdrawMinQuota() {
        return withdrawMinQuota;
    }

    public void setWithdrawMinQuota(String withdrawMinQuota) {
        this.withdrawMinQuota = withdrawMinQuota;
    }
}

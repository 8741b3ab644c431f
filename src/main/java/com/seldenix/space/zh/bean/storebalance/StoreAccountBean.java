/*
 * Two Strings, an account type and a balance, passed through unchanged and Serializable for Java
 * serialization.
 */
package com.seldenix.space.zh.bean.storebalance;

import java.io.Serializable;

/**
 * 会员在门店的账户：账户类型与余额
 */
public class StoreAccountBean implements Serializable {

    private String accountType;//账户类型
    /**
     * The balance is text, so sums or comparisons need parsing first.
     */
    private String balance;//余额

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}

/*
 * Holds three bank account strings with no checks. accountNo stays text, so any leading zeros are
 * kept.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 合同信息：开户名、账号、开户行。
 */
public class ContractInfoBean implements Serializable {

    private String accountName;
    /**
     * Text rather than a number, so a long account number is never truncated or overflowed.
     */
    private String accountNo;
    private String accountBank;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

}

/*
 * Holds an Alipay payee's real name and account number as two plain strings, each with a getter
 * and setter, with no checks on what is stored.
 */
package com.seldenix.space.zh.bean.withdrawal;

/**
 * 支付宝账户信息
 */
public class AccountAliBean {
    /**
     * 真实姓名
     */
    private String alipayRealname;
    /**
     * 支付宝账号
     */
    private String alipayAccount;

    public String getAlipayRealname() {
        return alipayRealname;
    }

    public void setAlipayRealname(String alipayRealname) {
        this.alipayRealname = alipayRealname;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}

/*
 * Holds one bank-branch search result as the bank's full name and its branch number, both strings
 * that stay null until set.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.io.Serializable;

/**
 * 开户行搜索结果：银行全称与联行号
 */
public class SearchBankHanghaoBean implements Serializable {

    private String bankName;//开户行全称
    private String bankNo;//开户行行号

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}

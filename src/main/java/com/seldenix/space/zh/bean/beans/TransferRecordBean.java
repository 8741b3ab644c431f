/*
 * Describes one transfer row: a store name, a converted amount and a transfer time, all Strings
 * stored and returned unchanged. It is Serializable and holds only Strings, so it serializes
 * inside the list held by TransferBaseRecordBean, provided that list is serializable.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;

public class TransferRecordBean implements Serializable {
    private String storeName;
    private String convertCurrency;
    private String transferDateTime;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getConvertCurrency() {
        return convertCurrency;
    }

    public void setConvertCurrency(String convertCurrency) {
        this.convertCurrency = convertCurrency;
    }

    public String getTransferDateTime() {
        return transferDateTime;
    }

    public void setTransferDateTime(String transferDateTime) {
        this.transferDateTime = transferDateTime;
    }
}
